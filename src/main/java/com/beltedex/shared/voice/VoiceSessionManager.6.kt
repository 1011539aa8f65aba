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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VoiceSessionManager(
    val stateMachine: VoiceStateMachine,
    wsFactory: () -> PlatformWebSocket,
    audioFactory: () -> PlatformAudioPlayer,
) {
    @Volatile internal var ws: PlatformWebSocket? = null
    private val wsFactory = wsFactory
    private val audioFactory = audioFactory
    private var audio: PlatformAudioPlayer? = null
    @Volatile private var mic: PlatformMicCapture? = null

    private var messageProcessorJob: Job? = null
    private var keepAliveJob: Job? = null
    private var micWatchdogJob: Job? = null
    private var ttsHoldKeepaliveJob: Job? = null
    private var underrunWatchJob: Job? = null
    @Volatile private var underrunFrozen: Boolean = false

    // TTS capture hold (mic held while the agent speaks)
    @Volatile private var ttsCaptureHold = false
    @Volatile private var ttsCaptureHoldSinceMs = 0L // when the current hold began
    private val micGateMutex = Mutex()

    // instrumentation counters
    @Volatile internal var audioFrameCount = 0
    @Volatile private var micFramesDuringTts = 0
    @Volatile private var micFramesZeroedNoAec = 0
    @Volatile private var lastAudioWriteAtMs = 0L

    /** When true, muting the mic also pauses the upstream capture. */
    private val micMuteStopsCapture = false

    /**
     * SupervisorJob keeps one failing child, such as a watchdog, from cancelling the other jobs.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    internal var sessionId: String? = null
    /** sessionId whose terminal close latched [terminalClosed]; a different session clears it on connect. */
    @Volatile
    private var terminalClosedSid: String? = null
    internal var lastWsUrl: String? = null
    internal var lastToken: String? = null

    @Volatile private var isMicMuted = false

    private var lastSegmentKey = ""
    private var hasEmittedSegment = false
    private var firstSegmentImageUrl: String? = null
    private var cardId = ""
    private var conceptName = ""
    private var language: String? = null

    internal val _latestSnapshot = MutableStateFlow<SessionSnapshotOutMsg?>(null)
    private val _latestSnapshotFrameSeq = MutableStateFlow(0L)
    private val _sessionEndSummary = MutableStateFlow<SessionEndSummaryOutMsg?>(null)
    @Volatile private var lastSnapshotSeq = 0L
    private val _turnAudioAnchor = MutableStateFlow<TurnAudioAnchor?>(null)

    // WS transport seqs
    private var clientSeq = 0
    private var lastServerSeq = 0

    private val _uiExperiment = MutableStateFlow<UiExperimentSnapshot?>(null)

    /** Throttled UI telemetry; sent over the socket while it is connected. */
    private val uiTelemetry = UiTelemetry(scope, { ws?.isConnected == true }, { text -> sendRaw(text) })

    /** Cold-connect t0 for TTFA; reset on a fresh (non-resume) connect. */
    @Volatile internal var sessionConnectAtMs = 0L
    /** TTFA stamped; reset per fresh session. */
    @Volatile internal var ttfaReported = false
    @Volatile internal var lastInboundAtMs = 0L
    @Volatile internal var lastAudioChunkReceivedAtMs = 0L
        private set
    @Volatile private var authRetryUsed = false

    private var reconnectJob: Job? = null
    internal var reconnectAttempts = 0

    @Volatile
    private var terminalClosed = false

    private val _droppedUtteranceNotice = MutableStateFlow(false)

    private val lastPlayedTurnId = MutableStateFlow<String?>(null)

    @Volatile internal var audioTransport: TurnAudioState = TurnAudioState.IDLE
    internal val _isPaused = MutableStateFlow(false)

    internal val _connectionState = MutableStateFlow("connecting")

    private val _turnTiming = MutableStateFlow<Timings?>(null)
    private val _turnTimingVersion = MutableStateFlow(0)

    @Volatile
    private var lastMicVoiceAtMs = 0L

    @Volatile
    private var alwaysListenEnabled = false

    @Volatile internal var capacityWaitStartMs = 0L
    @Volatile private var capacityRetryCount = 0

    /**
     * Polls every 250 ms while the socket is connected: freezes the playhead when chunks stop
     * mid-turn and resumes it once they arrive again.
     */
    internal fun startUnderrunWatchdog() {
        // Cancels any earlier loop so only one watchdog polls per connection.
        underrunWatchJob?.cancel()
        underrunWatchJob = scope.launch {
            // Exits once the socket drops; onOpen starts a new one on the next connection.
            while (isActive && ws?.isConnected == true) {
                delay(250L)
                val action = underrunAction(
                    currentTimeMillis(),
                    lastAudioChunkReceivedAtMs,
                    stateMachine.ttsState.value == VoiceStateMachine.TtsState.PLAYING,
                    audioTransport == TurnAudioState.PLAYING,
                    _isPaused.value,
                    playheadClock.isFrozen,
                    underrunFrozen,
                    underrunFreezeMs,
                )
                when (action) {
                    UnderrunAction.FREEZE -> {
                        // Marks the freeze as caused by the underrun, so the release step can undo
                        // only this freeze.
                        underrunFrozen = true
                        playheadClock.freeze(currentTimeMillis())
                        Log.w("VoiceSession", "TTS underrun (${underrunFreezeMs}ms without a chunk mid-turn) — reveal frozen")
                    }
                    UnderrunAction.RELEASE -> {
                        underrunFrozen = false
                        // While the user has paused, the clock stays frozen after the underrun
                        // clears.
                        if (!_isPaused.value) playheadClock.resume(currentTimeMillis())
                        Log.d("VoiceSession", "TTS underrun over — reveal resumed from the clamp")
                    }
                    UnderrunAction.NONE -> Unit
                }
            }
        }
    }

    private fun stopAudioPlayback() {}

    internal fun updateTtsCaptureHold(audible: Boolean, reason: String) {
        // Cheap check outside the lock; the locked path checks again because the hold may change
        // before the launched coroutine takes the mutex.
        if (ttsCaptureHold == audible) return
        // The gate change runs on the IO dispatcher, off the caller's thread, and is serialized by
        // the mutex.
        scope.launch(Dispatchers.IO) {
            micGateMutex.withLock { applyTtsCaptureHoldLocked(audible, reason) }
        }
    }

    internal fun applyMicCaptureGate(reason: String, forceRestart: Boolean) {
        val policy = MicCaptureGatePolicy
        // Mute is checked first, so it overrides the TTS hold.
        if (policy.shouldPauseCapture(isMicMuted, micMuteStopsCapture)) {
            pauseCaptureForMute()
            return
        }
        val m = mic
        // The hold only pauses a mic that is capturing; an idle mic falls through to
        // ensureCaptureRunning even while the hold is set.
        if (m != null && m.isCapturing &&
            policy.shouldHoldCaptureForTts(ttsCaptureHold, alwaysListenEnabled, mic?.aecActive == true, micMuteStopsCapture)
        ) {
            pauseCaptureForTtsHold()
            return
        }
        ensureCaptureRunning(reason, forceRestart)
    }

    /** Caller holds [micGateMutex]. */
    internal fun applyTtsCaptureHoldLocked(ttsCaptureHold: Boolean, reason: String) {
        // Re-checked under the mutex so queued requests that arrive out of order or twice don't
        // restart the keepalive or re-gate the mic.
        if (this.ttsCaptureHold == ttsCaptureHold) return
        this.ttsCaptureHold = ttsCaptureHold
        if (ttsCaptureHold) {
            // Records when this hold started; a hold that is already active keeps its original
            // start time.
            ttsCaptureHoldSinceMs = currentTimeMillis()
            startTtsHoldKeepalive()
        } else {
            ttsHoldKeepaliveJob?.cancel()
            ttsHoldKeepaliveJob = null
        }
        if (mic != null) applyMicCaptureGate(reason, false)
    }

    fun clearDroppedUtteranceNotice() {
        _droppedUtteranceNotice.value = false
    }

    fun connect(wsUrl: String, token: String, sessionId: String, resuming: Boolean) {
        // Already connected: returns without adopting the new url, token or sessionId.
        if (ws?.isConnected == true) return
        // The latch persists across reconnects of the same session; only a different sessionId
        // clears it.
        if (terminalClosed && sessionId != terminalClosedSid) {
            Log.d("VoiceSession", "terminal-close latch cleared — new session $sessionId replaces $terminalClosedSid")
            terminalClosed = false
            terminalClosedSid = ""
        }
        this.sessionId = sessionId
        lastWsUrl = wsUrl
        lastToken = token
        audioFrameCount = 0
        micFramesDuringTts = 0
        micFramesZeroedNoAec = 0
        lastAudioWriteAtMs = 0L
        // A resume keeps the transport seqs and the TTFA start time; only a fresh connect restarts
        // them.
        if (!resuming) {
            clientSeq = 0
            lastServerSeq = 0
            sessionConnectAtMs = currentTimeMillis()
            ttfaReported = false
        }
        stateMachine.setWsConnecting()
        Log.d("VoiceSession", "Connecting (v2) to $wsUrl session=$sessionId")
        startMessageProcessor()
        val socket = wsFactory()
        ws = socket
        socket.setListener(object : WsConnectionListener {
            override fun onOpen() {
                // Ignores callbacks from a socket that is no longer current, so a late close or
                // frame from a replaced or disconnected socket can't touch the new connection's
                // state.
                if (ws !== socket) return
                _connectionState.value = "connected"
                reconnectAttempts = 0
                startUnderrunWatchdog()
            }
            override fun onMessage(text: String) {
                if (ws !== socket) return
                lastInboundAtMs = currentTimeMillis()
            }
            override fun onBinary(data: ByteArray) {
                if (ws !== socket) return
                lastInboundAtMs = currentTimeMillis()
                lastAudioChunkReceivedAtMs = currentTimeMillis()
            }
            override fun onClose(code: Int, reason: String) {
                if (ws !== socket) return
                _connectionState.value = "disconnected"
            }
        })
        socket.connect(wsUrl, mapOf("Authorization" to "Bearer $token"))
        // Any previous player is released before a new one replaces it.
        audio?.release()
        val player = audioFactory()
        player.initialize(24000, 1)
        audio = player
    }

    fun continueInput() {
        sendStudentInput("continue")
    }

    fun destroy() {
        disconnect()
        // Disconnect runs first so its cleanup completes while the scope is alive; once cancelled,
        // the scope accepts no new work and the manager can't be reused.
        scope.cancel()
    }

    fun disconnect() {
        // Flushed first: telemetry is only sent while the socket is still connected.
        uiTelemetry.flushNow()
        // Tell the server the student is leaving.
        if (ws?.isConnected == true && stateMachine.isQAMode.value) sendStudentInput("stop")
        reconnectJob?.cancel()
        reconnectJob = null
        shutdownMicCapture()
        clearPartialTranscript()
        keepAliveJob?.cancel()
        micWatchdogJob?.cancel()
        forceStopAudio()
        // Cancel the watchdog and clear the latch without unfreezing the playhead clock.
        underrunWatchJob?.cancel()
        underrunFrozen = false
        messageProcessorJob?.cancel()
        messageProcessorJob = null
        audio?.release()
        audio = null
        ws?.close()
        // Clearing the field also makes every listener of the old socket return early.
        ws = null
        stateMachine.reset(); hasEmittedSegment = false; lastSegmentKey = ""; firstSegmentImageUrl = null
        cardId = ""; conceptName = ""; language = null
        resetPauseState()
        lastWsUrl = ""; lastToken = ""
        _latestSnapshot.value = null; _latestSnapshotFrameSeq.value = 0L; _sessionEndSummary.value = null
        lastSnapshotSeq = 0L
        _turnAudioAnchor.value = null
        lastPlayedTurnId.value = null
        _uiExperiment.value = null; sessionConnectAtMs = 0; ttfaReported = false
        lastInboundAtMs = 0L; lastAudioChunkReceivedAtMs = 0L
        authRetryUsed = false
        setAudioTransport(TurnAudioState.IDLE, null)
        _droppedUtteranceNotice.value = false
        lastMicVoiceAtMs = 0L
        _turnTiming.value = null; _turnTimingVersion.value ++
        _connectionState.value = "connected"; reconnectAttempts = 0; capacityWaitStartMs = 0L; capacityRetryCount = 0
        // Mic is live by default — reset always-listen for the next connect.
        alwaysListenEnabled = true
    }
}
