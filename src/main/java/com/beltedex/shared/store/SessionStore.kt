/*
 * Holds the UI-facing state of one voice tutoring session. It mirrors flows from
 * VoiceSessionManager and VoiceStateMachine, turns snapshot fields into eagerly started
 * StateFlows, and owns local state for segments, the mastery loop, hints, the elapsed timer, the
 * sync-engine tick and micro-checks. The collectors launched in collectEvents and init all share
 * one scope whose default dispatcher runs one coroutine at a time, so those collectors never run
 * in parallel with each other. What a micro-check shows comes from combining five inputs: the
 * snapshot check, a check mounted from raw turn frames, a deferred reveal, a pending submission
 * hold and McMeta. Submissions, grades, drops and skips all feed these inputs. startSession starts
 * the timer and health monitor, and destroy cancels the scope, so nothing launched on this store
 * runs after it.
 */
package com.beltedex.shared.store

import app.learn.MasteryProgress
import app.serial.asIntOrNull
import app.sync.BeatMark
import app.sync.CueType
import app.sync.SubBeatCue
import app.sync.SyncEngine
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.Segment
import com.beltedex.shared.util.Log
import com.beltedex.shared.util.currentTimeMillis
import com.beltedex.shared.voice.CardCompleteEvent
import com.beltedex.shared.voice.ConnectionHealthMonitor
import com.beltedex.shared.voice.GradeResultEvent
import com.beltedex.shared.voice.McFunnelTracker
import com.beltedex.shared.voice.PelteTroEvent
import com.beltedex.shared.voice.RemediationPlayEvent
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotMicroCheck
import com.beltedex.shared.voice.StallChipTracker
import com.beltedex.shared.voice.TurnAudioState
import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import com.beltedex.shared.voice.isPlayerLayout
import com.beltedex.shared.voice.mcSurface
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import state.VoiceState

/**
 * Matched anywhere in the message and ignoring case. These words are checked before the
 * subscription words, so a message that names both credit and subscription maps to
 * CREDITS_EXHAUSTED.
 */
private val WALLET_ERROR_WORDS: Regex = "wallet|credit".toRegex(RegexOption.IGNORE_CASE)
private val SUBSCRIPTION_ERROR_WORDS: Regex = "subscription|entitlement".toRegex(RegexOption.IGNORE_CASE)

/**
 * Maps an error message to a code by keyword. For example, "Wallet empty" gives CREDITS_EXHAUSTED
 * and "Entitlement missing" gives ENTITLEMENT_DENIED, while null, blank or unmatched messages give
 * null.
 */
public fun deriveSessionErrorCode(message: String?): String? {
    if (message == null) return null
    if (message.isBlank()) return null
    if (WALLET_ERROR_WORDS.containsMatchIn(message)) return "CREDITS_EXHAUSTED"
    if (SUBSCRIPTION_ERROR_WORDS.containsMatchIn(message)) return "ENTITLEMENT_DENIED"
    return null
}

// Accepts either {"start_char": .., "end_char": ..} or [start, end]; missing values become 0.
internal fun parseSpeechSpanChars(element: JsonElement): Pair<Int, Int> = when (element) {
    is JsonObject -> {
        // A key holding an object or array also falls back to 0, as does any primitive for which
        // asIntOrNull returns null.
        val start = (element["start_char"] as? JsonPrimitive)?.asIntOrNull() ?: 0
        val end = (element["end_char"] as? JsonPrimitive)?.asIntOrNull() ?: 0
        Pair(start, end)
    }
    is JsonArray -> {
        // getOrNull keeps a short array from throwing: [12] gives (12, 0) and [] gives (0, 0).
        val start = (element.getOrNull(0) as? JsonPrimitive)?.asIntOrNull() ?: 0
        val end = (element.getOrNull(1) as? JsonPrimitive)?.asIntOrNull() ?: 0
        Pair(start, end)
    }
    else -> Pair(0, 0)
}

/**
 * Only PLAYING and IDLE have gates of their own; every other audio state freezes reveals.
 */
public fun revealGateFor(state: TurnAudioState): NotebookStore.RevealGate = when (state) {
    TurnAudioState.PLAYING -> NotebookStore.RevealGate.PLAYING
    TurnAudioState.IDLE -> NotebookStore.RevealGate.IDLE
    else -> NotebookStore.RevealGate.FROZEN
}

// ─── Session Store ────────────────────────────────────────

