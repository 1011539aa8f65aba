@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import androidx.compose.runtime.Composable
import app.learn.ExamConfig
import app.learn.LessonPhase
import app.learn.MasteryProgress
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.CardCompleteData
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TeachingPlanStore
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.UiExperiment
import theme.ColorState

/**
 * renderSession in the form its Java restart lambda (SessionScreenLambda) calls it, with the callbacks as the
 * compiled ea.* interfaces: the same arguments in the same order, handed on to renderSession.
 */
@Composable
fun renderSession(
    viewModel: SessionViewModel, sessionStore: SessionStore, uiExperiment: UiExperiment, sessionId: String,
    teachingPlanState: TeachingPlanStore.State, title: String?, onEvent: ea.c_2, isExpanded: Boolean, onBack: ea.a_2,
    segment: Segment?, lessonPhase: LessonPhase, examConfig: ExamConfig?, focalArtifact: FocalArtifact?, timestamp: Long?,
    sessionView: SessionView?, mcDisplay: McDisplay?, gradeResult: GradeResult?, isGrading: Boolean, isPaused: Boolean,
    isMuted: Boolean, masteryProgress: MasteryProgress?, question: MCQQuestion?, showRemediation: Boolean,
    remediationContent: RemediationContent?, cardCompleteData: CardCompleteData?, phaseLabel: String,
    primaryColor: ColorState, statusText: String, isListening: Boolean, isSpeaking: Boolean, userColor: ColorState,
    tutorColor: ColorState, transcript: String, partialTranscript: String, errorMessage: String, isConnected: Boolean,
    progress: Float, stepCount: Int, onNext: ea.a_2, onSkip: ea.a_2, onRetry: ea.a_2, onContinue: ea.a_2, onPause: ea.a_2,
    onAnswerSelected: ea.c_2, onTextChanged: ea.c_2, onShowHint: ea.a_2, onDismissHint: ea.a_2, onSubmitText: ea.c_2,
    onStartListening: ea.a_2, onStopListening: ea.a_2, artifactContent: ea.f_2, whiteboardContent: ea.f_2,
    onExit: ea.a_2, onRecommendationSelected: ea.c_2,
) = renderSession(
    viewModel, sessionStore, uiExperiment, sessionId, teachingPlanState, title, { onEvent.invoke(it) }, isExpanded,
    { onBack.invoke() }, segment, lessonPhase, examConfig, focalArtifact, timestamp, sessionView, mcDisplay, gradeResult,
    isGrading, isPaused, isMuted, masteryProgress, question, showRemediation, remediationContent, cardCompleteData,
    phaseLabel, primaryColor, statusText, isListening, isSpeaking, userColor, tutorColor, transcript, partialTranscript,
    errorMessage, isConnected, progress, stepCount, { onNext.invoke() }, { onSkip.invoke() }, { onRetry.invoke() },
    { onContinue.invoke() }, { onPause.invoke() }, { onAnswerSelected.invoke(it) }, { onTextChanged.invoke(it) },
    { onShowHint.invoke() }, { onDismissHint.invoke() }, { onSubmitText.invoke(it) }, { onStartListening.invoke() },
    { onStopListening.invoke() }, { a, b, c -> artifactContent.invoke(a, b, c) }, { a, b, c -> whiteboardContent.invoke(a, b, c) },
    { onExit.invoke() }, { onRecommendationSelected.invoke(it) },
)
