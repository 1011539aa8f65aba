package com.beltedex.shared.voice

import com.beltedex.shared.store.TeachingPlanStore
import com.beltedex.shared.util.Log
import com.beltedex.shared.util.PlatformAudioPlayer
import com.beltedex.shared.util.PlatformMicCapture
import com.beltedex.shared.util.PlatformWebSocket
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonBuilder

class VoiceSessionManager {

    private var ttsPlaybackJob: Job? = null
    private var partialClearJob: Job? = null

    enum class MicGateAction { DROP, SEND_ZEROS, SEND }
    @Volatile internal var activeAudioTurnId: String? = null
    @Volatile internal var playbackAnchorTurnId: String? = null
    private val stateMachine = VoiceStateMachine()
    @Volatile private var mic: PlatformMicCapture? = null
    @Volatile internal var ws: PlatformWebSocket? = null
    @Volatile private var isMicMuted = false

    /** Factory for the platform microphone capture. */
    private val micFactory: () -> PlatformMicCapture = { PlatformMicCapture() }
    private val micMuteStopsCapture: Boolean = false

    /**
     * Unlimited, so sending never suspends the producer.
     */
    internal val messageChannel = Channel<String>(Channel.UNLIMITED)
    @Volatile private var capacityRetryCount = 0
    @Volatile internal var capacityWaitStartMs: Long = 0L
    private var audio: PlatformAudioPlayer? = null
    private var isMuted = false
    internal val audioQueue = Channel<ByteArray>(Channel.UNLIMITED)

    internal val _latestSnapshot = MutableStateFlow<SessionView?>(null)
    private val _latestSnapshotFrameSeq = MutableStateFlow<Long>(0L)
    private val teachingPlanStore = TeachingPlanStore

    // Callback for diagnostics HUD — mic level for visualization
    @Volatile private var onStudentLevel: ((Float) -> Unit)? = null

    private val _partialTranscript = MutableStateFlow<String?>(null)

    private val playheadClock = TurnPlayheadClock()
    internal val _isPaused = MutableStateFlow(false)

    // Pause-sync grace window: after a local isPaused toggle, snapshot phases that
    // contradict it are ignored for this many ms.
    private val pauseSyncGraceMs = 2000L
    @Volatile private var pauseToggleAtMs: Long = 0L

    internal val _connectionState = MutableStateFlow<String?>(null)

    private var conceptId: String? = null
    private var conceptName: String? = null

    /**
     * 16 bytes sent in place of suppressed mic audio, from the SEND_ZEROS path.
     */
    private val micKeepaliveMarker = byteArrayOf(
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00
    )

    // Always-on mode state
    @Volatile private var alwaysListenEnabled = false
    @Volatile private var beSolicitedMic = false

    private var isFirstChunk = true

