package com.beltedex.shared.voice

import com.beltedex.shared.store.TeachingPlanStore
import com.beltedex.shared.util.Log
import com.beltedex.shared.util.PlatformMicCapture
import com.beltedex.shared.util.PlatformWebSocket
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VoiceSessionManager {
    @Volatile
    private var authRetryUsed = false

    @Volatile
    private var capacityRetryCount = 0

    @Volatile
    private var capacityWaitStartMs = 0L

    var clientAppVersion: String? = null
        private set

    var firstSegmentImageUrl: String? = null
        private set

    var goalId: Int = 0
        private set

    private var keepAliveJob: Job? = null

    var language: String? = null
        private set

    @Volatile
    internal var lastAudioChunkReceivedAtMs = 0L
        private set

    @Volatile
    internal var lastAudioWriteAtMs = 0L
        private set

    @Volatile
    internal var lastMicVoiceAtMs = 0L
        private set

    @Volatile
    internal var mic: PlatformMicCapture? = null
        private set

    private var micWatchdogJob: Job? = null

    @Volatile
    var onStudentLevel: ((Float) -> Unit)? = null
        private set

    @Volatile
    var onStudentProduction: (() -> Unit)? = null
        private set

    private var reconnectAttempts = 0

    @Volatile
    private var reconnectEpisodeStartMs = 0L

    private var reconnectJob: Job? = null

    @Volatile
    private var terminalClosed = false

    @Volatile
    internal var ttsCaptureHold = false
        private set

    @Volatile
    private var underrunFrozen = false

    private var underrunWatchJob: Job? = null

    @Volatile
    private var ws: PlatformWebSocket? = null

    val stateMachine: VoiceStateMachine

    internal val gainRampScope: CoroutineScope

    private val scope: CoroutineScope

    private var sessionId: String = ""

    private val maxReconnects: Int

    /** Session that hit a 4009/4010/4011 close. */
    @Volatile
    private var terminalClosedSid: String? = null

    private var lastWsUrl: String = ""

    private var lastToken: String = ""

    @Volatile
    internal var isMicMuted = false
        private set

    val isMicMutedFlow: StateFlow<Boolean>

    val segmentAdvance: MutableSharedFlow<Int>

    val questionPresent: MutableSharedFlow<String>

    val gradeResult: MutableSharedFlow<String>

    val loopEntered: MutableSharedFlow<String>

    val loopExited: MutableSharedFlow<String>

    val remediationPlay: MutableSharedFlow<String>

    val sessionComplete: MutableSharedFlow<Unit>

    val latestSnapshot: StateFlow<String?>

    val latestSnapshotFrameSeq: StateFlow<Long>

    val sessionEndSummary: StateFlow<String?>

    val teachingPlanStore: TeachingPlanStore

    val teachingComplete: MutableSharedFlow<Unit>

    val cardTransition: MutableSharedFlow<String>

    val rawSegmentJson: MutableSharedFlow<String>

    val ttsStarted: MutableSharedFlow<Unit>

    val ttsEnded: MutableSharedFlow<Unit>

    val studentInputDropped: MutableSharedFlow<String>

    val mcSeqRebaseEpoch: MutableStateFlow<Int>

    val chatBullets: StateFlow<List<String>>

    val transcription: StateFlow<String>

    val partialTranscript: StateFlow<String>

    val turnPlaybackAnchorMs: StateFlow<Long?>

    internal val _turnAudioAnchor: MutableStateFlow<Long?>

    val turnAudioAnchor: StateFlow<Long?>

    val uiExperiment: StateFlow<String?>

    val uiTelemetry: UiTelemetry

    internal val playheadClock: TurnPlayheadClock

    internal var underrunFreezeMs: Long
        private set

    val turnTiming: StateFlow<String?>

    val turnTimingVersion: StateFlow<Long>

    val turnAudioState: StateFlow<String>

    val turnAudioTransport: StateFlow<String>

    internal var neverStartedIdleGraceMs: Long
        private set

    private val _isPaused: MutableStateFlow<Boolean>

    val isPaused: StateFlow<Boolean>

    val coachTurn: MutableSharedFlow<String>

    val latestCoachTurn: StateFlow<String?>

    val kernelFillerText: StateFlow<String?>

    private val _connectionState: MutableStateFlow<String>

    val connectionState: StateFlow<String>

    var cardId: String? = null
        private set

    var conceptName: String? = null
        private set

    var conceptId: String? = null
        private set

    var initialSpeed: Float = 0f
        private set

    /** How recent the last mic voice must be for a close to count as "mid-utterance". */
    private val DROPPED_UTTERANCE_RECENT_MS: Long

    private val _droppedUtteranceNotice: MutableStateFlow<Boolean>

    val droppedUtteranceNotice: StateFlow<Boolean>

    val lastPlayedTurnId: MutableStateFlow<String?>

    @Volatile
    internal var alwaysListenEnabled = false
        private set

    /**
     * True when a non-normal close arrives while the student holds the floor, is unmuted and
     * spoke recently — i.e. the socket likely died in the middle of an utterance.
     */
    internal fun droppedUtteranceOnDisconnect(code: Int, nowMs: Long): Boolean =
        code != 1000 && !isMicMuted && floorOpenForStudent() && lastMicVoiceAtMs > 0L &&
            nowMs - lastMicVoiceAtMs < DROPPED_UTTERANCE_RECENT_MS

    fun enterQA(beatId: String) {
        // A second call while already in Q&A would send a duplicate `ask`.
        if (stateMachine.isQAMode.value) {
            Log.d("VoiceSession", "enterQA blocked — already in QA mode")
            return
        }
        Log.d("VoiceSession", "Ask (v2 student.input ask)")
        // Unmute before sending `ask` so the question can be captured. Playback is stopped and TTS
        // marked idle first, so the tutor is not still talking when the mic opens.
        if (isMicMuted) setMicMuted(false)
        forceStopAudio()
        stateMachine.setTtsIdle()
        sendStudentInput("ask")
        stateMachine.setControlledTeaching(false)
        stateMachine.setQAMode(true)
        stateMachine.setResponseWindowOpen(true)
        stateMachine.setSttListening()
        enableMicSend("ask")
    }

    /** Leave Q&A: ask the tutor to resume and clear the local Q&A state. */
    fun exitQA() {
        // Outside Q&A this does nothing, so no stray `resume` is sent to the tutor.
        if (!stateMachine.isQAMode.value) return
        Log.d("VoiceSession", "Exit QA → v2 resume")
        sendStudentInput("resume")
        clearQAState()
    }

    /**
     * Called when the WS dies. Either schedules a redial (auth retry, capacity wait or the
     * generic backoff) or surfaces a terminal error.
     */
    internal fun handleDisconnect(code: Int, reason: String) {
        // A close from a socket that has already been replaced must not tear down the live one, so
        // a disconnect is ignored while the current socket still reports connected.
        val currentWs = ws
        if (currentWs != null && currentWs.isConnected) {
            Log.w("VoiceSession", "handleDisconnect($code) ignored — current socket is live")
            return
        }
        if (droppedUtteranceOnDisconnect(code, currentTimeMillis())) {
            Log.d("VoiceSession", "WS dropped mid-utterance — arming missed-utterance notice")
            _droppedUtteranceNotice.value = true
        }
        // Terminal server closes: latch so this session is not redialed.
        when (code) {
            4009, 4010, 4011 -> {
                // Latched here and reported by isTerminallyClosed. terminalClosedSid records which
                // session hit it.
                terminalClosed = true
                terminalClosedSid = sessionId
                Log.w("VoiceSession", "terminal close ($code) — latching no-redial for session $sessionId")
            }
        }

        // 4401 (auth expired): if the registry holds a different, non-blank token, redial once with it.
        if (code == 4401 && !authRetryUsed && !lastWsUrl.isBlank()) {
            val registry = TokenRegistry
            // The auth retry needs a token that differs from the one that just failed.
            // authRetryUsed is set before redialing, so a second 4401 falls through to the generic
            // backoff.
            if (!registry.getAccessToken().isBlank() && registry.getAccessToken() != lastToken) {
                authRetryUsed = true
                lastToken = registry.getAccessToken()
                Log.w("VoiceSession", "4401 with a refreshed token in the registry — one auth retry")
                _connectionState.value = "reconnecting"
                stateMachine.setWsConnecting()
                reconnectJob?.cancel()
                reconnectJob =
                    scope.launch {
                        // Short pause before the auth redial. If another path has already
                        // connected a socket in the meantime, this redial is skipped.
                        delay(250)
                        if (lastWsUrl.isBlank()) return@launch
                        if (ws?.isConnected == true) return@launch
                        ws?.close()
                        ws = null
                        drainMessageChannel()
                        connect(lastWsUrl, lastToken, sessionId, true)
                    }
                return
            }
        }

        // 4013 (AT_CAPACITY): start a capacity wait with its own 840s budget and backoff.
        if (code == 4013 && capacityWaitStartMs == 0L) {
            capacityWaitStartMs = currentTimeMillis()
            capacityRetryCount = 0
            Log.w("VoiceSession", "AT_CAPACITY (4013) — entering patient capacity wait (budget 840s)")
        }
        val inCapacityWait = capacityWaitStartMs > 0L

        val budget = ReconnectBudget
        // The second argument is true once any redial episode or capacity wait is under way.
        val noReconnect = budget.noReconnect(code, reconnectAttempts > 0 || inCapacityWait)
        val subscriptionRequired = code == 4403
        // Zero on the first close, so the 80s window is measured from the first attempt. For
        // example, a first close at t=0 and a close at t=70s is still inside the window, but one
        // at t=85s is not.
        val episodeElapsedMs = if (reconnectAttempts == 0) 0L else currentTimeMillis() - reconnectEpisodeStartMs
        val capacityElapsedMs = if (inCapacityWait) currentTimeMillis() - capacityWaitStartMs else 0L
        // Capacity wait: 840s wall clock. Generic: attempt cap plus an 80s episode window.
        val shouldRedial =
            if (inCapacityWait) {
                // The generic attempt cap and the 80s window do not apply here; only the wall
                // clock does. A close 830s into the wait still redials, while one 845s in gives
                // up.
                capacityElapsedMs < 840000L && !noReconnect && !lastWsUrl.isBlank()
            } else {
                reconnectAttempts < maxReconnects &&
                    episodeElapsedMs < 80000L &&
                    !noReconnect &&
                    !lastWsUrl.isBlank()
            }

        // The mic capture is kept when a redial follows, so it does not have to be reopened; it is
        // shut down only when the session is truly ending.
        if (!shouldRedial) shutdownMicCapture()
        clearPartialTranscript()
        keepAliveJob?.cancel()
        micWatchdogJob?.cancel()
        forceStopAudio()
        underrunWatchJob?.cancel()
        underrunFrozen = false
        if (stateMachine.isQAMode.value) {
            Log.d("VoiceSession", "Clearing Q&A state on disconnect")
            clearQAState()
        }
        _isPaused.value = false
        // When redialing, the playhead freezes at the moment of the drop so the turn can resume
        // from there; otherwise the freeze is abandoned.
        if (shouldRedial) playheadClock.freeze(currentTimeMillis()) else playheadClock.abortFreeze()
        publishTurnAudioState()

        if (shouldRedial) {
            // The episode clock starts with the first attempt and is not reset by later ones.
            if (reconnectAttempts == 0) reconnectEpisodeStartMs = currentTimeMillis()
            val waitMs =
                if (inCapacityWait) budget.capacityDelayForAttempt(capacityRetryCount)
                else budget.delayForAttempt(reconnectAttempts, code)
            if (inCapacityWait) {
                // The delay is computed before the increment, so the first capacity redial uses
                // attempt index 0.
                capacityRetryCount += 1
                Log.d("VoiceSession", "AT_CAPACITY redial $capacityRetryCount in ${waitMs}ms (waited ${capacityElapsedMs / 1000}s of 840s)")
            }
            // This counter also grows during a capacity wait, so a later generic episode inherits
            // the count.
            reconnectAttempts += 1
            _connectionState.value = if (inCapacityWait) "waiting_capacity" else "reconnecting"
            stateMachine.setWsConnecting()
            reconnectJob?.cancel()
            reconnectJob =
                scope.launch {
                    delay(waitMs)
                    // Skipped if the session's URL was cleared during the wait.
                    if (lastWsUrl.isBlank()) return@launch
                    // Close and drop the old socket before opening a new one.
                    ws?.close()
                    ws = null
                    // Frames from the closed socket must not reach the new session.
                    drainMessageChannel()
                    connect(lastWsUrl, lastToken, sessionId, true)
                }
            return
        }

        _connectionState.value = if (code == 1000) "connected" else "lost"
        stateMachine.setWsDisconnected()
        if (subscriptionRequired) {
            stateMachine.setError("Voice lessons need an active subscription. It's about your plan — not anything you did.")
        } else if (inCapacityWait && code == 4013) {
            Log.w("VoiceSession", "AT_CAPACITY wait budget exhausted after $capacityRetryCount redials (${capacityElapsedMs / 1000}s) — giving up")
            stateMachine.setError("It's very busy right now and we couldn't start your tutor in time. Please try again.")
        } else if (code != 1000) {
            stateMachine.setError("Connection lost: $reason")
        }
        // Reset after giving up, so a later 4013 starts a fresh 840s budget.
        capacityWaitStartMs = 0L
        capacityRetryCount = 0
    }

    /** Stop the tutor's current turn: send `stop`, stop playback and close mic sending. */
    fun interrupt() {
        Log.d("VoiceSession", "Interrupt (v2 stop)")
        // `stop` goes out before local playback stops. Mic sending is then closed, so nothing is
        // streamed after the interrupt.
        sendStudentInput("stop")
        forceStopAudio()
        stateMachine.setTtsIdle()
        disableMicSend("interrupt")
    }

    fun isAlwaysListenEnabled(): Boolean = alwaysListenEnabled

    /**
     * With no socket at all, the session counts as disconnected.
     */
    fun isConnected(): Boolean {
        val currentWs = ws
        if (currentWs != null) {
            return currentWs.isConnected
        }
        return false
    }

    fun isMicMutedValue(): Boolean = isMicMuted

    fun isTerminallyClosed(): Boolean = terminalClosed
}
