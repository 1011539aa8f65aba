package com.beltedex.shared.util

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor

/**
 * Android microphone capture. Opens [AudioRecord], resamples to 16kHz mono PCM16,
 * delivers chunks to the caller via [start]'s onPcm16 callback.
 */
class AndroidMicCapture : PlatformMicCapture {

    private var recorder: AudioRecord? = null
    /**
     * Replaced with the rate that actually initialized, and read once by start() before the thread
     * begins.
     */
    private var actualSampleRate = 16000
    @Volatile @get:JvmName("capturing") var isCapturing: Boolean = false
        private set
    override fun isCapturing(): Boolean = isCapturing
    private var captureThread: Thread? = null

    /**
     * True while capturing when the call audio mode and the initialized source
     * give echo cancellation: outside a call session only a VOICE_COMMUNICATION
     * source counts; without comm mode the headset skip decides; with comm mode
     * the source must be VOICE_COMMUNICATION and the player usage voice comm.
     */
    override fun getAecActive(): Boolean =
        isCapturing &&
            if (!VoiceCallAudioMode.sessionActive) {
                initializedSource == MediaRecorder.AudioSource.VOICE_COMMUNICATION
            } else if (!VoiceCallAudioMode.commModeEngaged) {
                VoiceCallAudioMode.headsetSkip
            } else {
                initializedSource == MediaRecorder.AudioSource.VOICE_COMMUNICATION &&
                    VoiceCallAudioMode.playerUsageVoiceComm
            }
    @Volatile private var onLevelCallback: ((Float) -> Unit)? = null
    /** Incremented for each capture thread and by stop(); an older thread stops once it no longer matches. */
    @Volatile private var captureSession = 0

    private var echoCanceler: AcousticEchoCanceler? = null
    private var noiseSuppressor: NoiseSuppressor? = null
    private var gainControl: AutomaticGainControl? = null

    /**
     * The [MediaRecorder.AudioSource] constant of the audio source that was
     * actually initialized for the current capture (or -1 if none is active).
     * Set in [start] at the point the `AudioRecord` instance opens successfully
     * against one of [AUDIO_SOURCES_TO_TRY]'s candidates.
     */
    @Volatile private var initializedSource: Int = -1

