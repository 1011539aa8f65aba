package com.beltedex.shared.voice

import com.beltedex.shared.util.Log
import com.beltedex.shared.util.PlatformAudioPlayer
import com.beltedex.shared.util.PlatformMicCapture
import com.beltedex.shared.util.PlatformWebSocket
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class VoiceSessionManager(
    scope: CoroutineScope,
    private val gainRampScope: CoroutineScope? = null,
) {
    /**
     * The new SupervisorJob has no parent, so cancelling the passed-in scope does not cancel jobs
     * launched here, and one failing child does not cancel its siblings.
     */
    private val scope = CoroutineScope(scope.coroutineContext + SupervisorJob())
    private val json = Json { ignoreUnknownKeys = true }
    val stateMachine = VoiceStateMachine()
    @Volatile private var ws: PlatformWebSocket? = null
    private var audio: PlatformAudioPlayer? = null
    private var clientSeq = 0
    private var lastServerSeq = 0

    /** Epoch ms of the most recent inbound frame; 0 until one arrives. The keep-alive
     *  loop uses it to detect half-open connections. */
    @Volatile private var lastInboundAtMs: Long = 0L
    private val INBOUND_LIVENESS_TIMEOUT_MS = 90_000L

    private var isFirstChunk = true

    /** PCM chunks waiting for the playback loop. */
    private val audioQueue = Channel<ByteArray>(Channel.UNLIMITED)
    private var ttsPlaybackJob: Job? = null
    /** Turn whose audio is playing; acked as played once the sink drains. */
    @Volatile private var activeAudioTurnId: String? = null
    private val playheadClock = TurnPlayheadClock()
    @Volatile private var cancelFrozen = false

    private val _latestSnapshot = MutableStateFlow<SessionView?>(null)

    @Volatile private var lastAppliedGain: Float = 1.0f
    private var bufferingGraceJob: Job? = null

    @Volatile private var audioTransport: TurnAudioState = TurnAudioState.BUFFERING
    @Volatile private var audioTransportTurnId: String? = null
    private val _turnAudioState = MutableStateFlow(TurnAudioState.BUFFERING)
    private val _turnAudioTransport = MutableStateFlow(TurnAudioTransport(TurnAudioState.BUFFERING, null))

    private val _isPaused = MutableStateFlow(false)

    private fun pauseCaptureForTtsHold() {
        val platformMic = mic ?: return
        // Pauses only a mic that is capturing, not yet paused, and supports the capture gate.
        if (!platformMic.isCapturing() || platformMic.isCapturePaused() ||
            !platformMic.supportsCaptureGate
        ) {
            return
        }
        val paused = platformMic.pauseCapture()
        if (paused) Log.d("VoiceSession", "Mic capture PAUSED for TTS hold (no barge-in context — call-DSP disarmed, C1)")
    }

    private var keepAliveJob: Job? = null
    @Volatile private var mic: PlatformMicCapture? = null
    private var gainRampJob: Job? = null
    /** End value of the gain ramp in flight; null when no ramp is running. Lets
     *  [rampGainTo] skip a request for the target already being ramped to. */
    @Volatile private var gainRampTarget: Float? = null

    /** Queues a filler clip unless turn audio is already playing. */
    private fun playFillerAudio(message: JsonObject) {
        try {
            // The filler is dropped while turn audio plays, so it never mixes into a turn.
            if (stateMachine.ttsState.value == VoiceStateMachine.TtsState.PLAYING) return
            val pcmBase64 = (message["pcm_b64"] as? JsonPrimitive)?.content
            if (pcmBase64.isNullOrBlank() || audio == null) return
            val pcm = decodeBase64(pcmBase64)
            if (pcm.isEmpty()) return
            // The channel is unlimited, so trySend does not fail for lack of capacity.
            audioQueue.trySend(pcm)
            if (ttsPlaybackJob?.isActive != true) {
                startAudioPlayback()
            }
        } catch (e: Exception) {
            Log.w("VoiceSession", "filler.audio playback failed: ${e.message}")
        }
    }

    private fun rampGainTo(target: Float) {
        // Compares against the in-flight target first, so a repeat request for the gain already
        // being ramped to is skipped.
        if ((gainRampTarget ?: lastAppliedGain) == target) return
        gainRampJob?.cancel()
        val from = lastAppliedGain
        gainRampTarget = target
        gainRampJob = (gainRampScope ?: scope).launch {
            for (step in 1..2) {
                // Two steps 50 ms apart; ramping from 1.0 to 0.4 applies 0.7, then 0.4.
                val gain = from + (target - from) * step / 2
                lastAppliedGain = gain
                applyVolume(gain)
                delay(50L)
            }
            // Reached only when the ramp finishes; a cancelled ramp leaves the target for the next
            // call or snap to overwrite.
            gainRampTarget = null
        }
    }

    private fun releaseCancelFreeze() {
        if (!cancelFrozen) return
        cancelFrozen = false
        // The playhead clock stays frozen while the user pause is still on.
        if (!_isPaused.value) {
            playheadClock.resume(currentTimeMillis())
        }
    }

    private fun resetPauseState() {
        _isPaused.value = false
        cancelFrozen = false
        playheadClock.abortFreeze()
        publishTurnAudioState()
    }

    private fun <T> sendJson(value: T, serializer: KSerializer<T>) {
        sendRaw(json.encodeToString(serializer, value))
    }

    private fun sendRaw(text: String): Boolean {
        // This is a substring test on the whole frame, so any frame whose text contains "ping" is
        // also left unlogged.
        if (!text.contains("ping") && !text.contains("client.ack")) {
            Log.d("VoiceSession", "WS SEND → " + text.take(150))
        }
        return ws?.sendChecked(text) ?: false
    }

    private fun sendStudentInput(
        kind: String,
        text: String? = null,
        checkId: String? = null,
        choiceId: String? = null,
        confidence: String? = null,
    ): Boolean {
        // Incremented even when the send fails, so a dropped input still uses up a sequence
        // number.
        clientSeq++
        val fields = mutableListOf(
            "\"type\":\"student.input\"",
            "\"kind\":\"$kind\"",
            "\"client_seq\":$clientSeq",
            "\"last_server_seq\":$lastServerSeq",
        )
        if (text != null) {
            fields.add("\"text\":\"" + escapeJson(text) + "\"")
        }
        if (checkId != null) {
            fields.add("\"check_id\":\"" + escapeJson(checkId) + "\"")
        }
        if (choiceId != null) {
            fields.add("\"choice_id\":\"" + escapeJson(choiceId) + "\"")
        }
        if (confidence != null) {
            fields.add("\"confidence\":\"" + escapeJson(confidence) + "\"")
        }
        val sent = sendRaw("{" + fields.joinToString(",") + "}")
        if (!sent) {
            Log.w("VoiceSession", "student.input NOT accepted (kind=$kind check=$checkId) — socket down")
            // Only choice and utterance inputs are reported as dropped.
            if (kind == "choice" || kind == "utterance") {
                noteStudentInputDropped(checkId)
            }
        }
        return sent
    }

    private fun setAudioTransport(
        state: TurnAudioState,
        turnId: String? = audioTransportTurnId,
    ) {
        audioTransport = state
        audioTransportTurnId = turnId
        publishTurnAudioState()
        // Every transport change restarts the grace timer, so only the latest BUFFERING state can
        // time out.
        bufferingGraceJob?.cancel()
        // A buffering turn whose audio has not started within the grace window snaps to IDLE.
        if (state == TurnAudioState.BUFFERING && turnId != null) {
            bufferingGraceJob = scope.launch {
                delay(neverStartedIdleGraceMs)
                // Rechecks both the state and the turn id, so a later turn that is buffering is
                // not snapped to IDLE by an older timer.
                if (audioTransport == TurnAudioState.BUFFERING && audioTransportTurnId == turnId) {
                    Log.w("VoiceSession", "turn ${turnId.take(12)} audio never started — IDLE snap (notes land)")
                    setAudioTransport(TurnAudioState.IDLE)
                }
            }
        }
    }

    private fun shutdownMicCapture() {
        if (mic?.isCapturing() == true) {
            Log.d("VoiceSession", "Shutting down session mic capture")
            mic?.stop()
            mic = null
        }
    }

    private fun publishTurnAudioState() {
        // A user pause overrides the transport state in what is published; the transport state
        // itself is kept.
        val state = if (_isPaused.value) TurnAudioState.PAUSED else audioTransport
        _turnAudioState.value = state
        _turnAudioTransport.value = TurnAudioTransport(
            state = state,
            turnId = audioTransportTurnId
        )
    }

    private fun snapGainToSnapshot() {
        val gain = _latestSnapshot.value?.ttsDuckGain ?: 1.0f
        gainRampJob?.cancel()
        // Clearing the target makes the next rampGainTo compare against the snapped gain.
        gainRampTarget = null
        lastAppliedGain = gain
        try {
            applyVolume(gain)
        } catch (e: Exception) {
            // Best effort: the player may already be gone.
        }
    }

    private fun startAudioPlayback() {
        if (ttsPlaybackJob?.isActive == true) return
        // The fade-in applies to the first chunk of each new playback run, not of each turn.
        isFirstChunk = true
        ttsPlaybackJob = scope.launch(Dispatchers.Default) {
            audio?.play()
            var emptyPolls = 0
            var drainedPolls = 0
            while (isActive) {
                val chunk = audioQueue.tryReceive().getOrNull()
                if (chunk != null) {
                    if (isFirstChunk) {
                        isFirstChunk = false
                        applyFadeInInPlace(chunk)
                    }
                    // Stamped before and after the write because the write may block. The second
                    // stamp is skipped if the job was cancelled meanwhile.
                    lastAudioWriteAtMs = currentTimeMillis()
                    audio?.write(chunk)
                    if (isActive) {
                        lastAudioWriteAtMs = currentTimeMillis()
                    }
                    emptyPolls = 0
                    drainedPolls = 0
                    continue
                }
                emptyPolls++
                val ttsStopped = stateMachine.ttsState.value != VoiceStateMachine.TtsState.PLAYING
                val player = audio
                if (player != null && !player.isDrained()) {
                    drainedPolls = 0
                } else {
                    drainedPolls++
                }
                // Ack only after two consecutive drained sightings once TTS has stopped.
                if (ttsStopped && drainedPolls >= 2) {
                    val turnId = activeAudioTurnId
                    if (turnId != null) {
                        Log.d("VoiceSession", "Playback drained — acking turn_played (turn=${turnId.take(12)})")
                        ackTurnPlayed(turnId)
                    }
                    activeAudioTurnId = null
                }
                // Normal exit needs more than 30 empty polls, about 1.5 s at 50 ms each, plus a
                // drained sink.
                if (ttsStopped && emptyPolls > 30 && drainedPolls >= 2) break
                // Gives up after more than 160 empty polls, about 8 s, with no ack, and releases
                // the capture hold.
                if (ttsStopped && emptyPolls > 160) {
                    Log.w(
                        "VoiceSession",
                        "Audio playback loop exiting after ${emptyPolls * 50}ms empty, sink never drained (no ack)",
                    )
                    updateTtsCaptureHold(false, "playback_no_drain_exit")
                    break
                }
                delay(50L)
            }
        }
    }

    private fun startKeepAlive() {
        keepAliveJob?.cancel()
        keepAliveJob = scope.launch {
            // The loop ends by itself once the socket reports disconnected.
            while (isActive && ws?.isConnected() == true) {
                delay(10_000L)
                val lastInbound = lastInboundAtMs
                // A zero timestamp means no frame has arrived yet, so there is no timeout before
                // the first frame. With 10 s checks, the reconnect fires after 90 to 100 s of
                // silence.
                if (lastInbound > 0L && currentTimeMillis() - lastInbound > INBOUND_LIVENESS_TIMEOUT_MS) {
                    Log.w(
                        "VoiceSession",
                        "inbound liveness timeout (${INBOUND_LIVENESS_TIMEOUT_MS / 1000}s silent) — forcing reconnect",
                    )
                    try {
                        ws?.close(4008, "liveness timeout")
                    } catch (e: Exception) {
                        // The socket is being dropped anyway.
                    }
                    // Cleared before handleDisconnect so later sends see no socket and return
                    // false.
                    ws = null
                    handleDisconnect(-1, "inbound liveness timeout")
                    return@launch
                }
                sendRaw("{\"type\":\"client.ack\",\"last_server_seq\":$lastServerSeq}")
            }
        }
    }
}
