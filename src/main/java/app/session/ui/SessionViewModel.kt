package app.session.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.review.SessionScreens
import app.session.SessionLifecycle
import app.session.SessionObserver
import com.beltedex.android.LessonForegroundService
import com.beltedex.shared.mastery.MasteryScore
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.util.VoiceCallAudioMode
import com.beltedex.shared.util.currentTimeMillis
import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import app.learn.LessonPhase
import app.navigation.routes.VoiceSessionStarter
import app.repo.BelteDexRepo
import app.session.ApiConfig
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.voice.ConnectionHealthMonitor
import com.beltedex.shared.voice.Recommendation
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Holds one SessionStore and publishes it through SessionScreens. Audio mode, the foreground
 * service and the observer job are shared across the process, so onCleared releases them only if
 * no newer store has taken over.
 */
class SessionViewModel(app: Application) : AndroidViewModel(app) {
    val sessionStore = SessionStore(VoiceSessionManager(VoiceStateMachine()))

    /**
     * Latest event from events or newNotesEvents, or null before the first one. As a StateFlow it
     * does not re-emit a value equal to the current one.
     */
    private val _pendingEvent = MutableStateFlow<Any?>(null)
    val pendingEvent = _pendingEvent
    internal var networkCallback: ConnectivityManager.NetworkCallback? = null

    internal var reconnectJob: Job? = null
    @Volatile internal var reconnecting = false

    @Volatile internal var retryCount = 0
    /**
     * Written from the connectivity callback thread; stays 0 until the first network event.
     */
    @Volatile internal var lastNetworkEventMs = 0L