class SessionStore @JvmOverloads constructor(
    val voiceManager: VoiceSessionManager,
    // One coroutine at a time: the store's collectors share the sync engine's beats and cues.
    dispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)
) {
    /**
     * SupervisorJob keeps one failing collector from cancelling its siblings. destroy cancels this
     * scope and, with it, every job launched below.
     */
    internal val scope = CoroutineScope(SupervisorJob() + dispatcher)

    // ── Self-heal health monitor ──
    private val healthMonitor: ConnectionHealthMonitor = ConnectionHealthMonitor(
        lastAudioChunkAtMs = { voiceManager.lastAudioChunkReceivedAtMs },
        onRecovery = ::handleRecoveryAction,
    )
    val livenessLevel = healthMonitor.livenessLevel

    // ── State Machine passthrough ──
    val stateMachine: VoiceStateMachine get() = voiceManager.stateMachine
    /**
     * Property initialisers run top to bottom, so scope, voiceManager and the other flows used
     * here must stay declared above the properties that read them.
     */
    val voiceState = stateMachine.derivedVoiceState(scope)
    val flowState = stateMachine.flowState
    val transcription = voiceManager.transcription
    val partialTranscript = voiceManager.partialTranscript
    val sessionError = stateMachine.sessionError
    /**
     * Derived from sessionError through ErrorCodeFlow and started eagerly with null, so a value
     * exists before any UI subscribes; a collector in collectEvents ends the MC funnel on any
     * non-null code.
     */
    val sessionErrorCode = ErrorCodeFlow(stateMachine.sessionError)
        .stateIn(scope, SharingStarted.Eagerly, null)
    val isPaused = voiceManager.isPaused

    /**
     * These custom getters read voiceManager or stateMachine on every access instead of keeping
     * the flow from construction.
     */
    val coachTurn get() = voiceManager.coachTurn
    val latestCoachTurn get() = voiceManager.latestCoachTurn
    val latestSnapshot get() = voiceManager.latestSnapshot
    val turnPlaybackAnchorMs get() = voiceManager.turnPlaybackAnchorMs
    val connectionState get() = voiceManager.connectionState
    val countdownSeconds get() = stateMachine.countdownSeconds
    val droppedUtteranceNotice get() = voiceManager.droppedUtteranceNotice
    val kernelFillerText get() = voiceManager.kernelFillerText
    // The last summary stays after the session's socket is closed (disconnect clears the manager's).
    val sessionEndSummary = voiceManager.sessionEndSummary.filterNotNull().stateIn(scope, SharingStarted.Eagerly, null)
    val isMicMutedFlow get() = voiceManager.isMicMutedFlow
    val isQAMode get() = stateMachine.isQAMode

    /**
     * Empty until startSession sets it. getSessionSnapshot returns null while it is blank, and
     * startSession compares against it to detect a resume.
     */
    internal val _sessionId = MutableStateFlow("")
    val sessionId: StateFlow<String> = _sessionId.asStateFlow()

    internal val _conceptName = MutableStateFlow("")
    val conceptName: StateFlow<String> = _conceptName.asStateFlow()

    private val _subject = MutableStateFlow("")
    val subject: StateFlow<String> = _subject.asStateFlow()

    internal val _totalSegments = MutableStateFlow(0)
    val totalSegments: StateFlow<Int> = _totalSegments.asStateFlow()

    /**
     * getSessionSnapshot reports this segment's segmentIndex, or 0 while it is null.
     */
    internal val _currentSegment = MutableStateFlow<Segment?>(null)
    val currentSegment: StateFlow<Segment?> = _currentSegment.asStateFlow()

    /**
     * The snapshot collector in collectEvents only ever replaces it with a non-null focal object,
     * so the last focal object stays while later snapshots carry none.
     */
    internal val _persistentFocal = MutableStateFlow<FocalObjectDto?>(null)
    val persistentFocal: StateFlow<FocalObjectDto?> = _persistentFocal.asStateFlow()

    // ── Snapshot-derived state ──
    val micIntent = MicIntentSource(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, "off")
    /**
     * Like every snapshot-derived flow here, it is collected eagerly in scope, and the default
     * shown is its value until the source first emits.
     */
    val micOpenAuth = MicOpenSource(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, false)
    val voiceMode = VoiceModeSource(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, "controlled")
    val ttsDuckGain = TtsDuckGainSource(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, 1.0f)
    /**
     * Built with flow { } so that CancelledTurnIdsCollector emits into this flow's own collector;
     * it starts as an empty list.
     */
    val cancelledTurnIds = flow { voiceManager.latestSnapshot.collect(CancelledTurnIdsCollector(this)) }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())
    /**
     * LiveMasteryFlow turns a null view into an empty list, which matches this initial value.
     */
    val liveMastery = LiveMasteryFlow(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, emptyList())
    /**
     * Null at start and again whenever the snapshot itself is null.
     */
    val liveState = LiveStateFlow(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, null)
    val examReadiness = ExamReadinessFlow(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, null)
    val sessionProgress = SessionProgressFlow(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, null)
    val nextRecommendation = NextRecommendationFlow(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, null)
    val activeMcId: StateFlow<String?> = ActiveMcIdFlow(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, null)
    val activeGoalIndex: StateFlow<Int?> = ActiveGoalIndexFlow(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, null)

    // ── MicroCheck ──

    /** MicroCheck taken from the latest turn.start (the local display channel). */
    private val _localMicroCheck = MutableStateFlow<SnapshotMicroCheck?>(null)

    /**
     * A check held back until its turn's audio completes, paired with that
     * turn's id. While set, a check with the same id is not rendered.
     */
    internal val _deferredReveal = MutableStateFlow<Pair<SnapshotMicroCheck, String>?>(null)

    /** A submitted check waiting for (or briefly showing) its verdict. */
    private val _microCheckPending = MutableStateFlow<McPendingHold?>(null)

    /**
     * Lifecycle state of the check being tracked (see McMeta). Every change goes through update or
     * updateAndGet, so each change is applied to the latest value.
     */
    private val _mcMeta = MutableStateFlow(McMeta())

    /**
     * The check to render right now. The snapshot's check wins over the locally mounted one, and
     * either one is hidden while it is deferred or suppressed (liveCheckOf).
     */
    val currentMicroCheck: StateFlow<SnapshotMicroCheck?> = combine(
        MicroCheckFlow(voiceManager.latestSnapshot),
        _localMicroCheck,
        _deferredReveal,
        _mcMeta,
    ) { snapshotCheck, localCheck, deferred, meta ->
        liveCheckOf(snapshotCheck, localCheck, deferred, meta)
    }.stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Adds the pending hold to the same inputs. A live check is shown with its attempt and failure
     * flag. Otherwise a held submission is shown with its verdict. Otherwise nothing is shown.
     */
    val microCheckDisplay: StateFlow<McDisplay?> = combine(
        MicroCheckSource(voiceManager.latestSnapshot),
        _localMicroCheck,
        _deferredReveal,
        _microCheckPending,
        _mcMeta,
    ) { snapshotCheck, localCheck, deferred, hold, meta ->
        val live = liveCheckOf(snapshotCheck, localCheck, deferred, meta)
        // The attempt and submitFailed come from meta only when meta tracks this same check; for a
        // different id, the attempt reads 0 and the failure flag reads false.
        if (live != null) {
            McDisplay(
                live,
                if (meta.checkId == live.checkId) meta.attemptSeq else 0,
                null,
                meta.checkId == live.checkId && meta.submitFailed
            )
        } else if (hold != null) {
            // A hold is shown only when no check is live. For example, once a graded check is
            // suppressed, its hold shows the verdict until a timer releases it.
            McDisplay(hold.check, hold.attemptSeq, hold.verdict)
        } else {
            null
        }
    }.stateIn(scope, SharingStarted.Eagerly, null)

    // ── UI Experiment ──
    val uiExperiment = voiceManager.uiExperiment

    // ── Degraded indicator ──
    val degraded = DegradedSource(voiceManager.latestSnapshot)
        .stateIn(scope, SharingStarted.Eagerly, null)

    // ── Notebook Store ──
    val notebook: NotebookStore = NotebookStore()

    /**
     * Seeded with the gate for the current audio state, so the value is right before the first
     * mapped emission.
     */
    val revealGate = voiceManager.turnAudioState
        .map { revealGateFor(it) }
        .stateIn(scope, SharingStarted.Eagerly, revealGateFor(voiceManager.turnAudioState.value))

    // ── Student mic level ──
    private val _studentLevel = MutableStateFlow(0f)
    val studentLevel: StateFlow<Float> = _studentLevel.asStateFlow()
    private val _studentLastHotAtMs = MutableStateFlow(0L)
    /**
     * Changes only when setStudentLevel sees a level above 0.05.
     */
    val studentLastHotAtMs: StateFlow<Long> = _studentLastHotAtMs.asStateFlow()

    // ── Mastery Loop state ──
    internal val _isInMasteryLoop = MutableStateFlow(false)
    val isInMasteryLoop: StateFlow<Boolean> = _isInMasteryLoop.asStateFlow()

    /**
     * Reset to a new MasteryProgress on every startSession. readyForNext and submitAnswer decide
     * between single-question and multi-question loops from its streakRequired and maxQuestions.
     */
    internal val _masteryProgress = MutableStateFlow(MasteryProgress())
    val masteryProgress: StateFlow<MasteryProgress> = _masteryProgress.asStateFlow()

    internal val _currentQuestion = MutableStateFlow<MCQQuestion?>(null)
    val currentQuestion: StateFlow<MCQQuestion?> = _currentQuestion.asStateFlow()

    /**
     * Cleared by readyForNext, by the auto-resume recovery action, and by a turn.start that
     * carries no grade or whose known grade was not accepted.
     */
    internal val _lastGradeResult = MutableStateFlow<GradeResultEvent?>(null)
    val lastGradeResult: StateFlow<GradeResultEvent?> = _lastGradeResult.asStateFlow()

    internal val _showFeedback = MutableStateFlow(false)
    val showFeedback: StateFlow<Boolean> = _showFeedback.asStateFlow()

    internal val _remediationContent = MutableStateFlow<RemediationPlayEvent?>(null)
    val remediationContent: StateFlow<RemediationPlayEvent?> = _remediationContent.asStateFlow()

    /**
     * Reset to false on each startSession and readyForNext.
     */
    internal val _masteryLoopMastered = MutableStateFlow(false)
    val masteryLoopMastered: StateFlow<Boolean> = _masteryLoopMastered.asStateFlow()

    // ── Visual Script state ──
    internal val _pelteTro = MutableStateFlow<PelteTroEvent?>(null)
    val pelteTro: StateFlow<PelteTroEvent?> = _pelteTro.asStateFlow()

    // ── Card Complete state ──
    internal val _showCardComplete = MutableStateFlow<CardCompleteEvent?>(null)
    val showCardComplete: StateFlow<CardCompleteEvent?> = _showCardComplete.asStateFlow()

    // ── Hints state ──
    private val _currentHints = MutableStateFlow<List<String>>(emptyList())
    val currentHints: StateFlow<List<String>> = _currentHints.asStateFlow()
    private val _hintLevel = MutableStateFlow(0)
    val hintLevel: StateFlow<Int> = _hintLevel.asStateFlow()

    // ── Snapshot-synced whiteboard ──
    val whiteboardStore: SyncedWhiteboardStore = SyncedWhiteboardStore()

    // ── Avatar Conductor Store ──
    val conductorStore: ConductorStore = ConductorStore()

    // ── Sync Engine (timeline → beats and cues keyed to the TTS audio clock) ──
    val syncEngine: SyncEngine = SyncEngine()

    // ── SAC cues state ──
    private val _sacCues = MutableSharedFlow<SubBeatCue>(extraBufferCapacity = 16)
    /**
     * The tick loop publishes SAC cues with tryEmit, which never suspends. When 16 buffered cues
     * are still unread by a subscriber, tryEmit returns false and that cue is lost; with no
     * subscriber, cues are not kept.
     */
    val sacCues: SharedFlow<SubBeatCue> = _sacCues.asSharedFlow()

    // ── Session complete trigger ──
    internal val _sessionComplete = MutableStateFlow(false)
    /**
     * Set true by the sessionComplete and teachingComplete events and by both endSession paths.
     * isSessionActive treats true as inactive.
     */
    val sessionComplete: StateFlow<Boolean> = _sessionComplete.asStateFlow()
    internal val _sessionCompleteReason = MutableStateFlow<String?>(null)
    val sessionCompleteReason: StateFlow<String?> = _sessionCompleteReason.asStateFlow()

    /**
     * Filled in startSession from the websocket URL by swapping ws/wss for http/https and removing
     * either voice socket path.
     */
    internal var httpBaseUrl: String = ""

    // ── Speed ──
    internal val _currentSpeed = MutableStateFlow(0.85f)
    /**
     * Stays 0.85 until setInitialSpeed or setSpeed changes it.
     */
    val currentSpeed: StateFlow<Float> = _currentSpeed.asStateFlow()

    // ── Elapsed timer ──
    private val _elapsedSeconds = MutableStateFlow(0)
    val elapsedSeconds: StateFlow<Int> = _elapsedSeconds.asStateFlow()

    /** Per-MC funnel telemetry. */
    internal val mcFunnel = McFunnelTracker(
        surface = {
            val experiment = voiceManager.uiExperiment.value
            if (experiment.isPlayerLayout) experiment.mcSurface else "inline"
        },
        emit = { name, payload -> voiceManager.uiTelemetry.record(name, payload) }
    )

    /** Stall chip telemetry. */
    internal val stallChips = StallChipTracker(
        emit = { name, payload -> voiceManager.uiTelemetry.record(name, payload) }
    )

    /**
     * Each job launched here is cancelled before it is launched again, so at most one timer, beat
     * run, sync tick, hold timer, wedge timer and deferred fallback run at a time.
     */
    private var timerJob: Job? = null
    internal var beatJob: Job? = null
    internal var syncTickJob: Job? = null
    /**
     * pendingHoldJob releases a graded hold after 2.2s. pendingWedgeJob releases any hold after 6s
     * and can later mark an ungraded submission as failed.
     */
    private var pendingHoldJob: Job? = null
    private var pendingWedgeJob: Job? = null
    internal var deferredFallbackJob: Job? = null
    /** The mastery loop's wait before it moves on to its next question by itself (GradeResultCollector). */
    internal var autoAdvanceJob: Job? = null

    /** Check id and answer of the latest local submission. */
    @Volatile
    private var lastSubmission: Pair<String, String?>? = null

    /** Check id and attempt the student last produced an answer for. */
    @Volatile
    private var answeredAttempt: Pair<String, Int>? = null

    // Newest turn.start seq and newest snapshot clear seq seen for MCs.
    @Volatile
    private var lastMcTurnSeq = 0L
    /**
     * Raised by snapshots that carry no check. A turn frame whose server_seq falls below it is
     * treated as stale and its check is not mounted.
     */
    @Volatile
    private var lastMcClearSeq = 0L
    /**
     * The last mcSeqRebaseEpoch value acted on. A different epoch resets both seq marks once
     * (consumeRebaseEpochSync).
     */
    @Volatile
    private var lastSeenRebaseEpoch = 0

    /**
     * Runs after every property initialiser above, so the collectors it launches can already read
     * the combined flows.
     */
    init {
        collectEvents()
        // The level callback goes through setStudentLevel, which also stamps when the level was
        // last above 0.05.
        voiceManager.setOnStudentLevel { level -> setStudentLevel(level) }
        scope.launch {
            // Pushes every display value into McDisplayCollector, which gets this store, on the
            // store's scope.
            microCheckDisplay.collect(McDisplayCollector(this@SessionStore))
        }
        scope.launch {
            livenessLevel.collect(ConnectionHealthCollector(this@SessionStore))
        }
        // A student production credits the live check, or the deferred one when none is live, as
        // answered on its current attempt. That record is the evidence reduceTurnStartMicroCheck
        // needs before it accepts a grade.
        voiceManager.setOnStudentProduction {
            (liveCheckNow() ?: _deferredReveal.value?.first)?.let { noteAnswerProduced(it.checkId) }
        }
    }

    /**
     * Maps each recovery action from the health monitor onto a call to the state machine or the
     * voice manager.
     */
    private fun handleRecoveryAction(action: ConnectionHealthMonitor.RecoveryAction) {
        when (action) {
            ConnectionHealthMonitor.RecoveryAction.FORCE_TTS_IDLE -> {
                stateMachine.setTtsIdle()
            }
            ConnectionHealthMonitor.RecoveryAction.FORCE_CLEAR_THINKING -> {
                stateMachine.setKernelThinking(false)
            }
            ConnectionHealthMonitor.RecoveryAction.ABORT_CONNECTION -> {
                voiceManager.disconnect()
                // The error is set after the disconnect call.
                stateMachine.setError("Connection timed out")
            }
            ConnectionHealthMonitor.RecoveryAction.AUTO_RESUME_TEACHING -> {
                Log.d("SessionStore", "Health monitor: auto-resume (clearing stuck state)")
                // If stuck in MasteryLoop, clear local state to unblock
                if (_isInMasteryLoop.value) {
                    // All five mastery-loop fields go back to their idle values. Unlike
                    // readyForNext, this path does not call voiceManager.setInMasteryLoop(false).
                    _isInMasteryLoop.value = false
                    _currentQuestion.value = null
                    _showFeedback.value = false
                    _lastGradeResult.value = null
                    _remediationContent.value = null
                }
                stateMachine.setKernelThinking(false)
                voiceManager.resume()
            }
            // Only disconnects. Unlike ABORT_CONNECTION, it sets no error.
            ConnectionHealthMonitor.RecoveryAction.FULL_RECONNECT -> {
                voiceManager.disconnect()
            }
        }
    }

    // ── Collectors ──

    private fun collectEvents() {
        // Each source gets its own coroutine, so one collector that suspends does not hold up the
        // rest. latestSnapshot, rawSegmentJson, lastPlayedTurnId, connectionState,
        // studentInputDropped, teachingComplete and cardTransition are each collected more than
        // once.
        scope.launch {
            voiceManager.chatBullets.collect(SegmentListCollector(this@SessionStore))
        }
        scope.launch {
            voiceManager.segmentAdvance.collect(SegmentCollector(this@SessionStore))
        }
        scope.launch {
            voiceManager.lastPlayedTurnId.collect { stallChips.onTurnPlayed(it) }
        }
        scope.launch {
            voiceManager.pelteTro.collect { _pelteTro.value = it }
        }
        scope.launch {
            voiceManager.connectionState.collect { stallChips.onConnectionState(it) }
        }
        scope.launch {
            var lastView: SessionView? = null
            voiceManager.latestSnapshot.collect { view ->
                if (view != null && view !== lastView) {
                    lastView = view
                    // The current latestSnapshotFrameSeq is passed as the view's server seq. Null
                    // views and repeats of the same view object are skipped, so a null snapshot
                    // never clears a check.
                    reduceSnapshotMicroCheck(view, voiceManager.latestSnapshotFrameSeq.value)
                }
            }
        }
        scope.launch {
            voiceManager.rawSegmentJson.collect(McTurnStartCollector(this@SessionStore))
        }
        scope.launch {
            voiceManager.studentInputDropped.collect { stallChips.onInputDropped(it) }
        }
        // A dropped answer (the frame names its check) releases the submit hold and shows the retry.
        scope.launch {
            voiceManager.studentInputDropped.collect(SubmitFailedCollector(this@SessionStore))
        }
        scope.launch {
            // drop(1) skips the value the flow holds when collection starts. Both reducers also
            // call consumeRebaseEpochSync first, so whichever path sees a new epoch first resets
            // the seq marks, and the other then finds nothing to do.
            voiceManager.mcSeqRebaseEpoch.drop(1).collect { consumeRebaseEpochSync() }
        }
        scope.launch {
            voiceManager.latestSnapshot.collect { view ->
                view?.focalObject?.let { _persistentFocal.value = it }
            }
        }
        scope.launch {
            voiceManager.lastPlayedTurnId.collect(DeferredRevealCollector(this@SessionStore))
        }
        scope.launch {
            // A new MasteryConfigCollector is built for each loopEntered event and receives only
            // its config.
            voiceManager.loopEntered.collect { MasteryConfigCollector(this@SessionStore).emit(it.config) }
        }
        scope.launch {
            voiceManager.loopExited.collect(LoopExitedCollector(this@SessionStore))
        }
        scope.launch {
            voiceManager.questionPresent.collect {
                // A new question hides the feedback shown for the previous one.
                _currentQuestion.value = it.question
                _showFeedback.value = false
            }
        }
        scope.launch {
            voiceManager.latestSnapshot.collect(MasteryProgressCollector(this@SessionStore))
        }
        scope.launch {
            voiceManager.gradeResult.collect(GradeResultCollector(this@SessionStore))
        }
        scope.launch {
            voiceManager.remediationPlay.collect(RemediationCollector(this@SessionStore))
        }
        scope.launch {
            voiceManager.sessionComplete.collect {
                // The reason is written before the flag, so a collector reacting to
                // sessionComplete can already read the reason.
                _sessionCompleteReason.value = it.reason
                _sessionComplete.value = true
            }
        }
        scope.launch {
            // Any non-null code ends the MC funnel. endSession, endSessionFromBackground and
            // destroy also call mcFunnel.onSessionEnd.
            sessionErrorCode.collect { code -> if (code != null) mcFunnel.onSessionEnd() }
        }
        // teachingComplete has two collectors: this one only sets the completion flag, and the
        // next one hands the event to CardCompleteCollector.
        scope.launch {
            voiceManager.teachingComplete.collect { _sessionComplete.value = true }
        }
        scope.launch {
            voiceManager.teachingComplete.collect(CardCompleteCollector(this@SessionStore))
        }
        scope.launch {
            voiceManager.cardTransition.collect(CardTransitionCollector(this@SessionStore))
        }
        // The next card starts with no micro-check of the previous one.
        scope.launch {
            voiceManager.cardTransition.map { it.nextCardId }.collect(MicroCheckResetCollector(this@SessionStore))
        }
        scope.launch {
            voiceManager.ttsStarted.collect {
                // The audio clock is anchored at the local time this event is handled, before
                // TurnStartCollector runs.
                syncEngine.onTtsStart(currentTimeMillis())
                TurnStartCollector(this@SessionStore).emit(Unit)
            }
        }
        scope.launch {
            // The turn's measured length recalibrates the beats it left unfired before the reset.
            voiceManager.ttsEnded.collect {
                CalibrationCollector(this@SessionStore).emit(Unit)
                syncEngine.reset()
            }
        }
        scope.launch {
            // Every raw segment frame is offered to the sync engine as a timeline; two other
            // collectors read the same frames.
            voiceManager.rawSegmentJson.collect { syncEngine.loadTimeline(it) }
        }
        // Segment frames load the whiteboard, conductor and visual script.
        scope.launch {
            voiceManager.rawSegmentJson.collect(SessionStoreCollector(this@SessionStore))
        }
        // A paused or cancelled turn drops the notebook lines it had not reached.
        scope.launch {
            TurnPauseWatcherCollector(this@SessionStore).run()
        }
        scope.launch {
            voiceManager.lastPlayedTurnId.collect(NotebookTurnCollector(this@SessionStore))
        }
        // A reconnect resumes the beat clock; any other connection state stops it.
        scope.launch {
            voiceManager.connectionState.collect(ConnectionStateCollector(this@SessionStore))
        }
        scope.launch {
            // SeededMcCollector gets a fresh, empty Ref.ObjectRef (its element starts null) as a
            // mutable holder that belongs to this one collection.
            voiceManager.latestSnapshot.collect(SeededMcCollector(this@SessionStore, kotlin.jvm.internal.Ref.ObjectRef()))
        }
    }

    /**
     * Polls the sync engine every 16ms while it runs and dispatches fired
     * beats and cues to the conductor store.
     */
    internal fun startSyncEngineTick() {
        // Cancelling the previous tick first keeps a single loop polling the engine.
        syncTickJob?.cancel()
        syncTickJob = scope.launch {
            // The loop ends by itself once the engine stops running, so it has to be started again
            // after the engine runs again.
            while (isActive && syncEngine.isRunning) {
                val beats = syncEngine.beats
                val fired = mutableListOf<BeatMark>()
                val firedCues = mutableListOf<SubBeatCue>()
                var latestElapsed = 0L

                // Beats and cues fire only while the engine is playing and its anchor is above 0.
                if (syncEngine.isRunning && syncEngine.isPlaying && syncEngine.anchorMs > 0L) {
                    val elapsed = currentTimeMillis() - syncEngine.anchorMs
                    latestElapsed = elapsed
                    // At most one beat fires per tick. For example, with a 16ms tick, beats due at
                    // 100ms and 110ms fire on two successive ticks, the second one about 16ms
                    // late.
                    val nextBeatIdx = syncEngine.currentBeatIndex + 1
                    if (nextBeatIdx < beats.size) {
                        val nextBeat = beats[nextBeatIdx]
                        if (elapsed >= nextBeat.atMs) {
                            nextBeat.fired = true
                            syncEngine.currentBeatIndex = nextBeatIdx
                            fired.add(nextBeat)
                        }
                    }
                    // Cues are scanned in list order, and the scan stops at the first unfired cue
                    // that is not yet due, so a cue listed after a later one waits for it. For
                    // example, at elapsed 500 with cues at 200, 450 and 600, the 200 and 450 cues
                    // fire (if not fired before) and the scan stops at 600.
                    for (cue in syncEngine.cues) {
                        if (cue.fired) continue
                        if (cue.atMs > elapsed) break
                        cue.fired = true
                        firedCues.add(cue)
                    }
                }

                // Dispatch fired beats to ConductorStore
                for (beat in fired) {
                    Log.d("SessionStore", "SyncEngine beat[${beat.index}] fired at ${latestElapsed}ms")
                    conductorStore.fireBeatByIndex(beat.index)
                }

                // Dispatch fired sub-beat cues
                for (cue in firedCues) {
                    val targetKey = cue.targetKey
                    when (cue.type) {
                        CueType.HIGHLIGHT_SVG -> conductorStore.addSvgHighlight(targetKey)
                        CueType.REVEAL_GROUP -> conductorStore.revealGroup(targetKey)
                        // SAC cues are published on sacCues instead of being applied to the
                        // conductor store.
                        CueType.SAC -> _sacCues.tryEmit(cue)
                        CueType.CAMERA -> {
                            // A camera cue without a targetKeys list focuses on its single
                            // targetKey.
                            conductorStore.applyCameraFocus(cue.targetKeys ?: listOf(targetKey), cue.focusScale, cue.focusDurationMs)
                        }
                        else -> Unit
                    }
                }

                delay(16L) // ~60fps tick
            }
        }
    }

    /**
     * Cancels any earlier beat run so only one fires beats; the work is done by the top-level
     * autoFireBeats overload, which receives this store.
     */
    internal fun autoFireBeats(beats: List<Beat>) {
        beatJob?.cancel()
        beatJob = scope.launch {
            autoFireBeats(beats, this@SessionStore)
        }
    }

    // ── MicroCheck helpers ──

    /** The check that is renderable right now. */
    private fun liveCheckNow(): SnapshotMicroCheck? {
        // Reads the current values of the same inputs microCheckDisplay combines, so both agree on
        // which check is live.
        val view = voiceManager.latestSnapshot.value
        return liveCheckOf(view?.microCheck, _localMicroCheck.value, _deferredReveal.value, _mcMeta.value)
    }

    /** A check is hidden while it is deferred or after the student skipped it. */
    private fun liveCheckOf(
        snapshotCheck: SnapshotMicroCheck?,
        localCheck: SnapshotMicroCheck?,
        deferred: Pair<SnapshotMicroCheck, String>?,
        meta: McMeta,
    ): SnapshotMicroCheck? {
        // The snapshot check takes priority; the check mounted from a turn frame is used only when
        // the snapshot has none.
        val check = snapshotCheck ?: localCheck ?: return null
        // Deferral and suppression match by check id alone, so a suppressed id stays hidden even
        // when the snapshot sends that check again.
        if (deferred != null && check.checkId == deferred.first.checkId) return null
        if (meta.suppressedCheckId != null && check.checkId == meta.suppressedCheckId) return null
        return check
    }

    /**
     * Looks up a micro-concept name by id across every goal in the latest snapshot's plan. The
     * first match in goal order wins; a blank id, a missing plan or no match gives null.
     */
    internal fun mcTitleFor(checkId: String?): String? {
        if (checkId.isNullOrBlank()) return null
        val goals = voiceManager.latestSnapshot.value?.plan?.goals ?: return null
        for (g in goals) g.microConcepts.firstOrNull { it.microConceptId == checkId }?.let { return it.name }
        return null
    }

    /**
     * Shows [hold] as pending. With a verdict it is released after 2.2s; without
     * one, the hold is released after 6s and, if the check is still unanswered
     * 14s later on the same attempt, the submission is marked failed.
     */
    private fun armPendingHold(hold: McPendingHold) {
        // Both timers of any earlier hold are cancelled, so only the newest hold can release
        // itself.
        pendingHoldJob?.cancel()
        pendingWedgeJob?.cancel()
        _microCheckPending.value = hold
        // A graded hold is shown for 2.2s. compareAndSet leaves alone a newer hold that replaced
        // this one in the meantime.
        if (hold.verdict != null) {
            pendingHoldJob = scope.launch {
                delay(2200L)
                _microCheckPending.compareAndSet(hold, null)
            }
        }
        pendingWedgeJob = scope.launch {
            // For a graded hold, this second release does nothing when the 2.2s job has already
            // cleared it.
            delay(6000L)
            _microCheckPending.compareAndSet(hold, null)
            if (hold.verdict != null) return@launch
            // For an ungraded hold, the wedge check runs 20s after arming (6s + 14s).
            delay(14000L)
            // Gives up when another check is live, a new hold is showing, meta tracks another
            // check, the check has settled, or a new attempt has begun. Otherwise it marks the
            // submission failed and opens the next attempt.
            val live = liveCheckNow() ?: return@launch
            if (live.checkId != hold.check.checkId) return@launch
            if (_microCheckPending.value != null) return@launch
            val meta = _mcMeta.value
            if (meta.checkId != hold.check.checkId) return@launch
            if (meta.settled) return@launch
            if (meta.attemptSeq != hold.attemptSeq) return@launch
            // The condition is tested again inside update because meta can change between the read
            // above and this write. For example, attempt 0 becomes attempt 1 with submitFailed
            // true.
            _mcMeta.update { m ->
                if (m.checkId == hold.check.checkId && m.attemptSeq == hold.attemptSeq) {
                    m.copy(attemptSeq = m.attemptSeq + 1, settled = false, submitFailed = true)
                } else {
                    m
                }
            }
        }
    }

    /**
     * Both timers are cancelled along with the clear, so neither one acts on this hold later.
     */
    private fun clearPendingHold() {
        pendingHoldJob?.cancel()
        pendingWedgeJob?.cancel()
        _microCheckPending.value = null
    }

    /**
     * A check that meta does not track counts as attempt 0.
     */
    private fun attemptSeqFor(checkId: String): Int {
        val meta = _mcMeta.value
        return if (meta.checkId == checkId) meta.attemptSeq else 0
    }

    /** Record that the student produced an answer for [checkId] on its current attempt. */
    private fun noteAnswerProduced(checkId: String) {
        // Blank ids are ignored. A new answer replaces the previous evidence, so only the latest
        // check and attempt count.
        if (checkId.isBlank()) return
        answeredAttempt = Pair(checkId, attemptSeqFor(checkId))
    }

    /**
     * Evidence has to match both the id and the attempt: an answer given on attempt 0 does not
     * earn a grade for attempt 1.
     */
    private fun hasAnswerEvidence(checkId: String, attemptSeq: Int): Boolean {
        val attempt = answeredAttempt ?: return false
        return attempt.first == checkId && attempt.second == attemptSeq
    }

    /**
     * Unlike hasAnswerEvidence, this ignores the attempt number.
     */
    internal fun hasAnswerEvidenceForCheck(checkId: String): Boolean =
        !checkId.isBlank() && answeredAttempt?.first == checkId

    private fun consumeRebaseEpochSync() {
        // Acts once per new epoch: resetting both seq marks means later frames are compared only
        // with seq values seen after the change.
        val epoch = voiceManager.mcSeqRebaseEpoch.value
        if (epoch != lastSeenRebaseEpoch) {
            lastSeenRebaseEpoch = epoch
            onMcSeqRebase()
        }
    }

    /**
     * Clears the deferred check when its turn's audio anchor never shows up, or
     * once the (speed-scaled) audio duration has elapsed. Paused time restarts
     * the countdown.
     */
    private suspend fun runDeferredRevealFallback(turnId: String, durationMs: Long, speechSpeed: Float? = null) {
        // Waits for the turn's audio anchor for up to the clamped duration plus 15s. For example,
        // 8000ms waits at most 23s, and any duration above 120000ms waits 135s.
        val anchored = withTimeoutOrNull(durationMs.coerceIn(0L, 120_000L) + 15_000L) {
            voiceManager.turnAudioAnchor.first { anchoredTurnMatches(it, turnId) }
        }
        // The anchor never arrived, so the deferral is dropped, but only if it still belongs to
        // this turn.
        if (anchored == null) {
            if (_deferredReveal.value?.second == turnId) _deferredReveal.value = null
            return
        }
        val speed = (speechSpeed ?: 1.0f).coerceIn(0.5f, 2.0f)
        val clampedMs = durationMs.coerceIn(0L, 120_000L)
        // The budget is at least 2s of audio, divided by the clamped speech speed, plus 3s. For
        // example, 6000ms at 1.5x gives 4000 + 3000 = 7000ms, and 500ms at 1.0x gives 2000 + 3000
        // = 5000ms.
        val budgetMs = (clampedMs.coerceAtLeast(2000L) / speed).toLong() + 3000L
        var remainingMs = budgetMs
        // deferredRevealFallbackCheck decides whether to keep waiting; it is told whether the
        // deferral has already moved off this turn.
        while (deferredRevealFallbackCheck(revealReceived = _deferredReveal.value?.second != turnId)) {
            if (remainingMs <= 0L) {
                if (_deferredReveal.value?.second == turnId) _deferredReveal.value = null
                return
            }
            if (voiceManager.isPaused.value) {
                voiceManager.isPaused.first { !it }
                remainingMs = budgetMs
            } else {
                // Counts down in steps of at most 200ms, so a pause or a cleared deferral is
                // noticed within about 200ms.
                val step = minOf(200L, remainingMs)
                delay(step)
                remainingMs -= step
            }
        }
    }

    /** Stable page key for receipts: the active MC's page if present, else the active page. */
    private fun receiptPageKey(): String {
        val cur = notebook.state.value
        // The active MC id becomes the key only when the notebook already has a page with that
        // key; otherwise the active page is used, then "main".
        return activeMcId.value?.takeIf { id -> cur.pages.any { it.key == id } }
            ?: cur.activeKey ?: "main"
    }

    // ── Public API ──

    /** Record a structured UI telemetry event via voiceManager.uiTelemetry. */
    fun recordUiEvent(name: String, payload: Map<String, Any?> = emptyMap()) {
        voiceManager.uiTelemetry.record(name, payload)
    }

    fun noteMicroCheckInteract(checkId: String? = null) {
        mcFunnel.onInteract(checkId)
    }

    /**
     * Blank ids are ignored. The funnel, the stored answer and the evidence are always recorded,
     * but a pending hold is armed only when the submitted id is the live check.
     */
    fun markMicroCheckSubmitted(checkId: String, answer: String?) {
        if (checkId.isBlank()) return
        mcFunnel.onSubmitted(checkId)
        lastSubmission = Pair(checkId, answer)
        noteAnswerProduced(checkId)
        // A new submission clears any earlier failure flag before the hold is armed.
        _mcMeta.update { if (it.submitFailed) it.copy(submitFailed = false) else it }
        val check = liveCheckNow()
        if (check != null && check.checkId == checkId) {
            val meta = _mcMeta.value
            // The hold carries the current attempt and no verdict, so the wedge timer can later
            // mark it failed.
            armPendingHold(McPendingHold(check, if (meta.checkId == check.checkId) meta.attemptSeq else 0, null))
        }
    }

    internal fun onMcSeqRebase() {
        lastMcTurnSeq = 0L
        lastMcClearSeq = 0L
    }

    /**
     * Handles a dropped submission in two steps: first it may forget the answer evidence, then it
     * may release an ungraded hold and open a retry.
     */
    internal fun onMicroCheckSubmitFailed(checkId: String?) {
        val attempt = answeredAttempt
        if (attempt != null) {
            val pending = _microCheckPending.value
            // Evidence is kept when the hold for that check already has a verdict, when meta shows
            // that check settled, or when the drop names a different check; a null id matches any
            // check.
            if (pending?.verdict == null || pending.check.checkId != attempt.first) {
                val meta = _mcMeta.value
                if ((meta.checkId != attempt.first || !meta.settled) && (checkId == null || checkId == attempt.first)) {
                    answeredAttempt = null
                }
            }
        }
        val pending = _microCheckPending.value
        if (pending != null && pending.verdict == null) {
            // A null id falls back to the pending check, so a drop that names no check releases
            // whatever ungraded hold is showing.
            val id = checkId ?: pending.check.checkId
            // compareAndSet makes sure only the hold read above is released and the retry is
            // opened once.
            if (id == pending.check.checkId && _microCheckPending.compareAndSet(pending, null)) {
                lastSubmission = null
                // For example, attempt 0 becomes attempt 1 with submitFailed true, which
                // microCheckDisplay shows as the retry.
                _mcMeta.update { m ->
                    if (m.checkId == id) m.copy(attemptSeq = m.attemptSeq + 1, settled = false, submitFailed = true) else m
                }
            }
        }
    }

    /**
     * Reduces one snapshot's check. An empty snapshot can unmount the locally mounted check, and a
     * present check resets or advances meta.
     */
    internal fun reduceSnapshotMicroCheck(view: SessionView, serverSeq: Long) {
        consumeRebaseEpochSync()
        val microCheck = view.microCheck
        if (microCheck == null) {
            // The newest clear seq is recorded even when nothing is unmounted, so
            // reduceTurnStartMicroCheck can treat older turn frames as stale; seq 0 is ignored.
            if (serverSeq > 0L) lastMcClearSeq = maxOf(lastMcClearSeq, serverSeq)
            // The local check is dropped only when the clear is newer than the last turn.start.
            // For example, after a turn.start at seq 40, a clear at seq 39 keeps the local check
            // and a clear at seq 41 removes it.
            if (serverSeq > lastMcTurnSeq && (_localMicroCheck.value != null || _deferredReveal.value != null)) {
                deferredFallbackJob?.cancel()
                _localMicroCheck.value = null
                _deferredReveal.value = null
            }
        } else {
            // A new check id resets meta, to attempt 1 if it opens as retry_open and 0 otherwise.
            // The same id in retry_open raises attempt 0 to 1 and leaves higher attempts alone.
            // suppressedCheckId is carried over unchanged in every case.
            _mcMeta.update { meta ->
                if (meta.checkId != microCheck.checkId) {
                    meta.copy(
                        checkId = microCheck.checkId,
                        attemptSeq = if (microCheck.status == "retry_open") 1 else 0,
                        settled = false,
                        submitFailed = false
                    )
                } else if (microCheck.status == "retry_open" && meta.attemptSeq < 1) {
                    meta.copy(attemptSeq = 1)
                } else {
                    meta
                }
            }
        }
    }

    /**
     * Applies a raw turn frame: grades carried in its metadata resolve the
     * checked MC only when a local answer exists for that attempt, and a new
     * micro_check is mounted, optionally deferred until the turn's audio ends.
     */
    internal fun reduceTurnStartMicroCheck(rawObj: JsonObject) {
        fun strField(obj: JsonObject, key: String): String? = (obj[key] as? JsonPrimitive)?.contentOrNull

        // Applies any epoch change first, so the seq comparisons below use marks that have been
        // reset.
        consumeRebaseEpochSync()
        val isTurnStart = strField(rawObj, "type") == "turn.start"
        val turnId = strField(rawObj, "turn_id") ?: ""
        // A missing or non-numeric server_seq counts as 0, which never raises lastMcTurnSeq and
        // never makes a check stale.
        val serverSeq = (rawObj["server_seq"] as? JsonPrimitive)?.longOrNull ?: 0L
        val metadata = rawObj["metadata"] as? JsonObject
        val gradedCorrect = (metadata?.get("graded_correct") as? JsonPrimitive)?.booleanOrNull
        val gradedCheckId = metadata?.let { strField(it, "graded_check_id") } ?: ""
        // Only a readable true counts; a missing or unreadable value reads as false.
        val keepCheckOpen = (metadata?.get("keep_check_open") as? JsonPrimitive)?.booleanOrNull == true
        val gradedCorrectAnswer = metadata?.let { strField(it, "graded_correct_answer") }

        val mcObj = rawObj["micro_check"] as? JsonObject
        // A micro_check without a non-blank check_id is ignored; check_type defaults to
        // choose_one, and options that are not primitives are skipped.
        val check: SnapshotMicroCheck? = if (mcObj != null) {
            val checkId = strField(mcObj, "check_id") ?: ""
            if (checkId.isBlank()) {
                null
            } else {
                val checkType = strField(mcObj, "check_type") ?: "choose_one"
                val prompt = strField(mcObj, "prompt") ?: ""
                val options = (mcObj["options"] as? JsonArray)
                    ?.mapNotNull { (it as? JsonPrimitive)?.content }
                    ?: emptyList()
                SnapshotMicroCheck(checkId, checkType, prompt, options)
            }
        } else {
            null
        }

        // Any fallback timer for an earlier deferral stops here; a new one is launched below only
        // if this frame defers again.
        deferredFallbackJob?.cancel()
        if (isTurnStart) lastMcTurnSeq = maxOf(lastMcTurnSeq, serverSeq)
        // live is read before meta changes below, so it reflects the state the frame arrived into,
        // with suppression still in effect.
        val live = liveCheckNow()

        // The grade targets a check we know about (live, incoming or pending).
        val gradesKnownCheck = gradedCorrect != null && !gradedCheckId.isBlank() &&
            (gradedCheckId == live?.checkId ||
                gradedCheckId == check?.checkId ||
                gradedCheckId == _microCheckPending.value?.check?.checkId)
        // A wrong grade with keep_check_open leaves the check open for a retry.
        val resolvesCheck = gradesKnownCheck && (gradedCorrect == true || !keepCheckOpen)

        // Every frame lifts suppression. A new check id starts fresh meta. A wrong grade kept open
        // on this check opens the next attempt. An ungraded frame that sends a settled check again
        // reopens it as a new attempt.
        val meta = _mcMeta.updateAndGet { current ->
            val base = current.copy(suppressedCheckId = null)
            if (check == null) {
                base
            } else if (base.checkId != check.checkId) {
                McMeta(checkId = check.checkId)
            } else if (gradesKnownCheck && !resolvesCheck && gradedCheckId == check.checkId) {
                base.copy(attemptSeq = base.attemptSeq + 1, settled = false, submitFailed = false)
            } else if (!gradesKnownCheck && base.settled) {
                base.copy(attemptSeq = base.attemptSeq + 1, settled = false, submitFailed = false)
            } else {
                base
            }
        }

        // Evidence is looked up for the graded id on its current attempt, or on attempt 0 when
        // meta tracks another check.
        val attemptSeq = if (meta.checkId == gradedCheckId) meta.attemptSeq else 0
        val hasEvidence = hasAnswerEvidence(gradedCheckId, attemptSeq)
        // A resolving grade is accepted only with local answer evidence for that attempt;
        // otherwise it is logged, recorded as mc_grade_unsubmitted and dropped.
        val acceptGrade = resolvesCheck && hasEvidence
        if (resolvesCheck && !hasEvidence) {
            val evidenceId = answeredAttempt?.first ?: "none"
            val evidenceAttempt = answeredAttempt?.second ?: -1
            Log.w(
                "SessionStore",
                "A8 unearned grade DROPPED: check=$gradedCheckId attempt=$attemptSeq correct=$gradedCorrect" +
                    " turn=$turnId \u2014 no local submission (evidence=$evidenceId@$evidenceAttempt)"
            )
            recordUiEvent(
                "mc_grade_unsubmitted",
                mapOf(
                    "mc_id" to gradedCheckId,
                    "attempt" to attemptSeq,
                    "graded_correct" to (gradedCorrect == true),
                    "evidence_id" to answeredAttempt?.first
                )
            )
        }

        if (gradesKnownCheck) {
            if (acceptGrade) {
                // The verdict attaches to the live check, or to the held submission when nothing
                // is live; with neither matching the graded id, any hold is cleared.
                val target = live ?: _microCheckPending.value?.check
                if (target != null && target.checkId == gradedCheckId) {
                    val targetSeq = if (meta.checkId == target.checkId) meta.attemptSeq else 0
                    val submission = lastSubmission?.takeIf { it.first == gradedCheckId }
                    // The answer submitted locally for the graded id wins over the check's own
                    // chosenAnswer.
                    val chosenAnswer = submission?.second ?: target.chosenAnswer
                    val verdict = McVerdict(gradedCheckId, gradedCorrect == true, gradedCorrectAnswer, chosenAnswer)
                    armPendingHold(McPendingHold(target, targetSeq, verdict))
                } else {
                    clearPendingHold()
                }
                // The graded id is suppressed so it stops rendering while the hold shows the
                // verdict; settled is set, and the failure flag cleared, only when meta tracks
                // that id.
                _mcMeta.update { m ->
                    m.copy(
                        suppressedCheckId = gradedCheckId,
                        settled = m.checkId == gradedCheckId,
                        submitFailed = if (m.checkId == gradedCheckId) false else m.submitFailed
                    )
                }
                lastSubmission = null
            } else if (!resolvesCheck) {
                clearPendingHold()
                lastSubmission = null
            }
        } else if (check != null) {
            // A frame with a new check and no known grade releases a hold for a different check; a
            // hold on the same check stays.
            val pendingId = _microCheckPending.value?.check?.checkId
            if (pendingId != null && pendingId != check.checkId) clearPendingHold()
        }

        // A check from a turn older than the latest snapshot clear is stale.
        val staleCheck = serverSeq >= 1L && serverSeq < lastMcClearSeq && check != null
        // Mounts the frame's check unless its grade was just accepted or it is stale; otherwise
        // both the local check and the deferral are cleared. For example, with lastMcClearSeq 50,
        // serverSeq 48 is stale, and serverSeq 0 never is.
        if (!acceptGrade && check != null && !staleCheck) {
            // Deferral needs the on_audio_complete mode, a turn id, and a check that is not
            // already live, so a check already on screen is not hidden by its own frame.
            val deferReveal = strField(rawObj, "micro_check_reveal") == "on_audio_complete" &&
                turnId.isNotBlank() && live?.checkId != check.checkId
            _localMicroCheck.value = check
            _deferredReveal.value = if (deferReveal) Pair(check, turnId) else null
            if (deferReveal) {
                // audio_duration_ms is parsed as a number and truncated, so 4321.7 becomes 4321. A
                // missing or unparseable value gives 0, which the fallback still raises to its 2s
                // floor.
                val durMs = (rawObj["audio_duration_ms"] as? JsonPrimitive)?.content?.toDoubleOrNull()?.toLong() ?: 0L
                val speechSpeed = (rawObj["speech_speed"] as? JsonPrimitive)?.content?.toFloatOrNull()
                // Launched after the deferral is stored, so the fallback's first check already
                // sees it.
                deferredFallbackJob = scope.launch {
                    runDeferredRevealFallback(turnId, durMs, speechSpeed)
                }
            }
        } else {
            _localMicroCheck.value = null
            _deferredReveal.value = null
        }
        // On turn.start, the last mastery-loop grade is cleared when the frame carries no grade,
        // or carries a grade for a known check that was not accepted.
        if (isTurnStart && _lastGradeResult.value != null && (gradedCorrect == null || gradesKnownCheck && !acceptGrade)) {
            _lastGradeResult.value = null
        }
    }

    /**
     * scope.cancel runs last, after the voice manager is destroyed; once it has run, nothing
     * launched on this store does any more work.
     */
    fun destroy() {
        healthMonitor.stop()
        timerJob?.cancel()
        beatJob?.cancel()
        syncTickJob?.cancel()
        syncEngine.reset()
        mcFunnel.onSessionEnd()
        voiceManager.destroy()
        scope.cancel()
    }

    /**
     * Unlike destroy, this keeps the scope and its collectors alive: it only stops the monitor and
     * timer, disconnects, and flags the session complete.
     */
    fun endSession() {
        healthMonitor.stop()
        timerJob?.cancel()
        mcFunnel.onSessionEnd()
        voiceManager.disconnect()
        _sessionComplete.value = true
    }

    /**
     * Same steps as endSession, except that the manager is asked to stop and disconnect.
     */
    fun endSessionFromBackground() {
        Log.d("SessionStore", "endSessionFromBackground")
        healthMonitor.stop()
        timerJob?.cancel()
        mcFunnel.onSessionEnd()
        voiceManager.stopAndDisconnect()
        _sessionComplete.value = true
    }

    fun askDoubt() {
        voiceManager.enterQA()
    }

    fun exitQA() {
        voiceManager.exitQA()
    }

    fun enterQAWhiteboardTab() {
        // exitQAWhiteboardTab only switches back to main and leaves this diagram loaded.
        whiteboardStore.loadDiagram("qa-board", JsonObject(emptyMap()))
        whiteboardStore.setActiveTab("qa-board")
    }

    fun exitQAWhiteboardTab() {
        whiteboardStore.setActiveTab("main")
    }

    fun clearDroppedUtteranceNotice() {
        voiceManager.clearDroppedUtteranceNotice()
    }

    fun continueToNextCard() {
        // Clears the card-complete event and both boards before resuming the manager.
        _showCardComplete.value = null
        whiteboardStore.clearBoard()
        conductorStore.reset()
        voiceManager.resume()
    }

    fun interrupt() {
        voiceManager.interrupt()
    }

    fun rejoin() = voiceManager.rejoin()

    fun isAlwaysListenEnabled(): Boolean = voiceManager.isAlwaysListenEnabled()

    fun isMicMuted(): Boolean = voiceManager.isMicMutedValue()

    fun isTerminallyClosed(): Boolean = voiceManager.isTerminallyClosed()

    /**
     * A completed session is inactive. While disconnected, IDLE and ERROR are also inactive, and
     * any other voice state counts as active.
     */
    fun isSessionActive(): Boolean {
        if (_sessionComplete.value) return false
        if (!voiceManager.isConnected()) {
            val state = voiceState.value
            if (state == VoiceState.IDLE || state == VoiceState.ERROR) return false
        }
        return true
    }

    /**
     * Returns null until a session id exists; the segment index defaults to 0 and the timestamp is
     * taken at call time.
     */
    fun getSessionSnapshot(): SessionSnapshot? {
        val id = _sessionId.value
        if (id.isBlank()) return null
        return SessionSnapshot(
            id,
            _conceptName.value,
            _subject.value,
            _currentSegment.value?.segmentIndex ?: 0,
            _totalSegments.value,
            _elapsedSeconds.value,
            _masteryProgress.value.totalAttempted,
            _masteryProgress.value.totalCorrect,
            currentTimeMillis()
        )
    }

    fun pause() {
        voiceManager.pause()
    }

    fun pauseForBackground() {
        Log.d("SessionStore", "pauseForBackground")
        voiceManager.pauseForBackground()
    }

    fun pauseForTransientFocusLoss() {
        Log.d("SessionStore", "pauseForTransientFocusLoss")
        voiceManager.pauseForTransientFocusLoss()
    }

    /** App returns to foreground → resume. */
    fun resumeFromBackground() {
        Log.d("SessionStore", "resumeFromBackground")
        voiceManager.resume()
    }

    fun readyForNext() {
        // Cancels the loop's auto-advance wait so it cannot fire after this manual advance.
        autoAdvanceJob?.cancel()
        // A single-question loop ends here; otherwise ask the backend for the next question.
        val mp = _masteryProgress.value
        // For example, streakRequired 3 or maxQuestions 5 counts as multi-question, while both at
        // 1 leaves the loop locally without asking for another question.
        val multiQuestion = mp.streakRequired > 1 || mp.maxQuestions > 1
        _showFeedback.value = false
        _lastGradeResult.value = null
        _remediationContent.value = null
        _masteryLoopMastered.value = false
        _currentQuestion.value = null
        if (!multiQuestion) {
            _isInMasteryLoop.value = false
            voiceManager.setInMasteryLoop(false)
            return
        }
        // Hints are cleared only on the multi-question path; a single-question exit keeps them.
        clearHints()
        voiceManager.readyForNext()
    }

    fun requestHint(hint: String) {
        // Appends to a copy, so the StateFlow receives a new list. The level is the number of
        // hints held, so the third call sets level 3.
        val hints = _currentHints.value.toMutableList()
        hints.add(hint)
        _currentHints.value = hints
        _hintLevel.value = hints.size
    }

    fun clearHints() {
        _currentHints.value = emptyList()
        _hintLevel.value = 0
    }

    /**
     * Returns every micro-check input, timer, piece of evidence and seq mark to its start state;
     * startSession calls it on every start.
     */
    internal fun resetMicroCheckState() {
        deferredFallbackJob?.cancel()
        pendingHoldJob?.cancel()
        pendingWedgeJob?.cancel()
        _localMicroCheck.value = null
        _deferredReveal.value = null
        _microCheckPending.value = null
        // Default meta also lifts any suppression.
        _mcMeta.value = McMeta()
        lastSubmission = null
        answeredAttempt = null
        lastMcTurnSeq = 0L
        lastMcClearSeq = 0L
    }

    fun resume() {
        voiceManager.resume()
    }

    fun setAlwaysListen(enabled: Boolean) {
        voiceManager.setAlwaysListen(enabled)
    }

    fun setInitialSpeed(speed: Float) {
        _currentSpeed.value = speed
        voiceManager.setInitialSpeed(speed)
    }

    fun setMicMuted(muted: Boolean) = voiceManager.setMicMuted(muted)

    fun setSpeed(speed: Float) {
        _currentSpeed.value = speed
        voiceManager.setSpeed(speed)
    }

    /** Stores the student's mic level and the last time it was above the hot threshold. */
    fun setStudentLevel(level: Float) {
        _studentLevel.value = level
        // Levels at or below 0.05 leave the timestamp unchanged.
        if (level > 0.05f) _studentLastHotAtMs.value = currentTimeMillis()
    }

    /** Skips this check when it is the live one (the segment screen's Skip). */
    fun skipMicroCheck(check: SnapshotMicroCheck) { if (liveCheckNow()?.checkId == check.checkId) skipMicroCheck() }

    /** Takes the check up again after its verdict: the verdict hold goes and its options open again. */
    fun retryMicroCheck(check: SnapshotMicroCheck) {
        // Only records an interaction and clears the hold; meta, evidence and suppression are
        // untouched.
        noteMicroCheckInteract(check.checkId)
        clearPendingHold()
    }

    /** Skips the live MicroCheck and keeps it suppressed while it is replayed. */
    fun skipMicroCheck() {
        // With nothing live, only a leftover hold is cleared and nothing is sent.
        val check = liveCheckNow()
        if (check == null) {
            if (_microCheckPending.value != null) clearPendingHold()
            return
        }
        val checkId = check.checkId
        mcFunnel.onSkip(checkId)
        // Sends skip straight to voiceManager.utterance, so this store's utterance evidence
        // marking is not run.
        voiceManager.utterance("skip")
        deferredFallbackJob?.cancel()
        pendingHoldJob?.cancel(); pendingWedgeJob?.cancel()
        _localMicroCheck.value = null
        _deferredReveal.value = null
        _microCheckPending.value = null
        lastSubmission = null
        answeredAttempt = null
        // The id stays suppressed until the next turn frame lifts suppression, so snapshots that
        // send it again stay hidden.
        _mcMeta.update { it.copy(suppressedCheckId = checkId) }
        if (voiceManager.uiExperiment.value.isPlayerLayout) {
            // The receipt is written only in the player layout, and any exception from the
            // notebook is swallowed so the skip itself still completes.
            try {
                notebook.appendReceipt(
                    receiptPageKey(),
                    CheckReceipt(checkId, "skipped", receiptSummary("skipped"))
                )
            } catch (_: Exception) {}
        }
    }

    fun startSession(
        wsUrl: String,
        token: String,
        sessionId: String,
        conceptName: String,
        subject: String,
        cardId: String = "",
        imageUrl: String? = null,
        goalIndex: Int = 0,
        userId: String = ""
    ) {
        // A non-blank id equal to the current one counts as a resume, which keeps the elapsed time
        // and the notebook; mastery, micro-check state and the error are reset either way.
        val isResume = sessionId.isNotBlank() && sessionId == _sessionId.value
        _sessionId.value = sessionId
        _conceptName.value = conceptName
        _subject.value = subject
        if (!isResume) {
            _elapsedSeconds.value = 0
            notebook.clear()
            // The notebook is restored only when both a user id and a card id are given.
            if (userId.isNotBlank() && cardId.isNotBlank()) {
                notebook.restore(userId, cardId)
            }
        }
        _masteryProgress.value = MasteryProgress()
        _masteryLoopMastered.value = false
        resetMicroCheckState()
        // A new start is not covered by an earlier start's refusal.
        stateMachine.clearError()
        // Derive httpBaseUrl from wsUrl
        httpBaseUrl = wsUrl
            .replace("wss://", "https://")
            .replace("ws://", "http://")
            .replace("/api/v2/voice/ws", "")
            .replace("/api/voice-sdk/ws", "")
        voiceManager.setCardId(cardId)
        voiceManager.setConceptName(conceptName)
        // cardId is passed both as the card id and as the concept id.
        voiceManager.setConceptId(cardId)
        voiceManager.setGoalId(goalIndex)
        voiceManager.setFirstSegmentImageUrl(imageUrl)
        voiceManager.connect(wsUrl, token, sessionId)

        // The health monitor watches voiceState from here until endSession,
        // endSessionFromBackground or destroy stops it.
        healthMonitor.start(scope, voiceState)

        // Start elapsed timer
        timerJob?.cancel()
        // Ticks every 1000ms in any state, so the count moves in whole seconds, and a state change
        // in the middle of a second is only seen at the next tick.
        timerJob = scope.launch {
            while (isActive) {
                delay(1000L)
                if (voiceState.value != VoiceState.IDLE && voiceState.value != VoiceState.ERROR) {
                    // Seconds count only while the voice state is not IDLE or ERROR. Only this
                    // coroutine counts up; a new (not resumed) session's start sets 0.
                    _elapsedSeconds.value += 1
                }
            }
        }
    }

    fun submitAnswer(answer: String) {
        // Does nothing without a current question; evidence is recorded under the question id
        // before the answer is sent.
        val qId = _currentQuestion.value?.questionId ?: return
        val prog = _masteryProgress.value
        // Single-question means both limits are at most 1, the exact opposite of readyForNext's
        // multi-question test.
        val isSingleQuestion = prog.streakRequired <= 1 && prog.maxQuestions <= 1
        noteAnswerProduced(qId)
        voiceManager.submitAnswer(qId, answer, 0.0f, isSingleQuestion)
    }

    fun toggleMicMute() = voiceManager.toggleMicMute()

    fun toggleMute() = voiceManager.toggleMute()

    fun toggleStudentMic() = voiceManager.toggleStudentMic()

    /** Sends the trimmed text and marks the live or deferred check as answered. */
    fun utterance(text: String) {
        // Trims first, so whitespace-only text sends nothing and marks nothing.
        val t = text.trim()
        if (t.isEmpty()) return
        (liveCheckNow() ?: _deferredReveal.value?.first)?.let { noteAnswerProduced(it.checkId) }
        voiceManager.utterance(t)
    }

    /**
     * Per-MC lifecycle metadata.
     *
     *   - [checkId]: the displayed MC id.
     *   - [attemptSeq]: attempt counter; `retry_open` raises it to 1 when it is 0.
     *   - [suppressedCheckId]: a check id that must not be rendered (skipped or graded).
     *   - [settled]: the check received its final grade.
     *   - [submitFailed]: the last submission for [checkId] failed.
     */
    data class McMeta(
        val checkId: String? = null,
        val attemptSeq: Int = 0,
        val suppressedCheckId: String? = null,
        val settled: Boolean = false,
        val submitFailed: Boolean = false,
    )

    /** A submitted check shown as pending; [verdict] is null until it is graded. */
    data class McPendingHold(
        val check: SnapshotMicroCheck,
        val attemptSeq: Int,
        val verdict: McVerdict?,
    )
}
