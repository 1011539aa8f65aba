package app.ui.session

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.session.SessionManager
import app.learn.LessonPhase
import app.learn.MasteryProgress
import app.session.ui.SessionScreen
import app.session.ui.SessionViewModel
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
import com.beltedex.shared.voice.ExamReadiness
import com.beltedex.shared.voice.LiveState
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotMicroCheck
import kotlinx.coroutines.flow.StateFlow
import peltetro.model.PelteTro
import scene.state.BeatTransition

/**
 * The live session as the session route hands it over: the route's values and actions, passed on
 * to the session screen (app.session.ui.SessionScreen) by meaning.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LiveSessionContent(
    conceptLabel: String,
    attemptId: String,
    segment: Segment?,
    segmentIndex: Int,
    voiceState: LessonPhase,
    statusMessage: String,
    connectionState: String,
    transcript: StateFlow<String>,
    elapsedSeconds: StateFlow<Int>,
    audioLevel: Float,
    isSpeaking: Boolean,
    progress: MasteryProgress,
    currentQuestion: MCQQuestion?,
    gradeResult: GradeResult?,
    isGrading: Boolean,
    remediation: RemediationContent?,
    whiteboard: WhiteboardState?,
    conductor: ConductorState?,
    lessonState: PelteTro?,
    tutorPresence: BeatTransition?,
    boardItems: List<Any>,
    focalArtifact: FocalArtifact?,
    focalArtifactShownAt: Long?,
    showCardComplete: CardCompleteData?,
    cardFlipped: Boolean,
    cardCompleteData: CardCompleteData?,
    showPlanOverlay: Boolean,
    planStepIndex: Int,
    teachingPlan: TeachingPlanStore.State?,
    onEnd: () -> Unit,
    onToggleMic: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSkipSegment: () -> Unit,
    onShareArtifact: (String) -> Unit,
    onSubmitAnswer: (String) -> Unit,
    onRequestHint: () -> Unit,
    onRepeatLast: () -> Unit,
    onNextStep: () -> Unit,
    onSelectOption: (String) -> Unit,
    onDismissRemediation: () -> Unit,
    onContinueAfterGrade: () -> Unit,
    sessionStore: SessionStore,
    viewModel: SessionViewModel,
    phaseLabel: String,
    isMicMuted: Boolean,
    isListening: Boolean,
    captions: StateFlow<String>,
    partialTranscript: StateFlow<String?>,
    hintText: String?,
    coachTip: String?,
    tutorLine: String?,
    onOpenSettings: () -> Unit,
    onReconnect: () -> Unit,
    isReconnecting: Boolean,
    onInterrupt: () -> Unit,
    liveness: String,
    livenessDetail: String?,
    onSendText: (String) -> Unit,
    onOpenTutorChat: () -> Unit,
    examReadiness: ExamReadiness?,
    liveState: LiveState?,
    recommendation: Recommendation?,
    onApplyRecommendation: (Recommendation) -> Unit,
    microCheck: SnapshotMicroCheck?,
    mcDisplay: McDisplay?,
    onAnswerMicroCheck: (String, String?, String?) -> Unit,
    onAnswerMc: (String, String?, String?) -> Unit,
    onDismissMicroCheck: () -> Unit,
    sessionView: SessionView?,
    suggestions: List<String>,
    onOpenToday: () -> Unit,
    onNextConcept: (String) -> Unit,
    onPractice: (String) -> Unit,
) {
    val subject by viewModel.subject.collectAsState()
    val totalSegments by viewModel.totalSegments.collectAsState()
    val flowState by viewModel.flowState.collectAsState()
    val speed by viewModel.currentSpeed.collectAsState()
    val isPaused by viewModel.isPaused.collectAsState()
    val isQaMode by viewModel.isQAMode.collectAsState()
    val sessionError by viewModel.sessionError.collectAsState()
    val draft by partialTranscript.collectAsState()
    val context = LocalContext.current
    // The suggested next step, once tapped: this lesson ends first (as the summary's Next ends it, and with the tutor
    // told to stop, so that it is not left to resume), then that concept's practice where it is practice, else a lesson on it.
    LaunchedEffect(viewModel) {
        for (next in viewModel.appliedRecommendations) {
            sessionStore.endSessionFromBackground()
            if (next.kind == "practice") onPractice(next.scopeConceptId) else onNextConcept(next.scopeConceptId)
        }
    }
    // The coach's turn (its text in its tone's colour, with its suggested action, which opens the day's plan) and the
    // tutor's filler line show above the lesson in the first commit's coach section ([coachTip] and [tutorLine] are what
    // it shows), and under it a chip for each of the turn's [suggestions].
    Column(Modifier.fillMaxSize()) {
        app.dispatch.renderCoachSection(sessionStore, onAction = { onOpenToday() })
        suggestions.forEach { app.dispatch.renderChip(it) }
        Box(Modifier.weight(1f)) {
            SessionScreen(
                conceptLabel,
                subject,
                segment,
                totalSegments,
                voiceState,
                statusMessage,
                flowState,
                captions,
                transcript,
                speed,
                isSpeaking,
                progress,
                currentQuestion,
                gradeResult,
                isGrading,
                remediation,
                whiteboard,
                conductor,
                lessonState,
                tutorPresence,
                boardItems.filterIsInstance<SessionViewModel.TranscriptMessage>(),
                focalArtifact,
                focalArtifactShownAt,
                isPaused,
                isQaMode,
                cardCompleteData ?: showCardComplete,
                isReconnecting,
                planStepIndex,
                teachingPlan,
                onEnd,
                onInterrupt,
                onPause,
                onResume,
                sessionStore::askDoubt,
                // The speed sheet's choice plays at once; within 0.5..2.0 it is kept for the next lesson (VoiceSessionStarter reads it).
                { speed: Float ->
                    sessionStore.setSpeed(speed)
                    if (speed in 0.5f..2.0f) SessionManager.getPrefs(context)?.edit()?.putString("voice-v2:tts-speed", speed.toString())?.apply()
                },
                onSubmitAnswer,
                onContinueAfterGrade,
                onToggleMic,
                onRequestHint,
                onSelectOption,
                onRepeatLast,
                onSkipSegment,
                sessionStore,
                viewModel,
                hintText,
                isListening,
                isMicMuted,
                viewModel.audioLevel,
                null,
                draft,
                connectionState,
                sessionError,
                onOpenSettings,
                onReconnect,
                // No redial of its own when the connection is lost: the voice manager's budget decides,
                // and a terminal close (4403, no subscription) keeps its error; the learner may reconnect.
                false,
                onReconnect,
                null,
                livenessDetail,
                onSelectOption,
                onOpenTutorChat,
                examReadiness,
                liveState,
                recommendation,
                onPractice,
                microCheck,
                mcDisplay,
                onAnswerMicroCheck,
                onAnswerMc,
                onDismissMicroCheck,
                sessionView,
                emptyList(),
                onOpenToday,
                onApplyRecommendation,
                { cta -> onSendText(cta.reason ?: cta.tool) },
            )
        }
    }
}

/** The session sheet's state (HIDDEN, PEEK, FULL) under the name the voice check reads it by. */
typealias SessionVisibility = app.chapter.ContentHolder
