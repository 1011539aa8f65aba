@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import app.permissions.Requester
import android.util.Log
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.CompositionLocalProvider
import hints.HintState
import voicecontrol.PlayerLayoutMode
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.ui.whiteboard.WhiteboardPane
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.navigation.routes.AppScreens
import com.beltedex.shared.store.TutorChatStore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.style.ColorState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.learn.ExamConfig
import app.learn.LessonPhase
import app.learn.MasteryProgress
import app.theme.AppColors
import app.theme.screenBackgroundColor
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.CardCompleteData
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.RevealGateSource
import app.notebook.ui.NotebookLineRow
import caption.CaptionWindow
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TeachingPlanStore
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.voice.ExamReadiness
import com.beltedex.shared.voice.LiveState
import com.beltedex.shared.voice.PendingCta
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.UiExperiment
import com.beltedex.shared.voice.isPlayerLayout
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import peltetro.model.PelteTro
import scene.state.BeatTransition

// The parts that SessionScreen (SessionScreen.2.kt) lays out: bars, body, sheets and error screens.

fun UiExperiment?.isPlayerLayout(): Boolean = isPlayerLayout(this)

/** Logs each new caption with the phase it came in, for the session log. */
suspend fun trackProgressUpdates(captions: StateFlow<String>?, phase: () -> LessonPhase) {
    captions?.collect { text ->
        if (text.isNotBlank()) Log.d("SessionScreen", "caption in ${phase()}: ${text.take(60)}")
    }
}

internal object OutlinedIcons {
    fun connectionLost(): ImageVector = Icons.Outlined.WifiOff
}

internal object IconResources {
    fun error(): ImageVector = Icons.Filled.Error
}

private fun phaseText(phase: LessonPhase, connectionStatus: String?, isMuted: Boolean, isListening: Boolean): String = when {
    connectionStatus == "lost" -> "Offline"
    connectionStatus == "reconnecting" -> "Reconnecting…"
    isMuted -> "Mic off"
    isListening -> "Listening"
    else -> phase.name.lowercase().replaceFirstChar { it.uppercase() }
}

/**
 * The lesson's step and its total as the header counts them (the session summary tells the last one). A v2 turn has no
 * place of its own (its segmentIndex is turn.start's advances_plan, its total 0): the session's view gives the step of
 * its plan; with neither, there is no step.
 */
internal fun lessonStep(sessionView: SessionView?, segment: Segment?, totalSteps: Int): Pair<Int, Int>? {
    val total = maxOf(totalSteps, segment?.totalSegments ?: 0)
    return sessionView?.activeDepthStep?.let { s -> sessionView.activeDepthTotal?.let { s to it } }
        ?: segment?.takeIf { total > 0 }?.let { it.segmentIndex + 1 to total }
}

/**
 * The lesson's top bar, the first commit's header card (TeachingPlanScreenHost): its back button and End chip open the
 * leave dialog, its title is the concept and its counter the lesson's step ([lessonStep], the header's segment and
 * count); the Goals button opens the session's plan in its place with the More panel under the bar (readiness,
 * highlights, suggested next), and a tap on the card closes both. Under it the plan's progress and the strip with the
 * goal now and next, or a new concept's name while [conceptTransition] announces it.
 */
@Composable
internal fun SessionTopBar(
    controlsHidden: MutableState<Boolean>, totalSteps: Int, segment: Segment?, planState: TeachingPlanStore.State?,
    sessionView: SessionView?, showExitConfirm: MutableState<Boolean>, connectionStatus: String?,
    voiceState: LessonPhase, isPaused: Boolean, isListening: Boolean, panelExpanded: MutableState<Boolean>,
    conceptName: String, subject: String, conceptTransition: MutableState<String?>,
) {
    // A new concept is announced for a few seconds, then the bar shows its name as usual.
    LaunchedEffect(conceptTransition.value) {
        if (conceptTransition.value != null) {
            delay(3_000L)
            conceptTransition.value = null
        }
    }
    if (controlsHidden.value) return
    val step = lessonStep(sessionView, segment, totalSteps)
    val listening = remember { mutableStateOf(isListening) }.apply { value = isListening }
    val counterColor = remember { mutableStateOf<Color?>(null) }
    Box(Modifier.statusBarsPadding()) {
        TeachingPlanScreenHost(
            panelExpanded, step?.second ?: 0, step?.let { (s, _) -> segment?.copy(segmentIndex = s - 1) },
            planState ?: TeachingPlanStore.State(), sessionView, showExitConfirm, ea.a_2 { showExitConfirm.value = true },
            connectionStatus.orEmpty(), voiceState, isPaused, false, panelExpanded, conceptName, subject, counterColor,
            listening, conceptTransition,
        ).invoke(currentComposer, 0)
    }
}

