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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds one SessionStore and publishes it through SessionScreens. Audio mode, the foreground
 * service and the observer job are shared across the process, so onCleared releases them only if
 * no newer store has taken over.
 */
class SessionViewModel(app: Application) : AndroidViewModel(app) {
    val sessionStore = SessionStore(VoiceSessionManager(VoiceStateMachine()))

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
        sessionStore.voiceManager.setClientAppVersion("1.12.0")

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
    /**
     * Latest event from events or newNotesEvents, or null before the first one. As a StateFlow it
     * does not re-emit a value equal to the current one.
     */
    private val _pendingEvent = MutableStateFlow<Any?>(null)
    val pendingEvent = _pendingEvent
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private var reconnectJob: Job? = null
    @Volatile private var reconnecting = false

    @Volatile private var retryCount = 0
    /**
     * Written from the connectivity callback thread; stays 0 until the first network event.
     */
    @Volatile private var lastNetworkEventMs = 0L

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

    private fun unregisterNetwork() {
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
}
