package app.session.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.CardCompleteData
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TeachingPlanStore
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.store.deriveSessionErrorCode
import com.beltedex.shared.voice.ConceptGoal
import com.beltedex.shared.voice.ExamReadiness
import com.beltedex.shared.voice.LiveState
import com.beltedex.shared.voice.PendingCta
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotMicroCheck
import com.beltedex.shared.voice.UiExperiment
import com.beltedex.shared.voice.isPlayerLayout
import app.learn.ExamConfig
import app.learn.LessonPhase
import app.learn.MasteryProgress
import app.theme.screenBackgroundColor
import app.session.components.ConceptGoalCard
import app.session.components.DepthProgressIndicator
import app.session.components.PendingCtaCard
import peltetro.model.PelteTro
import scene.state.BeatTransition
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

// ============================================================================
// Session Screen
// ============================================================================

@Composable
fun SessionScreen(
    conceptName: String,
    subject: String,
    segment: Segment?,
    totalSteps: Int,
    voiceState: LessonPhase,
    transcription: String,
    flowState: ExamConfig,
    progressColor: StateFlow<String>?,
    subjectColor: StateFlow<String>?,
    progressState: Float,
    isSpeaking: Boolean,
    masteryProgress: MasteryProgress,
    currentQuestion: MCQQuestion?,
    gradeResult: GradeResult?,
    isGrading: Boolean,
    remediationContent: RemediationContent?,
    whiteboardState: WhiteboardState?,
    conductorState: ConductorState?,
    pelteTro: PelteTro?,
    beatTransition: BeatTransition?,
    recentMessages: List<SessionViewModel.TranscriptMessage>?,
    focalArtifact: FocalArtifact?,
    sessionId: Long?,
    isPaused: Boolean,
    isQaMode: Boolean,
    currentCard: CardCompleteData?,
    isReconnecting: Boolean,
    noQuestionsReason: Int,
    planState: TeachingPlanStore.State?,
    onBack: () -> Unit,
    onInterrupt: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onAskDoubt: () -> Unit,
    onSpeedChange: (Float) -> Unit,
    onSubmitAnswer: (String) -> Unit,
    onReadyForNext: () -> Unit,
    onMuteToggle: () -> Unit,
    onCheckUnderstanding: (() -> Unit)?,
    onSignalReadyToMoveOn: ((String) -> Unit)?,
    onRetry: (() -> Unit)?,
    onUnderstandingCheckNoAnswer: (() -> Unit)?,
    sessionStore: SessionStore?,
    sessionViewModel: SessionViewModel?,
    inputHint: String?,
    isListening: Boolean,
    isMuted: Boolean,
    inputLevel: StateFlow<Float>?,
    outputLevel: StateFlow<Float>?,
    doubtDraft: String?,
    connectionStatus: String?,
    sessionError: String?,
    onTopUpCredits: (() -> Unit)?,
    onReconnect: (() -> Unit)?,
    autoReconnect: Boolean,
    onAutoReconnect: (() -> Unit)?,
    captionText: String?,
    overlayMessage: String?,
    onPlanAction: ((String) -> Unit)?,
    onShowTranscript: (() -> Unit)?,
    examReadiness: ExamReadiness? = null,
    liveState: LiveState? = null,
    recommendation: Recommendation?,
    onReadinessAction: ((String) -> Unit)?,
    microCheck: SnapshotMicroCheck?,
    mcDisplay: McDisplay?,
    onMcSelect: ((String, String?, String?) -> Unit)?,
    onMcSubmit: ((String, String?, String?) -> Unit)?,
    onMcDismiss: (() -> Unit)?,
    sessionView: SessionView? = null,
    highlights: List<String>?,
    onOpenHighlights: (() -> Unit)?,
    onRecommendationSelected: ((Recommendation) -> Unit)?,
    onCtaSubmit: ((PendingCta) -> Unit)?,
) {
    val showSpeedSheet = remember { mutableStateOf(false) }
    val idleFlag = remember { mutableStateOf(false) }
    val showWhiteboard = remember { mutableStateOf(false) }
    // Unlike the plain remember states, this survives configuration changes and saved-state
    // restore.
    val panelExpanded = rememberSaveable { mutableStateOf(false) }
    val showExitConfirm = remember { mutableStateOf(false) }
    val dismissedGoalId = remember { mutableStateOf<String?>(null) }

    // The effect below is keyed only on progressColor, so it is not restarted on every voice
    // change. Reading through this holder gives it the current voiceState instead of the value
    // captured at launch.
    val latestVoiceState = rememberUpdatedState(voiceState)
    LaunchedEffect(progressColor) {
        trackProgressUpdates(progressColor) { latestVoiceState.value }
    }

    // Whether the progress stream currently carries text
    val hasCaption = remember(progressColor) {
        // Mapping to blank/non-blank with distinctUntilChanged means recomposition happens only
        // when text appears or disappears, not on every caption update. A null flow becomes
        // emptyFlow, so hasCaption stays at its initial false.
        progressColor?.map { it.isNotBlank() }?.distinctUntilChanged() ?: emptyFlow()
    }.collectAsState(initial = false)

    val voiceStateSeen = remember { mutableStateOf(false) }
    // This becomes true after the first composition and never goes back to false.
    LaunchedEffect(voiceState) {
        voiceStateSeen.value = true
    }

    val lastSegmentId = remember { mutableStateOf<String?>(null) }
    val lastGoalIndex = remember { mutableStateOf<Int?>(null) }
    val activeGoalIndex = sessionView?.activeGoalIndex
    val activeSegmentId = segment?.segmentId
    // This runs when either the segment id or the goal index changes, and records both together.
    LaunchedEffect(activeSegmentId, activeGoalIndex) {
        lastSegmentId.value = segment?.segmentId
        lastGoalIndex.value = activeGoalIndex
    }

    val conceptTransition = remember { mutableStateOf<String?>(null) }
    val previousConceptName = remember { mutableStateOf<String?>(null) }

    // Resolve concept name: plan snapshot goal name > passed prop; blank names count as missing
    val goalIndex = sessionView?.activeGoalIndex ?: -1
    // A missing activeGoalIndex becomes -1, and getOrNull returns null for it, so the prop is used
    // instead. If both names are blank, the result is null.
    val effectiveConceptName = sessionView?.plan?.goals?.getOrNull(goalIndex)?.conceptName?.takeIf { !it.isBlank() }
        ?: conceptName.takeIf { !it.isBlank() }

    // On the first run previous is null, so the initial name never counts as a transition. Only
    // later changes set conceptTransition. A change to a blank name sets it back to null.
    LaunchedEffect(effectiveConceptName) {
        val previous = previousConceptName.value
        if (previous != null && previous != effectiveConceptName) {
            conceptTransition.value = effectiveConceptName
        }
        previousConceptName.value = effectiveConceptName
    }

    // Tablet layout detection
    val isLandscape = LocalConfiguration.current.smallestScreenWidthDp > 600

    val controlsHidden = remember { mutableStateOf(false) }
    // Any change of phase, connection, error or exit dialog brings hidden controls back.
    LaunchedEffect(voiceState, connectionStatus, sessionError, showExitConfirm.value) {
        controlsHidden.value = false
    }

    // This fires only when autoReconnect or connectionStatus changes. Staying on "lost" does not
    // call onAutoReconnect again until one of the keys changes.
    LaunchedEffect(autoReconnect, connectionStatus) {
        if (autoReconnect && connectionStatus == "lost") {
            onAutoReconnect?.invoke()
        }
    }

    // This is null when there is no store. isPlayerLayout is called on the nullable value.
    val uiExperiment: UiExperiment? = sessionStore?.uiExperiment?.collectAsState()?.value

    // In player layout, render SessionV2Body instead of the full SessionScreen layout.
    if (sessionViewModel != null && sessionStore != null && uiExperiment.isPlayerLayout() && sessionError == null) {
        SessionV2Body(
            sessionViewModel, sessionStore, uiExperiment, conceptName, planState, overlayMessage, onPlanAction,
            controlsHidden.value, { controlsHidden.value = !controlsHidden.value },
            segment, voiceState, flowState, focalArtifact, sessionId, sessionView, mcDisplay, gradeResult,
            isPaused, isQaMode, isSpeaking, masteryProgress, currentQuestion, isGrading, remediationContent,
            currentCard, transcription, progressColor, inputHint, isListening, isMuted, inputLevel, outputLevel,
            doubtDraft, captionText, connectionStatus, autoReconnect, progressState, totalSteps,
            onBack, onPause, onResume, onReconnect, onAskDoubt, onSpeedChange, onSignalReadyToMoveOn,
            onCheckUnderstanding, onShowTranscript, onSubmitAnswer, onReadyForNext, onUnderstandingCheckNoAnswer,
            onMcSelect, onMcSubmit, onMcDismiss, onCtaSubmit,
        )
        // The state remembered below, such as subtitles and feedbackPrompt, is created only in the
        // full layout.
        return
    }

    // Subtitle toggle, initialised from SharedPreferences
    val context = LocalContext.current
    val subtitlesEnabled = remember {
        // The preference is read once, when this state is first remembered. Later edits to the
        // stored value are not re-read here. Mode 0 is Context.MODE_PRIVATE.
        mutableStateOf(context.getSharedPreferences("pgv2_session_ui", 0).getBoolean("subtitles_enabled", true))
    }

    // A non-null prompt opens the feedback sheet. Being saveable, it keeps the sheet open across
    // recreation until dismissed.
    val feedbackPrompt = rememberSaveable { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = {
            SessionTopBar(
                controlsHidden, totalSteps, segment, planState, sessionView, showExitConfirm, onBack,
                connectionStatus, voiceState, isMuted, isListening, panelExpanded, conceptName, subject,
                subjectColor, hasCaption, conceptTransition,
            )
        },
        bottomBar = {
            SessionBottomBar(
                sessionView, voiceState, flowState, isPaused, isQaMode, isSpeaking, transcription, progressColor,
                onCheckUnderstanding, onPause, onResume, onSignalReadyToMoveOn, inputHint, isListening, isMuted,
                inputLevel, outputLevel, doubtDraft, captionText, progressState, onShowTranscript, onAskDoubt,
                context, subtitlesEnabled, showSpeedSheet,
            )
        },
        containerColor = screenBackgroundColor(),
    ) { padding ->
        SessionBody(
            padding, sessionStore, segment, conceptName, currentQuestion, isSpeaking, isQaMode, voiceState,
            isReconnecting, currentCard, onUnderstandingCheckNoAnswer, onBack, sessionView, mcDisplay, isLandscape,
            connectionStatus, onReconnect, onResume, flowState, whiteboardState, conductorState, pelteTro,
            beatTransition, recentMessages, highlights, gradeResult, onMcSelect, onMcSubmit, onMcDismiss, isMuted,
            onCheckUnderstanding, onOpenHighlights, recommendation, onRecommendationSelected, focalArtifact,
            sessionId, feedbackPrompt, isPaused, showWhiteboard, subtitlesEnabled, masteryProgress, isGrading,
            remediationContent, onSubmitAnswer, onReadyForNext, autoReconnect, doubtDraft, liveState,
            examReadiness, panelExpanded,
        )
    }

    // Full-screen whiteboard
    if (showWhiteboard.value && whiteboardState != null) {
        Dialog(
            onDismissRequest = { showWhiteboard.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            WhiteboardDialogContent(
                whiteboardState, conductorState, pelteTro, beatTransition, recentMessages, showWhiteboard,
            )
        }
    }

    val feedbackText = feedbackPrompt.value
    if (feedbackText != null) {
        SegmentFeedbackSheet(
            feedbackText,
            sessionStore,
            segment?.segmentId,
            sessionId,
            segment?.audioDurationMs ?: 0L,
            { feedbackPrompt.value = null },
        )
    }

    if (showSpeedSheet.value) {
        PlaybackSpeedSheet(progressState, { speed -> onSpeedChange(speed) }, { showSpeedSheet.value = false })
    }

    // Plan loading view, shown before the first segment arrives
    if (segment == null && sessionError == null && overlayMessage == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 132.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            PlanLoadingView(conceptName, planState, onPlanAction)
        }
    }

    // Exit confirmation
    if (showExitConfirm.value) {
        // The confirm button keeps the session, and tapping outside also stays. Only "Leave" calls
        // onBack.
        AlertDialog(
            onDismissRequest = { showExitConfirm.value = false },
            confirmButton = {
                TextButton(onClick = { showExitConfirm.value = false }) { Text("Stay") }
            },
            dismissButton = {
                TextButton(onClick = {
                    showExitConfirm.value = false
                    onBack()
                }) { Text("Leave") }
            },
            title = { Text("Leave session?") },
            text = { ExitConfirmText(segment, totalSteps) },
        )
    }

    // Concept goal card and pending call-to-action overlays
    if (sessionError == null) {
        val conceptGoal: ConceptGoal? = sessionView?.conceptGoal
        val pendingCta: PendingCta? = sessionView?.pendingCta
        // A question counts as overlaying while an MC display is up, or while one is being spoken.
        val hasQuestionOverlay = mcDisplay != null || (isSpeaking && currentQuestion != null)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The goal card yields to hidden controls, a pending concept transition and question
            // overlays. Dismissal is stored by conceptId, so a goal with a different id shows
            // again.
            if (!controlsHidden.value && conceptTransition.value == null && !hasQuestionOverlay && conceptGoal != null &&
                dismissedGoalId.value != conceptGoal.conceptId
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .statusBarsPadding()
                        .padding(start = 12.dp, top = 96.dp, end = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ConceptGoalCard(conceptGoal, { dismissedGoalId.value = conceptGoal.conceptId })
                    DepthProgressIndicator(
                        sessionView!!.activeDepthStep,
                        sessionView.activeDepthTotal,
                        sessionView.activeDepth,
                    )
                }
            }
            // The call-to-action waits until speech stops and no MC display is shown.
            if (pendingCta != null && !isSpeaking && mcDisplay == null) {
                PendingCtaCard(
                    pendingCta,
                    onCtaSubmit,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .padding(bottom = 104.dp),
                )
            }
        }
    }

    // Error surface: a lost connection without an error code shows the reconnect screen,
    // everything else renders the error content (credits exhaustion routes to top-up).
    if (sessionError != null) {
        val errorCode = deriveSessionErrorCode(sessionError)
        // A lost connection with an unrecognised error shows the reconnect screen. It also reports
        // whether the store is terminally closed, which is false when there is no store.
        if (errorCode == null && connectionStatus == "lost") {
            ConnectionLostScreen(onReconnect, onBack, sessionStore != null && sessionStore.isTerminallyClosed())
            return
        }
        // Exact match on the derived code. Any other code goes to the generic error content.
        val isCreditsExhausted = errorCode == "CREDITS_EXHAUSTED"
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = screenBackgroundColor(),
        ) {
            SessionErrorContent(isCreditsExhausted, sessionError, onTopUpCredits, errorCode, onBack)
        }
    }
}