@Composable
internal fun SessionBottomBar(
    sessionView: SessionView?, voiceState: LessonPhase, flowState: ExamConfig, isPaused: Boolean, isQaMode: Boolean,
    isSpeaking: Boolean, transcription: String, progressColor: StateFlow<String>?, onMuteToggle: () -> Unit,
    onPause: () -> Unit, onResume: () -> Unit, onSignalReadyToMoveOn: ((String) -> Unit)?, inputHint: String?,
    isListening: Boolean, isMuted: Boolean, inputLevel: StateFlow<Float>?, outputLevel: StateFlow<Float>?,
    doubtDraft: String?, captionText: String?, progressState: Float, onShowTranscript: (() -> Unit)?,
    onAskDoubt: () -> Unit, context: Context, subtitlesEnabled: MutableState<Boolean>, showSpeedSheet: MutableState<Boolean>,
    liveness: String,
) {
    val inputVisible = remember { mutableStateOf(false) }
    val messageDraft = remember { mutableStateOf("") }
    val inputFocus = remember { FocusRequester() }
    val micLevel = inputLevel?.collectAsState()
    // The subtitles toggle: the first commit's ToggleSettingAction flips the state and stores it (setSubtitlesEnabled).
    val toggleSubtitles = remember(context) { ToggleSettingAction(context, subtitlesEnabled, 0) }
    val colors = AppColors.current
    val status = lessonStatus(voiceState, isPaused, isQaMode, isSpeaking, isMuted, isListening)
    // The tutor chat's own button (AskButtonLabel: "Ask tutor", "Asking…" while its answer streams) opens the chat
    // ([onShowTranscript], the route's TutorChatDialog).
    Column {
    if (onShowTranscript != null) {
        val chat = AppScreens.tutorChatStore.value.state.collectAsState().value
        TextButton(onShowTranscript, Modifier.padding(horizontal = 8.dp)) { AskButtonLabel(chat as? TutorChatStore.ChatState.Open) }
    }
    SessionControls(
        captionText?.takeIf { it.isNotBlank() },
        progressColor.takeIf { subtitlesEnabled.value },
        isListening,
        inputHint.orEmpty(),
        colors,
        isSpeaking,
        inputVisible,
        messageDraft,
        { text -> onSignalReadyToMoveOn?.invoke(text) },
        inputFocus,
        liveness,
        onShowTranscript,
        status,
        { showSpeedSheet.value = true },
        onAskDoubt,
        isListening,
        isMuted,
        isPaused,
        false,
        onMuteToggle,
        micLevel,
        onResume,
        onPause,
        { toggleSubtitles.invoke() },
        subtitlesEnabled.value,
        progressState,
    )()
    }
}