    @SuppressLint("MissingPermission")
    override fun start(platformCallback: ((Any?) -> Any?)?) {
        val onPcm16: (ByteArray) -> Unit = { platformCallback?.invoke(it) }
        // A second start() while capturing keeps the existing recorder and callback, so the new
        // onPcm16 is ignored.
        if (isCapturing) return

        // Refuse to start the mic without the RECORD_AUDIO runtime permission.
        val ctx = VoiceAudioFocus.appContext
        // With no app context the permission check is skipped and the recorder is opened anyway.
        if (ctx != null && ctx.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
            != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            android.util.Log.w(TAG, "start(): RECORD_AUDIO not granted yet — deferring mic init (no silent recorder)")
            return
        }

        var initializedSourceLocal: Int? = null
        for (source in AUDIO_SOURCES_TO_TRY) {
            for (rate in SAMPLE_RATES_TO_TRY) {
                val minBufSize = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                if (minBufSize == AudioRecord.ERROR || minBufSize == AudioRecord.ERROR_BAD_VALUE) continue
                // Bytes, not samples: at least 16384, double the larger of the minimum buffer and
                // 8192. Example: a minimum of 3840 gives 16384, and a minimum of 10000 gives
                // 20000.
                val bufSize = maxOf(minBufSize, 8192) * 2
                try {
                    val r = AudioRecord(source, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize)
                    // The recorder is stored before the state check so that the release calls
                    // below also free an instance that was built but never initialized.
                    recorder = r
                    if (r.state == AudioRecord.STATE_INITIALIZED) {
                        actualSampleRate = rate
                        initializedSource = source
                        initializedSourceLocal = source
                        if (source != MediaRecorder.AudioSource.VOICE_COMMUNICATION) {
                            // Fallback source: no echo cancellation from the OS.
                            android.util.Log.w(TAG, "AudioRecord FELL BACK to source=$source (no AEC) rate=${rate}Hz bufSize=$bufSize")
                        } else {
                            android.util.Log.d(TAG, "AudioRecord initialized: source=$source rate=${rate}Hz bufSize=$bufSize")
                        }
                        // This leaves only the rate loop. The check after the rate loop ends the
                        // source loop, so the first source that works wins.
                        break
                    }
                    recorder?.release()
                    recorder = null
                } catch (e: Exception) {
                    android.util.Log.w(TAG, "AudioRecord failed: source=$source rate=$rate err=${e.message}")
                    recorder?.release()
                    recorder = null
                }
            }
            // Sources come before rates, so any rate on VOICE_COMMUNICATION is preferred over
            // 16kHz on MIC.
            if (initializedSourceLocal != null) break
        }

        val rec = recorder
        if (initializedSourceLocal == null || rec == null) {
            android.util.Log.e(TAG, "FAILED to initialize AudioRecord with any source/rate combination")
            return
        }

        // The effects are bound to this recorder's session id, so they apply only to this capture.
        val sessionId = rec.audioSessionId
        try {
            if (AcousticEchoCanceler.isAvailable()) {
                // create can return null. The field then stays null and the release calls skip it.
                echoCanceler = AcousticEchoCanceler.create(sessionId)?.apply { setEnabled(true) }
                android.util.Log.d(TAG, "AcousticEchoCanceler enabled=${echoCanceler?.enabled}")
            } else {
                android.util.Log.w(TAG, "AcousticEchoCanceler not available on this device")
            }
            if (NoiseSuppressor.isAvailable()) {
                noiseSuppressor = NoiseSuppressor.create(sessionId)?.apply { setEnabled(true) }
            }
            if (AutomaticGainControl.isAvailable()) {
                gainControl = AutomaticGainControl.create(sessionId)?.apply { setEnabled(true) }
            }
        } catch (e: Exception) {
            android.util.Log.w(TAG, "Voice FX attach failed: ${e.message}")
        }

        android.util.Log.d(TAG, "Starting mic capture: ${actualSampleRate}Hz → ${OUTPUT_RATE}Hz")

        val rate = actualSampleRate
        // isCapturing is set before startRecording so the capture thread's loop condition already
        // holds. The failure path below clears it again.
        isCapturing = true
        rec.startRecording()

        // Did the hardware actually start recording? If not, release the
        // recorder instead of running a capture loop that reads nothing.
        if (rec.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
            android.util.Log.e(TAG, "AudioRecord.startRecording() did not start (state=${rec.recordingState})")
            isCapturing = false
            releaseEffects()
            rec.release()
            recorder = null
            return
        }

        val mySession = ++captureSession

        captureThread = Thread({
            // Urgent audio priority so capture wakes on schedule.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO)

            // Example sizes: 800 samples at 16000Hz and 2400 at 48000Hz. Every rate tried is well
            // above the 320-sample floor.
            val outBuf = ShortArray(maxOf(rate / 20, 320))  // 50ms at the capture rate, at least 320 samples
            // Input samples consumed per output sample. Example: 3.0 at 48000Hz and 2.75625 at
            // 44100Hz.
            val ratio = rate.toFloat() / OUTPUT_RATE.toFloat()
            android.util.Log.d(TAG, "Capture thread started, captureRate=$rate ratio=$ratio")
            var resamplePos = 0f

            // Count consecutive reads with rc<=0 and leave the capture loop once
            // they reach MAX_DEAD_READS, so the recorder can be rebuilt.
            var consecutiveDeadReads = 0
            // Used only when resamplePos is negative, and resamplePos starts at 0, so the initial
            // 0 is never read.
            var lastSample: Short = 0

            try {
                while (isCapturing && captureSession == mySession) {
                    if (capturePaused) {
                        // Paused: keep the thread alive but read nothing and emit
                        // no frames until capture is resumed.
                        try { Thread.sleep(50) } catch (_: InterruptedException) { /* ignore */ }
                        continue
                    }

                    // If recorder was cleared by stop(), -1 is treated as a failed read. The loop
                    // then ends because isCapturing is already false.
                    val rc = recorder?.read(outBuf, 0, outBuf.size) ?: -1
                    if (rc <= 0) {
                        // A paused recorder was stopped, so a read error here is
                        // expected and not counted.
                        if (capturePaused) {
                            continue
                        }
                        consecutiveDeadReads++
                        // ERROR_INVALID_OPERATION (-3) and ERROR_DEAD_OBJECT (-6) end
                        // the loop at once; other errors only after MAX_DEAD_READS in a row.
                        if (rc == AudioRecord.ERROR_INVALID_OPERATION ||
                            rc == AudioRecord.ERROR_DEAD_OBJECT ||
                            consecutiveDeadReads >= MAX_DEAD_READS
                        ) {
                            android.util.Log.e(
                                TAG,
                                "AudioRecord read dead (rc=$rc, consecutive=$consecutiveDeadReads) — exiting capture loop for re-init",
                            )
                            break
                        }
                        continue
                    }
                    // Reset state only when a frame actually arrives.
                    consecutiveDeadReads = 0

                    val pcmBytes = if (rate == OUTPUT_RATE) {
                        // No resampling needed
                        ByteArray(rc * 2).also { bytes ->
                            for (i in 0 until rc) {
                                val s = outBuf[i]
                                // Each sample is written as two bytes, low byte first
                                // (little-endian PCM16).
                                bytes[i * 2] = (s.toInt() and 0xFF).toByte()
                                bytes[i * 2 + 1] = (s.toInt() shr 8 and 0xFF).toByte()
                            }
                        }
                    } else {
                        // Linear resample from `rate` to OUTPUT_RATE; a negative position
                        // interpolates from the last sample of the previous chunk.
                        val maxOut = (rc.toFloat() / ratio).toInt() + 2
                        val resampled = ShortArray(maxOut)
                        var outCount = 0
                        // Stopping before rc - 1 keeps outBuf[i + 1] inside this chunk's samples.
                        while (resamplePos < rc - 1) {
                            // A position between -1 and 0 lies between the previous chunk's last
                            // sample and outBuf[0]. With i = -1 the fraction is resamplePos + 1.
                            val i = if (resamplePos < 0f) -1 else resamplePos.toInt()
                            val frac = resamplePos - i
                            val s0 = if (i >= 0) outBuf[i].toFloat() else lastSample.toFloat()
                            val s1 = outBuf[i + 1].toFloat()
                            resampled[outCount++] = (s0 + frac * (s1 - s0)).toInt().coerceIn(-32768, 32767).toShort()
                            resamplePos += ratio
                        }
                        // The position carries into the next chunk and is always at least -1.
                        // Example: ratio 3.0 and rc 2400 emit positions 0..2397, stop at 2400, and
                        // carry 0.
                        resamplePos -= rc.toFloat()
                        // Saved so the next chunk can interpolate across the chunk boundary.
                        lastSample = outBuf[rc - 1]

                        ByteArray(outCount * 2).also { bytes ->
                            for (i in 0 until outCount) {
                                val s = resampled[i]
                                bytes[i * 2] = (s.toInt() and 0xFF).toByte()
                                bytes[i * 2 + 1] = (s.toInt() shr 8 and 0xFF).toByte()
                            }
                        }
                    }
                    onPcm16(pcmBytes)

                    // Report the RMS level of the raw captured frames to onLevelCallback.
                    onLevelCallback?.let { cb ->
                        if (rc > 0) {
                            var sumSq = 0.0
                            for (i in 0 until rc) {
                                val s = outBuf[i].toDouble()
                                sumSq += s * s
                            }
                            val rms = kotlin.math.sqrt(sumSq / rc)
                            // Normalize Int16 RMS (max 32767) to 0..1 and clamp.
                            val normalized = (rms / 32767.0).toFloat().coerceIn(0f, 1f)
                            try { cb(normalized) } catch (_: Exception) {}
                        }
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e(TAG, "Capture loop threw — exiting for re-init: ${e.message}")
            } finally {
                // Release the AudioRecord and the audio effects on every exit path of the current
                // session; a thread from an earlier session leaves the newer one untouched.
                if (captureSession == mySession) {
                isCapturing = false
                capturePaused = false  // reset so next session starts clean
                initializedSource = -1 // no active source after exit
                // Each release is wrapped and each field nulled, so this teardown and stop() can
                // both run without a double release throwing.
                releaseEffects()
                try { recorder?.stop() } catch (_: Exception) {}
                try { recorder?.release() } catch (_: Exception) {}
                recorder = null
                android.util.Log.d(TAG, "Capture thread stopped (isCapturing cleared, recorder released)")
                }
                // Report a zero level once capture has stopped.
                onLevelCallback?.let { try { it(0f) } catch (_: Exception) {} }
            }
        }, "MicCapture-Thread").also { it.start() }

    }

    // ── Capture pause ─────────────────────────────────────────────────────────
    // On pause the AudioRecord is only stopped via AudioRecord.stop(), not
    // released, so it can be restarted with AudioRecord.startRecording(). The
    // capture thread stays alive and sleeps while paused, keeping the
    // resampler state.

    @Volatile private var capturePaused = false

    /** This capture can be gated with [pauseCapture] and [resumeCapture]. */
    override fun getSupportsCaptureGate(): Boolean = true

    override fun isCapturePaused(): Boolean =
        capturePaused

    /**
     * Pause capture — calls [AudioRecord.stop] so the mic stops delivering
     * frames. The AudioRecord object is kept.
     *
     * Also reports 0f to [onLevelCallback] so the UI doesn't freeze at a
     * stale level.
     */
    override fun pauseCapture(): Boolean {
        val rec = recorder ?: return false
        if (!isCapturing) return false
        // Pausing twice reports success without calling stop() again.
        if (capturePaused) return true   // already paused — no-op
        capturePaused = true
        try {
            rec.stop()
            android.util.Log.d(TAG, "Capture PAUSED (mute gate): AudioRecord stopped — OS record session inactive, instance kept")
    // Reset outward level so the UI bar doesn't freeze at the last
            // non-zero value during the muted stretch.
            val cb = onLevelCallback
            cb?.let { try { it(0f) } catch (_: Exception) {} }
            return true
        } catch (e: Exception) {
            android.util.Log.w(TAG, "pauseCapture failed: ${e.message} — falling back to full stop")
            // Roll back capturePaused since the recorder was not stopped.
            capturePaused = false
            return false
        }
    }

    /**
     * Resume capture after [pauseCapture] by restarting the stopped AudioRecord.
     *
     * @return `true` iff `startRecording()` put the recorder back into
     *   [AudioRecord.RECORDSTATE_RECORDING]. `false` means the caller must
     *   rebuild via [stop] + [start].
     */
    override fun resumeCapture(): Boolean {
        // When not paused, the result only reports whether capture is running.
        if (!capturePaused) return isCapturing   // not paused — nothing to do
        val rec = recorder ?: return false
        try {
            rec.startRecording()
            // Verify the recorder is actually recording again.
            val state = rec.recordingState
            val running = (state == AudioRecord.RECORDSTATE_RECORDING)
            if (running) {
                // The flag is cleared only once recording is confirmed. Otherwise the thread keeps
                // sleeping instead of reading from a stopped recorder.
                capturePaused = false
                android.util.Log.d(TAG, "Capture RESUMED (mute gate): AudioRecord recording again")
            } else {
                android.util.Log.e(
                    TAG,
                    "resumeCapture: startRecording did not start (state=${rec.recordingState}) — caller must rebuild",
                )
            }
            return running
        } catch (e: Exception) {
            android.util.Log.e(TAG, "resumeCapture failed: ${e.message} — caller must rebuild")
            return false
        }
    }

    override fun setOnLevel(platformCallback: ((Any?) -> Any?)?) {
        onLevelCallback = platformCallback?.let { cb -> { level: Float -> cb(level); Unit } }
    }

    override fun stop() {
        // Calling stop() again, or after the capture thread has already torn down, does nothing.
        if (!isCapturing) return
        android.util.Log.d(TAG, "Stopping mic capture")
        captureSession++        // the unjoined thread exits and leaves the teardown to this stop()
        isCapturing = false
        capturePaused = false   // clear any mid-pause state for next session
        initializedSource = -1  // no active source after stop
        // Release the audio effects, then stop and release the recorder.
        releaseEffects()
        try { recorder?.stop() } catch (_: Exception) {}
        try { recorder?.release() } catch (_: Exception) {}
        recorder = null
        // The thread is not joined. It leaves its loop once it sees isCapturing cleared, which may
        // be after its current read returns.
        captureThread = null
    }

    /** Releases the audio effects; each release is wrapped and each field nulled, so a second call does nothing. */
    private fun releaseEffects() {
        try { echoCanceler?.release() } catch (_: Exception) {}
        try { noiseSuppressor?.release() } catch (_: Exception) {}
        try { gainControl?.release() } catch (_: Exception) {}
        echoCanceler = null
        noiseSuppressor = null
        gainControl = null
    }

    companion object {
        private const val TAG = "MicCapture"
        /** Rate of the PCM16 chunks handed to the caller. */
        private const val OUTPUT_RATE = 16000
        /** Hardware rate try-order. 16kHz is tried first; the other rates
         *  are resampled to OUTPUT_RATE in the capture loop. */
        private val SAMPLE_RATES_TO_TRY = intArrayOf(16000, 44100, 48000)
        /**
         * Audio source try-order:
         *  1. VOICE_COMMUNICATION (7) — with OS echo cancellation.
         *  2. MIC (1) — no AEC.
         *  3. DEFAULT (0) — no AEC.
         */
        private val AUDIO_SOURCES_TO_TRY = intArrayOf(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            MediaRecorder.AudioSource.MIC,
            MediaRecorder.AudioSource.DEFAULT,
        )
        /** Cap on consecutive failed reads before the capture loop bails
         *  out for full teardown/re-init. */
        private const val MAX_DEAD_READS = 20
    }
}