    init {
        SessionScreens.sessionStore = sessionStore
        // Audio mode, foreground service and observers belong to the process-wide
        // SessionLifecycle scope, not to this ViewModel.
        VoiceCallAudioMode.enter()
        SessionLifecycle.appContext?.let { context ->
            context.startForegroundService(Intent(context, LessonForegroundService::class.java))
        }
        // Cancel any observer left from an earlier session first, so observerJob only ever refers
        // to the observer for the current store.
        SessionLifecycle.observerJob?.cancel()
        // Launched in SessionLifecycle.scope, not viewModelScope, so clearing the ViewModel does
        // not stop it; onCleared cancels it explicitly.
        SessionLifecycle.observerJob = SessionLifecycle.scope.launch {
            SessionObserver(
                sessionStore = sessionStore,
                scope = this,
            )
        }
        sessionStore.voiceManager.clientAppVersion = "1.12.0"

        // Track connectivity changes; the callback is unregistered in onCleared.
        viewModelScope.launch {
            // With no ConnectivityManager, tracking is skipped and networkCallback stays null, so
            // unregisterNetwork does nothing.
            val manager = getApplication<Application>()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return@launch
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Only the time of the last change is kept; gaining and losing a network both
                    // count as events.
                    lastNetworkEventMs = currentTimeMillis()
                }

                override fun onLost(network: Network) {
                    lastNetworkEventMs = currentTimeMillis()
                }
            }
            // Stored before registering so onCleared can unregister it. If registration throws, it
            // is reset so unregisterNetwork skips it.
            networkCallback = callback
            try {
                manager.registerDefaultNetworkCallback(callback)
            } catch (e: Exception) {
                // Without connectivity updates the session still runs.
                networkCallback = null
            }
        }

        // This collector and the one below write to the same slot. An event that has not been read
        // yet is replaced by the next one from either stream.
        viewModelScope.launch {
            sessionStore.events.collect { event ->
                _pendingEvent.value = event
            }
        }

        viewModelScope.launch {
            sessionStore.newNotesEvents.collect { event ->
                _pendingEvent.value = event
            }
        }
    }

    // Voice/flow state
    val voiceState = sessionStore.voiceState
    val flowState = sessionStore.flowState
    val transcription = sessionStore.transcription
    val partialTranscript = sessionStore.partialTranscript
    val sessionError = sessionStore.sessionError

    // Segment display
    val livenessLevel = sessionStore.livenessLevel
    val currentSegment = sessionStore.currentSegment
    val persistentFocal = sessionStore.persistentFocal
    val turnPlaybackAnchorMs = sessionStore.turnPlaybackAnchorMs
    val totalSegments = sessionStore.totalSegments

    // Card content
    val conceptName = sessionStore.conceptName
    val subject = sessionStore.subject

    // Mastery loop
    val isInMasteryLoop = sessionStore.isInMasteryLoop
    val masteryProgress = sessionStore.masteryProgress
    val currentQuestion = sessionStore.currentQuestion
    val lastGradeResult = sessionStore.lastGradeResult
    val showFeedback = sessionStore.showFeedback
    val remediationContent = sessionStore.remediationContent

    // Session lifecycle
    val sessionComplete = sessionStore.sessionComplete
    val sessionCompleteReason = sessionStore.sessionCompleteReason
    val currentSpeed = sessionStore.currentSpeed
    val elapsedSeconds = sessionStore.elapsedSeconds
    val isPaused = sessionStore.isPaused
    val isQAMode = sessionStore.isQAMode
    val showCardComplete = sessionStore.showCardComplete
    val masteryLoopMastered = sessionStore.masteryLoopMastered
    val countdownSeconds = sessionStore.countdownSeconds
    val connectionStateFlow = sessionStore.connectionState
    val droppedUtteranceNoticeFlow = sessionStore.droppedUtteranceNotice

    // Whiteboard + Conductor + SAC
    val whiteboardState = sessionStore.whiteboardStore.state
    val conductorState = sessionStore.conductorStore.state
    val pelteTro = sessionStore.pelteTro
    val currentTransition = sessionStore.conductorStore.currentTransition
    val sacActions = sessionStore.conductorStore.sacActions
    val teachingPlanState = sessionStore.voiceManager.teachingPlanStore.state
    val latestSnapshot = sessionStore.latestSnapshot
    val sessionEndSummary = sessionStore.sessionEndSummary
    val micIntent = sessionStore.micIntent
    val micOpenAuth = sessionStore.micOpenAuth
    val voiceMode = sessionStore.voiceMode
    val cancelledTurnIds = sessionStore.cancelledTurnIds

    // Live mastery
    val liveMastery = sessionStore.liveMastery
    val liveState = sessionStore.liveState
    val liveExamReadiness = sessionStore.examReadiness
    val sessionProgress = sessionStore.sessionProgress
    val liveNextRecommendation = sessionStore.nextRecommendation
    val currentMicroCheck = sessionStore.currentMicroCheck
    val microCheckDisplay = sessionStore.microCheckDisplay
    val degraded = sessionStore.degraded
    val studentLevel = sessionStore.studentLevel
    val studentLastHotAtMs = sessionStore.studentLastHotAtMs
    val isMicMutedFlow = sessionStore.isMicMutedFlow

    /**
     * Created on first access only and starts out null.
     */
    val localMockMasteryScore by lazy { MutableStateFlow<MasteryScore?>(null) }

    internal fun unregisterNetwork() {
        // The field is cleared before unregistering, so a repeated call returns here and never
        // unregisters twice.
        val callback = networkCallback ?: return
        networkCallback = null
        try {
            val manager = getApplication<Application>()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            manager?.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            // The callback may already be unregistered; nothing left to clean up.
        }
    }

    fun endSession() {
        sessionStore.endSession()
    }

    override fun onCleared() {
        // Local resources are released first. The ownership check decides whether the shared
        // resources go too.
        unregisterNetwork()
        reconnectJob?.cancel()
        reconnectJob = null
        // Only clear the global if we're still the owner — guards against
        // stale onCleared firing after a new VM already registered.
        if (SessionScreens.sessionStore === sessionStore) {
            SessionScreens.sessionStore = null
        }
        // Services and audio mode belong to a newer session if one registered
        // meanwhile; only tear them down when no other session is active.
        val activeStore = SessionScreens.sessionStore
        if (activeStore != null && activeStore !== sessionStore) {
            Log.d("SessionLifecycle", "stale unregister ignored (newer session active)")
        } else {
            SessionLifecycle.observerJob?.cancel()
            SessionLifecycle.observerJob = null
            SessionLifecycle.backgroundJob?.cancel()
            SessionLifecycle.backgroundJob = null
            // Reset so the next session starts with foreground state and no pending phone-state
            // request.
            SessionLifecycle.inBackground = false
            SessionLifecycle.phoneStateRequested = false
            VoiceCallAudioMode.exit()
            SessionLifecycle.appContext?.let { context ->
                context.stopService(Intent(context, LessonForegroundService::class.java))
            }
        }
        // Runs in both branches: this store is destroyed even when the shared services stay up for
        // a newer session.
        sessionStore.destroy()
    }

    // ── What the session route reads: the flows above under the names it uses ──
    val connectionState = connectionStateFlow
    val statusMessage = transcription
    val captions = transcription
    /** The learner's words as they are recognised, blank between utterances. */
    val transcript: StateFlow<String> = partialTranscript.map { it.orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /** How far the lesson went: its step, from 0, as the header last counted it (a turn past the plan counts none). */
    val segmentIndex: StateFlow<Int> = combine(latestSnapshot, currentSegment, totalSegments) { v, s, t -> lessonStep(v, s, t)?.first?.minus(1) }
        .filterNotNull().stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    /** How many steps the lesson's plan has, as the header last counted them (the session summary's total). */
    val stepCount: StateFlow<Int> = combine(latestSnapshot, currentSegment, totalSegments) { v, s, t -> lessonStep(v, s, t)?.second }
        .filterNotNull().stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    val isSpeaking: StateFlow<Boolean> = voiceState.map { it == LessonPhase.SPEAKING }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isListening: StateFlow<Boolean> = voiceState.map { it == LessonPhase.LISTENING }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val phaseLabel: StateFlow<String> = voiceState.map { phase -> phase.name.lowercase().replaceFirstChar { it.uppercase() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "Idle")
    val progress = masteryProgress
    val gradeResult = lastGradeResult
    val remediation = remediationContent
    val sessionEnded = sessionComplete
    val conceptLabel = conceptName
    val audioLevel = studentLevel
    val whiteboard = whiteboardState
    val conductor = conductorState
    val lessonState = pelteTro
    val tutorPresence = currentTransition
    val cardCompleteData = showCardComplete
    /** The card turns to its complete side while the store holds a finished card. */
    val cardFlipped: StateFlow<Boolean> = showCardComplete.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val teachingPlan = teachingPlanState
    val planStepIndex: StateFlow<Int> = teachingPlanState.map { it.cursor }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    /** The plan stays over the screen until the first segment arrives. */
    val showPlanOverlay: StateFlow<Boolean> = currentSegment.map { it == null }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val endSummary = sessionEndSummary
    val focalArtifact: StateFlow<FocalArtifact?> = currentSegment.map { it?.focalArtifact }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /** When the current focal artifact first showed, or null while there is none. */
    val focalArtifactShownAt: StateFlow<Long?> = focalArtifact.map { if (it != null) currentTimeMillis() else null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val isMicMuted = isMicMutedFlow
    val hintText: StateFlow<String?> = sessionStore.currentHints.map { it.lastOrNull() }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val coachTip: StateFlow<String?> = sessionStore.latestCoachTurn.map { it?.text }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val suggestions: StateFlow<List<String>> = sessionStore.latestCoachTurn.map { listOfNotNull(it?.suggestedActionLabel) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val tutorLine = sessionStore.kernelFillerText
    val isReconnecting: StateFlow<Boolean> = connectionStateFlow.map { it == "reconnecting" }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val liveness = livenessLevel
    val livenessDetail: StateFlow<String?> = livenessLevel.map {
        when (it) {
            ConnectionHealthMonitor.LivenessLevel.NONE -> null
            ConnectionHealthMonitor.LivenessLevel.SUBTLE -> "Still working on it…"
            ConnectionHealthMonitor.LivenessLevel.LOUD -> "This is taking longer than usual"
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val examReadiness = liveExamReadiness
    val recommendation = liveNextRecommendation
    val microCheck = currentMicroCheck
    val mcDisplay = microCheckDisplay
    val sessionView = latestSnapshot

    /** An answer is being graded from its submission until the store holds the grade. */
    private val _isGrading = MutableStateFlow(false)
    val isGrading: StateFlow<Boolean> = _isGrading.asStateFlow()
    private val _boardHistory = MutableStateFlow<List<TranscriptMessage>>(emptyList())
    /** The tutor's lines and the learner's typed words of this session, oldest first. */
    val boardHistory: StateFlow<List<TranscriptMessage>> = _boardHistory.asStateFlow()
    private val _endError = MutableStateFlow<String?>(null)
    val endError: StateFlow<String?> = _endError.asStateFlow()

    data class TranscriptMessage(val role: String, val text: String)

    private fun addToHistory(role: String, text: String) {
        if (text.isNotBlank()) _boardHistory.value = (_boardHistory.value + TranscriptMessage(role, text)).takeLast(50)
    }

    init {
        viewModelScope.launch { watchConnectionState(this@SessionViewModel) }
        viewModelScope.launch { SessionEndCollector(this@SessionViewModel, 0)(this) }
        viewModelScope.launch { SessionEndCollector(this@SessionViewModel, 1)(this) }
        viewModelScope.launch { lastGradeResult.collect { if (it != null) _isGrading.value = false } }
        viewModelScope.launch { transcription.collect { addToHistory("tutor", it) } }
    }

    /**
     * Starts the voice session on the session id that the route resolved; the route's number is
     * the goal the session serves.
     */
    suspend fun start(context: Context, sessionId: Int, goalId: String, conceptId: String, attemptId: String, resume: Boolean, stage: String) {
        VoiceSessionStarter(goalId, context, this, conceptId, stage, false, sessionId, mutableStateOf(attemptId)).invoke(viewModelScope)
    }

    /** Seeds the speech speed from the learner's voice settings on the server. */
    suspend fun loadTtsSpeed(context: Context) {
        val speed = try {
            BelteDexRepo { ApiConfig.tokenProvider() }.getVoiceSettings()["tts_speed"]?.toFloatOrNull()
        } catch (e: Exception) {
            null
        }
        if (speed != null && speed in 0.5f..2.0f) sessionStore.setInitialSpeed(speed)
    }

    /** Closes the connection once the session has ended; a failure is kept for the summary. */
    fun finish(context: Context, sessionId: Int, resume: Boolean, stage: String) {
        try {
            if (!sessionStore.isTerminallyClosed()) sessionStore.voiceManager.disconnect()
        } catch (e: Exception) {
            _endError.value = e.message ?: e.toString()
        }
    }

    fun toggleMic() = sessionStore.toggleMicMute()
    fun pause() = sessionStore.pause()
    fun resume() = sessionStore.resume()
    fun interrupt() = sessionStore.interrupt()
    fun reconnect() = sessionStore.rejoin()
    fun retryConnection() = reconnect()
    fun skipSegment() = sessionStore.voiceManager.continueInput()
    fun nextStep() = sessionStore.continueToNextCard()
    fun continueAfterGrade() = sessionStore.readyForNext()
    fun dismissRemediation() = sessionStore.readyForNext()
    fun dismissMicroCheck() = sessionStore.skipMicroCheck()

    fun submitAnswer(answer: String) {
        _isGrading.value = true
        sessionStore.submitAnswer(answer)
    }

    /** Typed words go to the tutor as an utterance. */
    fun sendText(text: String) {
        addToHistory("student", text.trim())
        sessionStore.utterance(text)
    }

    fun selectOption(option: String) = sendText(option)
    fun requestHint() = sendText("Can I have a hint?")
    fun repeatLast() = sendText("Could you repeat that?")
    private val _reviewSessionId = MutableStateFlow<String?>(null)
    /** The ended lesson whose review "Review mistakes" asked for (the route opens it): its checks, each wrong one with the right answer. */
    val reviewSessionId: StateFlow<String?> = _reviewSessionId.asStateFlow()
    fun reviewMistakes() { _reviewSessionId.value = sessionStore.sessionId.value }
    /** The suggested next step that the learner tapped, each once: the live lesson takes them to it (LiveSessionContent). */
    val appliedRecommendations = Channel<Recommendation>(Channel.CONFLATED)
    fun applyRecommendation(recommendation: Recommendation) { appliedRecommendations.trySend(recommendation) }

    fun microCheckChoice(checkId: String, answer: String, detail: String?) {
        sessionStore.markMicroCheckSubmitted(checkId, answer)
        sessionStore.voiceManager.submitAnswer(checkId, answer, 0.0f, true, detail)
    }

    fun microCheckUtterance(checkId: String, utterance: String, detail: String?) {
        sessionStore.markMicroCheckSubmitted(checkId, null)
        sessionStore.voiceManager.utterance(utterance, detail)
    }


    /** Hands the text to the system share sheet. */
    fun shareArtifact(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