fun setSubtitlesEnabled(context: Context, enabled: Boolean) {
    // The file name and key must match wherever subtitles_enabled is read. apply() writes
    // asynchronously and does not report failure.
    context.getSharedPreferences("pgv2_session_ui", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("subtitles_enabled", enabled)
        .apply()
}

@Composable
internal fun SessionBody(
    padding: PaddingValues, sessionStore: SessionStore?, segment: Segment?, conceptName: String, currentQuestion: MCQQuestion?,
    isSpeaking: Boolean, isQaMode: Boolean, voiceState: LessonPhase, isReconnecting: Boolean, currentCard: CardCompleteData?,
    onUnderstandingCheckNoAnswer: (() -> Unit)?, onBack: () -> Unit, sessionView: SessionView?, mcDisplay: McDisplay?,
    isLandscape: Boolean, connectionStatus: String?, onReconnect: (() -> Unit)?, onResume: () -> Unit, flowState: ExamConfig,
    whiteboardState: WhiteboardState?, conductorState: ConductorState?, pelteTro: PelteTro?, beatTransition: BeatTransition?,
    recentMessages: List<SessionViewModel.TranscriptMessage>?, highlights: List<String>?, gradeResult: GradeResult?,
    onMcSelect: ((String, String?, String?) -> Unit)?, onMcSubmit: ((String, String?, String?) -> Unit)?,
    onMcDismiss: (() -> Unit)?, isMuted: Boolean, onCheckUnderstanding: (() -> Unit)?, onOpenHighlights: (() -> Unit)?,
    recommendation: Recommendation?, onRecommendationSelected: ((Recommendation) -> Unit)?, focalArtifact: FocalArtifact?,
    sessionId: Long?, feedbackPrompt: MutableState<String?>, isPaused: Boolean, showWhiteboard: MutableState<Boolean>,
    subtitlesEnabled: MutableState<Boolean>, masteryProgress: MasteryProgress, isGrading: Boolean,
    remediationContent: RemediationContent?, onSubmitAnswer: (String) -> Unit, onReadyForNext: () -> Unit,
    autoReconnect: Boolean, doubtDraft: String?, liveState: LiveState?, examReadiness: ExamReadiness?,
    panelExpanded: MutableState<Boolean>,
) {
    // The lesson is the first commit's SessionContent: the segment pane (SessionContent2, with the question's grading and
    // mastery below it), the question sheet over it, the speaking hint, the finished card and its celebration, the
    // connection chip and the learner's turn, the unlocked-concept, mastery-change, live-state and readiness badges, the
    // error banner and the goal list at the right edge.
    val showGoalList = remember { mutableStateOf(false) }
    val lost = connectionStatus == "lost" && onReconnect != null
    val pane = LessonPane(
        isLandscape, flowState, beatTransition, lost, { onReconnect?.invoke() }, currentQuestion != null, masteryProgress,
        isGrading, remediationContent, onSubmitAnswer,
    )
    CompositionLocalProvider(LocalSubtitles provides subtitlesEnabled.value, LocalLessonPane provides pane) {
        SessionContent(
            padding, sessionStore, segment, segment?.conceptName?.ifBlank { conceptName } ?: conceptName, currentQuestion,
            true, !isMuted, voiceState, currentCard != null, currentCard, { sessionStore?.continueToNextCard() },
            { sessionStore?.continueToNextCard() }, sessionView, mcDisplay, segment == null,
            if (isReconnecting) "reconnecting" else connectionStatus, { onReconnect?.invoke() }, onBack,
            sessionStore?.voiceManager, whiteboardState ?: WhiteboardState(), conductorState ?: ConductorState(), pelteTro,
            HintState(highlights.orEmpty(), panelExpanded.value), recentMessages.orEmpty(), recentMessages.orEmpty(),
            gradeResult, { id: Any?, answer: Any?, detail: Any? -> onMcSelect?.invoke(id as String, answer as String?, detail as String?) },
            { id: Any?, answer: Any?, detail: Any? -> onMcSubmit?.invoke(id as String, answer as String?, detail as String?) },
            { panelExpanded.value = !panelExpanded.value }, isGrading, { onMcDismiss?.invoke() }, onReadyForNext,
            recommendation, { recommendation?.let { onRecommendationSelected?.invoke(it) } }, focalArtifact, sessionId,
            panelExpanded, false, showWhiteboard, feedbackPrompt,
            if (isLandscape) PlayerLayoutMode.PLAYER else PlayerLayoutMode.STANDALONE, remediationContent != null,
            remediationContent, { onReadyForNext() }, onReadyForNext, voiceState == LessonPhase.LISTENING, null, liveState,
            examReadiness, showGoalList,
        )
    }
}

@Composable
internal fun WhiteboardDialogContent(
    whiteboardState: WhiteboardState, conductorState: ConductorState?, pelteTro: PelteTro?, beatTransition: BeatTransition?,
    recentMessages: List<SessionViewModel.TranscriptMessage>?, showWhiteboard: MutableState<Boolean>,
) {
    Surface(Modifier.fillMaxSize(), color = screenBackgroundColor()) {
        Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Whiteboard", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                TextButton({ showWhiteboard.value = false }) { Text("Close") }
            }
            // The board itself: its diagram, image or text, with the conductor's focus highlighted.
            Box(Modifier.fillMaxWidth().height(360.dp)) {
                WhiteboardPane(whiteboardState, conductorState?.activeSvgFocusIds.orEmpty(), Modifier.fillMaxSize(), pelteTro, beatTransition)
            }
            (whiteboardState.segmentImageCaption ?: whiteboardState.segmentImageAltText)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            if (whiteboardState.executedOps.isNotEmpty()) Text("${whiteboardState.executedOps.size} steps drawn", style = MaterialTheme.typography.labelSmall)
            recentMessages.orEmpty().forEach { Text(if (it.role == "student") "You: ${it.text}" else it.text) }
        }
    }
}