    // Base64 alphabet lookup: ASCII code → 6-bit value, -1 for non-alphabet chars
    private val b64Table = IntArray(128) { -1 }.also { table ->
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".forEachIndexed { idx, ch ->
            table[ch.code] = idx
        }
    }

    @Volatile private var lastAudioWriteAtMs: Long = 0L
    @Volatile private var lastMicChunkAtMs: Long = 0L
    @Volatile private var lastMicKeepaliveAtMs: Long = 0L
    @Volatile private var lastMicVoiceAtMs: Long = 0L
    @Volatile private var micAecActive = false
    // Counters for mic-during-TTS telemetry.
    @Volatile private var micFramesDuringTts = 0
    @Volatile private var micFramesZeroedNoAec = 0

    @Volatile private var lastSnapshotSeq: Long = 0L

    companion object {
        private fun handleMicLevel(manager: VoiceSessionManager, level: Float) {
            // Only levels above 0.05 count as voice activity. The HUD callback gets every level.
            if (level > 0.05f) manager.lastMicVoiceAtMs = currentTimeMillis()
            manager.onStudentLevel?.invoke(level)
        }

        private fun handleMicChunk(manager: VoiceSessionManager, chunk: ByteArray) {
            manager.lastMicChunkAtMs = currentTimeMillis()
            // DROP sends nothing. SEND_ZEROS never sends the real chunk. SEND forwards it
            // unchanged.
            when (manager.micFrameGateAction(currentTimeMillis())) {
                MicGateAction.DROP -> {}
                MicGateAction.SEND_ZEROS -> {
                    // Real audio is suppressed; a keepalive marker goes out at most once per second.
                    manager.micFramesZeroedNoAec++
                    if (manager.micFramesZeroedNoAec % 100 == 1) {
                        Log.d("VoiceSession", "mic keepalive DURING TTS: ${manager.micFramesZeroedNoAec} frames suppressed " +
                            "(Gate3 half-duplex, aecActive=false — echo blocked, voice barge-in unavailable)")
                    }
                    val now = currentTimeMillis()
                    // The keepalive marker is sent at most once per 1000 ms, however many frames
                    // are suppressed.
                    if (now - manager.lastMicKeepaliveAtMs >= 1_000L) {
                        manager.lastMicKeepaliveAtMs = now
                        manager.ws?.sendBytes(manager.micKeepaliveMarker)
                    }
                }
                MicGateAction.SEND -> {
                    // Periodically log that the student's mic is streaming while TTS plays.
                    if (manager.stateMachine.ttsState.value == VoiceStateMachine.TtsState.PLAYING) {
                        manager.micFramesDuringTts++
                        if (manager.micFramesDuringTts % 20 == 1) {
                            Log.d("VoiceSession", "mic streaming DURING TTS: ${manager.micFramesDuringTts} frames " +
                                "(full-duplex barge-in live)")
                        }
                    }
                    manager.ws?.sendBytes(chunk)
                }
            }
        }

        private fun configureJsonOptions(block: JsonBuilder) {
            block.ignoreUnknownKeys = true
            block.isLenient = true
        }
    }

    private fun applyPausedState(paused: Boolean, source: String) {
        val prior = _isPaused.value
        if (prior != paused) {
            Log.d("VoiceSession", "isPaused $prior→$paused ($source)")
        }
        // Written even when unchanged, so the clock sync and publishTurnAudioState always run.
        _isPaused.value = paused
        // The playhead clock is frozen while paused.
        val nowMs = currentTimeMillis()
        if (paused) playheadClock.freeze(nowMs)
        else if (playheadClock.isFrozen()) playheadClock.resume(nowMs)
        publishTurnAudioState()
    }

    internal fun applyVolume(uiGain: Float) {
        // While muted the player stays silent regardless of gain.
        audio?.setVolume(if (isMuted) 0f else uiGain)
    }

    private fun clearPartialTranscript() {
        // Cancelled first, so a pending clear can't wipe a transcript that arrives later.
        partialClearJob?.cancel()
        partialClearJob = null
        _partialTranscript.value = null
    }

    private fun clearQAState() {
        // In always-listen mode, mic send is left alone when QA ends.
        if (!alwaysListenEnabled) {
            disableMicSend("qa_exit")
        }
        stateMachine.setControlledTeaching(true)
        stateMachine.setQAMode(false)
        stateMachine.setResponseWindowOpen(false)
        stateMachine.setSttIdle()
    }

    private fun decodeBase64(str: String): ByteArray {
        // Minimal base64 decoder (no platform deps)
        val out = ArrayList<Byte>(str.length * 3 / 4 + 3)
        var buf = 0; var bits = 0
        for (ch in str) {
            // Decoding stops at the first padding character. Example: "TWE=" gives 18 bits, so two
            // bytes come out and the leftover 2 bits are dropped.
            if (ch == '=') break
            val v = if (ch.code < 128) b64Table[ch.code] else -1
            // Whitespace, line breaks and any non-alphabet character are skipped, not rejected.
            if (v < 0) continue
            // Old bits fall off the top of the Int, but only the low bits+8 (at most 14) are ever
            // read, so the lost bits don't matter.
            buf = (buf shl 6) or v
            bits += 6
            if (bits >= 8) {
                bits -= 8
                out.add(((buf shr bits) and 0xFF).toByte())
            }
        }
        return out.toByteArray()
    }

    internal fun disableMicSend(reason: String) {
        Log.d("VoiceSession", "disableMicSend($reason) — floor is derived (no-op)")
    }

    private fun drainAudioQueue() {
        // Non-blocking. Stops as soon as the queue is empty.
        while (true) { audioQueue.tryReceive().getOrNull() ?: break }
    }

    internal fun drainMessageChannel() {
        while (true) { messageChannel.tryReceive().getOrNull() ?: break }
    }

    internal fun enableMicSend(reason: String) {
        val current = mic
        // Capture that is already live and not paused needs no gate change.
        if (current != null && current.isCapturing() && !current.isCapturePaused()) {
            return
        }
        applyMicCaptureGateAsync(reason)
    }

    private fun ensureCaptureRunning(reason: String, activate: Boolean = true) {
        if (!MicCaptureGatePolicy.captureAllowed(isMicMuted, micMuteStopsCapture)) {
            Log.d("VoiceSession", "ensureCaptureRunning($reason) suppressed — muted capture gate")
            return
        }
        val current = mic
        // With activate=false this only revives existing capture. It never creates a new one.
        if (current == null && !activate) return
        if (current == null || !current.isCapturing()) {
            Log.d("VoiceSession", "Ensuring mic capture ($reason)")
            initMicCapture()
            return
        }
        if (current.isCapturePaused()) {
            // Stamped before resuming, so the chunk time restarts at the resume rather than
            // holding the time from before the mute.
            lastMicChunkAtMs = currentTimeMillis()
            if (current.resumeCapture()) {
                Log.d("VoiceSession", "Mic capture RESUMED after mute ($reason)")
                return
            }
            Log.w("VoiceSession", "Mic capture resume failed ($reason) — full rebuild")
            try {
                // A failed stop is only logged. The rebuild goes ahead anyway.
                current.stop()
            } catch (e: Exception) {
                Log.w("VoiceSession", "resume-fallback mic.stop() threw: ${e.message}")
            }
            initMicCapture()
        }
    }

    private fun escapeJson(str: String): String {
        val sb = StringBuilder(str.length + 8)
        for (ch in str) {
            when {
                ch == '\\' -> sb.append("\\\\")
                ch == '"' -> sb.append("\\\"")
                // Line breaks turn into spaces, not escapes. The result has no surrounding quotes.
                ch == '\n' || ch == '\r' -> sb.append(' ')
                ch < ' ' -> sb.append("\\u").append(ch.code.toString(16).padStart(4, '0'))
                else -> sb.append(ch)
            }
        }
        return sb.toString()
    }

    private fun floorOpenForStudent(): Boolean {
        // Pause overrides every other reason to open the floor, including always-listen.
        if (_isPaused.value) return false
        if (alwaysListenEnabled) return true
        return stateMachine.isQAMode.value || stateMachine.isResponseWindowOpen.value || beSolicitedMic
    }

    private fun forceStopAudio() {
        // The playback job is cancelled before the flush, so no queued chunk is written into the
        // player after it is cleared.
        ttsPlaybackJob?.cancel(); ttsPlaybackJob = null
        audio?.pause(); audio?.flush()
        drainAudioQueue()
        lastAudioWriteAtMs = 0L
        activeAudioTurnId = null
        playbackAnchorTurnId = null
        // The next chunk is treated as the first chunk of a new turn.
        isFirstChunk = true
        updateTtsCaptureHold(false, "force_stop_audio")
    }

    private fun handleSnapshot(view: SessionView, frameSeq: Long) {
        // A seq of 0 skips the ordering check. Any other seq that is stale or repeated is dropped.
        // Accepting seq 0 also resets lastSnapshotSeq to 0.
        if (view.seq != 0L && view.seq <= lastSnapshotSeq) return
        lastSnapshotSeq = view.seq
        _latestSnapshotFrameSeq.value = frameSeq
        _latestSnapshot.value = view

        val snapshotPaused = view.phase == "paused"
        // Within pauseSyncGraceMs of a local toggle, a snapshot that contradicts it is ignored.
        // With pauseToggleAtMs still 0, the window has long passed.
        if (snapshotPaused != _isPaused.value && currentTimeMillis() - pauseToggleAtMs > pauseSyncGraceMs) {
            Log.d("VoiceSession", "Snapshot phase='${view.phase}' → isPaused ${_isPaused.value}→$snapshotPaused")
            applyPausedState(snapshotPaused, "snapshot_phase")
        }

        val cancelledTurnIds = view.delivery?.cancelledTurnIds
        val activeTurnId = activeAudioTurnId
        if (cancelledTurnIds != null && activeTurnId != null && cancelledTurnIds.contains(activeTurnId)) {
            Log.d("VoiceSession", "Snapshot cancelled active turn ${activeTurnId.take(8)} — force-stopping audio")
            forceStopAudio()
            stateMachine.setTtsIdle()
            activeAudioTurnId = null
        }

        val alwaysOn = view.voiceMode == "always_on"
        if (alwaysOn != alwaysListenEnabled) {
            Log.d("VoiceSession", "Snapshot voice_mode='${view.voiceMode}' → alwaysListen $alwaysListenEnabled→$alwaysOn")
        }
        alwaysListenEnabled = alwaysOn
        // A solicited mic only applies outside always-on mode.
        beSolicitedMic = !alwaysOn && (view.micOpen || view.micIntent == "solicited")
        if (!isMicMuted) {
            enableMicSend("snapshot:${view.voiceMode}")
        }
        if (!alwaysOn && beSolicitedMic && stateMachine.ttsState.value != VoiceStateMachine.TtsState.PLAYING) {
            stateMachine.setSttListening()
        }
        try {
            rampGainTo(view.ttsDuckGain)
        } catch (e: Exception) {}

        // The live snapshot's plan is mirrored into the teaching plan store.
        val goals = view.plan.goals.mapIndexed { index, goal ->
            val activeGoalIndex = view.activeGoalIndex
            // Example: cursor=2 and activeGoalIndex=3 give done, done, pending, current, pending
            // for five goals.
            val status = if (activeGoalIndex == null || index != activeGoalIndex) {
                if (index < view.plan.cursor) "done" else "pending"
            } else {
                "current"
            }
            val microRows = goal.microConcepts.map { concept ->
                MicroConceptRow(concept.microConceptId, concept.microConceptId, concept.name, concept.ordinal, concept.status)
            }
            TeachingGoal(index, goal.conceptId, goal.conceptName, status, microConcepts = microRows)
        }
        teachingPlanStore.setPlan(WsInbound.TeachingPlan(goals, goals.size, view.plan.cursor, null, view.seq.toInt()))
    }

    private fun initMicCapture() {
        val current = mic
        // Does nothing if capture is already running, so repeated calls don't open a second
        // capture.
        if (current != null && current.isCapturing()) return
        Log.d("VoiceSession", "Initializing session mic capture (always-on, send-gated)")
        mic = micFactory()
        mic?.setOnLevel { level -> handleMicLevel(this, level) }
        // Stamped before start, so the first chunk is measured from the moment capture came up.
        lastMicChunkAtMs = currentTimeMillis()
        mic?.start { chunk -> handleMicChunk(this, chunk) }
        // Read after start(). It decides whether mic audio is sent or suppressed while TTS plays.
        micAecActive = mic?.aecActive == true
        Log.d(
            "VoiceSession",
            "Mic capture up: aecActive=$micAecActive (Gate3 " +
                (if (micAecActive) "open — full duplex" else "CLOSED during TTS — half duplex") + ")"
        )
    }

    private fun noteCapacityAdmitted() {
        // A value of 0 means no capacity wait is in progress, so nothing is logged or reset.
        if (capacityWaitStartMs == 0L) return
        Log.d(
            "VoiceSession",
            "AT_CAPACITY wait over — admitted after ${(currentTimeMillis() - capacityWaitStartMs) / 1000}s and " +
                "$capacityRetryCount redial(s)"
        )
        capacityWaitStartMs = 0L
        capacityRetryCount = 0
        _connectionState.value = "connected"
    }

    private fun parseV2AudioChunk(bytes: ByteArray): ByteArray? {
        return parseV2AudioChunkWithId(bytes)?.second
    }

    // V2 frame: [0]=1, [5]=turn-id length, then the UTF-8 turn id, then the PCM payload.
    internal fun parseV2AudioChunkWithId(bytes: ByteArray): Pair<String, ByteArray>? {
        // Requires at least 6 bytes with byte 0 equal to 1. Bytes 1 to 4 are not read. Byte 5 is
        // read unsigned, so a turn id can be up to 255 bytes long.
        if (bytes.size >= 6 && (bytes[0].toInt() and 0xFF) == 1) {
            // Example: a length byte of 8 puts the id at bytes 6 to 13, and the PCM starts at byte
            // 14. A frame shorter than idEnd returns null, not a partial id.
            val idEnd = (bytes[5].toInt() and 0xFF) + 6
            if (bytes.size >= idEnd) {
                val turnId = bytes.copyOfRange(6, idEnd).decodeToString()
                val pcm = bytes.copyOfRange(idEnd, bytes.size)
                return Pair(turnId, pcm)
            }
        }
        return null
    }

    private fun pauseCaptureForMute() {
        val current = mic
        if (current != null && current.isCapturing() && !current.isCapturePaused()) {
            // An in-place pause is used only when the platform supports a capture gate. Otherwise
            // capture is fully stopped, and ensureCaptureRunning rebuilds it later.
            if (current.supportsCaptureGate && current.pauseCapture()) {
                Log.d("VoiceSession", "Mic mute: platform capture PAUSED — OS record session inactive (duck fix)")
                return
            }
            Log.w("VoiceSession", "Mic mute: in-place pause unavailable/failed — stopping capture entirely")
            try {
                current.stop()
            } catch (e: Exception) {
                Log.w("VoiceSession", "mute-gate mic.stop() threw: ${e.message}")
            }
        }
    }
}