@Composable
internal fun SegmentFeedbackSheet(
    prompt: String, sessionStore: SessionStore?, segmentId: String?, shownAtMs: Long?, audioDurationMs: Long, onDismiss: () -> Unit,
) {
    // The learner's word on this part of the lesson goes to the tutor's telemetry (client.ui_event).
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(prompt) },
        text = {
            Column {
                listOf("Clear", "Too fast", "Confusing").forEach { rating ->
                    TextButton({
                        sessionStore?.recordUiEvent("segment_feedback", mapOf("segment_id" to segmentId, "rating" to rating, "shown_at_ms" to shownAtMs))
                        onDismiss()
                    }) { Text(rating) }
                }
            }
        },
        confirmButton = { TextButton(onDismiss) { Text("Close") } },
    )
}

@Composable
internal fun PlaybackSpeedSheet(speed: Float, onSpeed: (Float) -> Unit, onDismiss: () -> Unit) {
    // The speed picked here, shown bold: a pick is the first commit's AskQuestionLambda (kind 2), which stores it and
    // hands it on to the lesson; Done closes the sheet.
    val picked = remember { mutableStateOf(speed) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Speaking speed") },
        text = {
            Column {
                listOf(0.75f, 0.85f, 1.0f, 1.25f, 1.5f, 2.0f).forEach { value ->
                    TextButton({ AskQuestionLambda(value, ea.c_2 { onSpeed(it as Float) }, picked).invoke() }) {
                        SizedTextContent(value, value == picked.value).invoke(currentComposer, 0)
                    }
                }
            }
        },
        confirmButton = { TextButton(onDismiss) { Text("Done") } },
    )
}

@Composable
internal fun PlanLoadingView(conceptName: String, planState: TeachingPlanStore.State?, onPlanAction: ((String) -> Unit)?) {
    Surface(shape = MaterialTheme.shapes.large, color = MaterialTheme.colorScheme.surface, shadowElevation = 4.dp) {
        Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            CircularProgressIndicator(Modifier.size(28.dp))
            Text("Preparing ${conceptName.ifBlank { "your lesson" }}…", style = MaterialTheme.typography.titleMedium)
            // The plan's first steps as the first commit's TodaysPlanContent lists them.
            if (!planState?.goals.isNullOrEmpty()) TodaysPlanContent(planState).invoke(currentComposer, 0)
        }
    }
}

/** The leave dialog's line, how far into its plan the lesson is: the first commit's StepProgressNotice. */
@Composable
internal fun ExitConfirmText(segment: Segment?, totalSteps: Int) {
    StepProgressNotice(segment, totalSteps).invoke(currentComposer, 0)
}

@Composable
internal fun ConnectionLostScreen(onReconnect: (() -> Unit)?, onBack: () -> Unit, terminallyClosed: Boolean) {
    Surface(Modifier.fillMaxSize(), color = screenBackgroundColor()) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
            ConnectionErrorContent(onReconnect ?: {}, onBack, true, terminallyClosed)(this)
        }
    }
}

/** The lesson's refusal or error, drawn by the first commit's CreditsExhaustedContent (its top-up or plans button runs onTopUpCredits). */
@Composable
internal fun SessionErrorContent(isCreditsExhausted: Boolean, message: String, onTopUpCredits: (() -> Unit)?, errorCode: String?, onBack: () -> Unit) {
    CreditsExhaustedContent(isCreditsExhausted, message, { onTopUpCredits?.invoke() }, errorCode, { onBack() }).invoke(currentComposer, 0)
}

/**
 * The player layout: the first commit's renderSession, with what it shows worked out from the lesson's values: the
 * tutor's status and its colour (as the bottom bar words them), the main button (raise a hand to ask, or resume while
 * paused), the turn's mode, and the micro-check's pick and spoken answer, which its sheet (PlayerScreen) hands on.
 */
@Composable
internal fun SessionV2Body(
    viewModel: SessionViewModel, store: SessionStore, experiment: UiExperiment?, conceptName: String,
    planState: TeachingPlanStore.State?, overlayMessage: String?, onPlanAction: ((String) -> Unit)?,
    controlsHidden: Boolean, onToggleControls: () -> Unit, segment: Segment?, voiceState: LessonPhase, flowState: ExamConfig,
    focalArtifact: FocalArtifact?, shownAtMs: Long?, sessionView: SessionView?, mcDisplay: McDisplay?, gradeResult: GradeResult?,
    isPaused: Boolean, isQaMode: Boolean, isSpeaking: Boolean, masteryProgress: MasteryProgress, currentQuestion: MCQQuestion?,
    isGrading: Boolean, remediationContent: RemediationContent?, currentCard: CardCompleteData?, transcription: String,
    captions: StateFlow<String>?, inputHint: String?, isListening: Boolean, isMuted: Boolean, inputLevel: StateFlow<Float>?,
    outputLevel: StateFlow<Float>?, doubtDraft: String?, captionText: String?, connectionStatus: String?, autoReconnect: Boolean,
    speed: Float, totalSteps: Int, onBack: () -> Unit, onPause: () -> Unit, onResume: () -> Unit, onReconnect: (() -> Unit)?,
    onAskDoubt: () -> Unit, onSpeedChange: (Float) -> Unit, onSignalReadyToMoveOn: ((String) -> Unit)?,
    onCheckUnderstanding: (() -> Unit)?, onShowTranscript: (() -> Unit)?, onSubmitAnswer: (String) -> Unit,
    onReadyForNext: () -> Unit, onUnderstandingCheckNoAnswer: (() -> Unit)?, onMcSelect: ((String, String?, String?) -> Unit)?,
    onMcSubmit: ((String, String?, String?) -> Unit)?, onMcDismiss: (() -> Unit)?, onCtaSubmit: ((PendingCta) -> Unit)?,
) {
    val colors = AppColors.current
    val (status, statusColor) = lessonStatus(voiceState, isPaused, isQaMode, isSpeaking, isMuted, isListening)
    val voiceColor = ColorState(rememberUpdatedState(statusColor))
    val micColor = ColorState(rememberUpdatedState(if (isMuted) colors.textTertiary else colors.primary))
    val ringColor = ColorState(rememberUpdatedState(if (isListening) colors.primary else colors.border))
    val locked = store.sessionComplete.collectAsState().value
    // On the learner's turn the main button waits until 1.5 s after the learner last spoke (the first commit's
    // minimumDelay on the mic's last loud moment, counted again from each loud moment); paused or locked, it doesn't wait.
    val speechWaitMs = remember { mutableStateOf(0L) }
    val waiting = remember { derivedStateOf { speechWaitMs.value > 0L } }
    val paused = remember(isPaused) { mutableStateOf(isPaused) }
    LaunchedEffect(isListening, paused, locked) {
        viewModel.studentLastHotAtMs.collectLatest { minimumDelay(isListening, locked, viewModel.studentLastHotAtMs, paused, speechWaitMs) }
    }
    renderSession(
        viewModel, store, experiment ?: return, conceptName, planState ?: TeachingPlanStore.State(), overlayMessage,
        { action: String -> onPlanAction?.invoke(action) }, controlsHidden, onToggleControls, segment, voiceState, flowState,
        focalArtifact, shownAtMs, sessionView, mcDisplay, gradeResult, isPaused, isGrading || waiting.value, currentQuestion != null,
        masteryProgress, currentQuestion, isGrading, remediationContent, currentCard, if (isPaused) "Resume" else "Raise hand",
        voiceColor, sessionView?.currentTurn?.mode.orEmpty(), isListening, locked,
        micColor, ringColor, status, inputHint.orEmpty(), connectionStatus.orEmpty(), false, speed, totalSteps,
        onBack, onAskDoubt, onResume, { onReconnect?.invoke() }, onPause, onSpeedChange, { open: Boolean -> if (open) onShowTranscript?.invoke() },
        onAskDoubt, { onCheckUnderstanding?.invoke() }, onSubmitAnswer, onReadyForNext, { store.continueToNextCard() },
        { id: Any?, answer: Any?, detail: Any? -> onMcSelect?.invoke(id as String, answer as String?, detail as String?) },
        { id: Any?, said: Any?, detail: Any? -> onMcSubmit?.invoke(id as String, said as String?, detail as String?) },
        { store.skipMicroCheck() },
        { accepted: Boolean -> sessionView?.pendingCta?.takeIf { accepted }?.let { onCtaSubmit?.invoke(it) } },
    )
}

/** The tutor's status as the lesson's controls word it, and its colour. */
@Composable
internal fun lessonStatus(
    voiceState: LessonPhase, isPaused: Boolean, isQaMode: Boolean, isSpeaking: Boolean, isMuted: Boolean, isListening: Boolean,
): Pair<String, Color> {
    val colors = AppColors.current
    return when {
        isPaused -> "Paused" to colors.textTertiary
        isQaMode -> "Asking the tutor" to colors.accent
        else -> phaseText(voiceState, null, isMuted, isListening) to if (isSpeaking || isListening) colors.primary else colors.textTertiary
    }
}

/**
 * The lesson's sounds: the first commit's SegmentPageUpdater plays the "page" earcon as the lesson moves on to a later
 * segment or the notebook to another page (the page on show, counted from 1), and keeps both for the next turn; its
 * ThinkingStateSetter plays the "thinking" earcon as the tutor begins to think ([voiceState] turns THINKING).
 */
@Composable
internal fun LessonEarcons(segment: Segment?, store: SessionStore?, voiceState: LessonPhase) {
    val notebook = store?.notebook?.state?.collectAsState()?.value
    val page = notebook?.pages?.indexOfFirst { it.key == notebook.displayKey }?.takeIf { it >= 0 }?.plus(1)
    val lastSegmentId = remember { mutableStateOf<String?>(null) }
    val lastPage = remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(segment?.segmentId, page) {
        suspendCoroutineUninterceptedOrReturn<Any?> { SegmentPageUpdater(segment, page, lastSegmentId, lastPage, null).invoke(this, it) }
    }
    val thinking = remember { mutableStateOf(false) }
    LaunchedEffect(voiceState) {
        suspendCoroutineUninterceptedOrReturn<Any?> { ThinkingStateSetter(voiceState, thinking, null).invoke(this, it) }
    }
}

/**
 * The lesson asks for the microphone as it opens: the first commit's VoiceCheckTask kind 2 marks it held at once, or asks
 * the system for it once (its request through the activity's permission launcher).
 */
@Composable
internal fun LessonMicPermission() {
    val context = LocalContext.current
    val granted = remember { mutableStateOf(false) }
    val requested = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted.value = it }
    LaunchedEffect(Unit) { app.ui2.VoiceCheckTask(context, Requester { launcher.launch(it) }, granted, requested, 2).invoke(this) }
}
