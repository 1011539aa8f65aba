package app.session.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.height
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import app.learn.LessonPhase
import app.learn.MasteryProgress
import scene.state.BeatTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.learn.ExamConfig
import app.notebook.ui.Particle
import app.theme.CelebrationAnimation
import board.Timeline
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.CardCompleteData
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import hints.HintState
import voicecontrol.PlayerLayoutMode
import voicecontrol.SpeakerState
import voicecontrol.VoiceController

/** SessionStore's isTerminallyClosed() read as a property, as the session player reads it. */
val SessionStore.isTerminallyClosed: Boolean get() = isTerminallyClosed()

/**
 * What the lesson's panes draw that SessionContent does not hand on: the lesson screen provides it around SessionContent
 * (its layout, its flow state and the beat, the rejoin, and the question's mastery, grading, remediation and answer).
 */
class LessonPane(
    val isLandscape: Boolean, val flowState: ExamConfig, val beatTransition: BeatTransition?, val connectionLost: Boolean,
    val onReconnect: () -> Unit, val questionShown: Boolean, val masteryProgress: MasteryProgress, val isGrading: Boolean,
    val remediation: RemediationContent?, val onSubmitAnswer: (String) -> Unit,
)

internal val LocalLessonPane = staticCompositionLocalOf<LessonPane?> { null }

/**
 * The session player's segment pane: the first commit's SessionContent2, the content of the session's AnimatedContent:
 * on a tablet its player layout (goal, notebook / figure / whiteboard, the check or the bullets with subtitles side by
 * side), on a phone its segment view (the card over the check or the key points). A pick goes to onSubmit and a typed
 * (spoken) answer to onVoiceGrade (check id, answer, detail), start is the rejoin, the focus the whiteboard
 * ([answerState]), the nav foldout [panelState], play again the check's dismissal (onSkip). Below it the whiteboard's
 * button, the question's grading, remediation and mastery while no question sheet covers the pane (the first commit's
 * McqFeedbackContent), and the learner's word on this part ([feedbackState]).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun SegmentPane(
    loading: Boolean, sessionView: SessionView?, segment: Segment?, transitionLabel: String, speakerState: SpeakerState,
    voiceController: VoiceController?, whiteboard: WhiteboardState, conductorState: ConductorState, timeline: Timeline?,
    hintState: HintState, messages: List<*>, history: List<*>, mcDisplay: McDisplay?, gradeResult: GradeResult?,
    onSubmit: Function3<*, *, *, Unit>, onVoiceGrade: Function3<*, *, *, Unit>, onToggleHint: () -> Unit,
    submitting: Boolean, onSkip: () -> Unit, onNext: () -> Unit, recommendation: Recommendation?,
    onAskRecommendation: (String?) -> Unit, sessionStore: SessionStore?, activeRemediation: FocalArtifact?,
    artifactTimestamp: Long?, panelState: MutableState<*>, fullscreenVoice: Boolean, onEnd: () -> Unit,
    answerState: MutableState<*>, feedbackState: MutableState<*>,
) {
    val pane = LocalLessonPane.current
    val pick = onSubmit as Function3<Any?, Any?, Any?, Unit>
    val typed = onVoiceGrade as Function3<Any?, Any?, Any?, Unit>
    val showWhiteboard = answerState as MutableState<Boolean>
    // The display's check bound to the pick and to the typed answer (the first commit's MicroCheckCallback): each goes on
    // as (check id, answer, detail).
    val check = mcDisplay?.check
    val onPick = check?.let { MicroCheckCallback.microCheckOptionClick({ id, answer, detail -> pick(id, answer, detail) }, it) }
    val onTyped = check?.let { MicroCheckCallback.microCheckOptionClick({ id, answer, detail -> typed(id, answer, detail) }, it) }
    // Its view ends above SessionContent's floating badge (at bias 0.9 of the same height, so its top stands 5 % of the rest
    // and its own height above the foot), so its buttons stay clear of it, at rest and scrolled. The card takes 62 % of the
    // screen's height, less where that leaves its first button out of view at rest, down to 300 dp (its figure above the caption).
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val room = maxHeight * 0.05f + 40.dp
        val cardHeight = minOf((LocalConfiguration.current.screenHeightDp * 0.62f).dp, maxOf(maxHeight - room - 80.dp, 300.dp))
        Column(
            Modifier.fillMaxSize().padding(bottom = room).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A lost connection offers Rejoin under SessionContent's chip.
            if (pane != null && pane.connectionLost) TextButton(pane.onReconnect) { Text("Rejoin") }
            if (segment != null) {
                val isLandscape = pane?.isLandscape ?: false
                val trayLoading = remember { mutableStateOf(false) }
                Box(Modifier.fillMaxWidth().height(cardHeight)) {
                    AnimatedContent(if (isLandscape) "player" else "segment", label = "session_layout") { target ->
                        SessionContent2(
                            isLandscape, sessionView, segment, transitionLabel, speakerState,
                            pane?.flowState ?: if (submitting) ExamConfig.PROCESSING else ExamConfig.IDLE, whiteboard,
                            conductorState, timeline, pane?.beatTransition, sessionView?.plan?.goals.orEmpty(), hintState.hints,
                            mcDisplay, gradeResult,
                            jvmAction<String> { option -> onPick?.invoke(option, null) },
                            jvmAction<String> { text -> onTyped?.invoke(text, null) },
                            { pane?.onReconnect?.invoke() }, false, {}, {}, recommendation,
                            jvmAction<LessonPhase> { onAskRecommendation(recommendation?.scopeConceptId) }, sessionStore,
                            activeRemediation ?: segment.focalArtifact, artifactTimestamp, showWhiteboard, false, onSkip,
                            panelState as MutableState<Boolean>, trayLoading,
                        ).invoke(this, target)
                    }
                }
            }
            if (whiteboard.textContent != null || whiteboard.executedOps.isNotEmpty() ||
                    (whiteboard.compositeMode && whiteboard.segmentImageUrl != null)) {
                OutlinedButton({ showWhiteboard.value = true }) { Text("Open whiteboard") }
            }
            if (pane != null && !pane.questionShown && (gradeResult != null || pane.remediation != null || pane.masteryProgress.totalAttempted > 0)) {
                McqFeedbackContent(
                    pane.masteryProgress, null, gradeResult, submitting, pane.remediation,
                    ea.c_2 { pane.onSubmitAnswer(it as String) }, ea.a_2 { onNext() },
                ).invoke(currentComposer, 0)
            }
            if (segment != null) {
                TextButton({ (feedbackState as MutableState<String?>).value = "How was this part of the lesson?" }) { Text("Give feedback") }
            }
        }
    }
}

/**
 * The question over the segment: the first commit's McqFeedbackContent with the lesson's mastery, the question, its
 * grading, and while a spoken remediation runs its notes; an answer goes to the lesson, Continue on to the next step.
 */
@Composable
fun QuestionSheet(
    layout: PlayerLayoutMode, question: MCQQuestion, gradeResult: GradeResult?, remediationActive: Boolean,
    remediation: RemediationContent?, onRemediationDone: (Int) -> Unit, onCompleteRemediationAndNext: () -> Unit,
) {
    val pane = LocalLessonPane.current
    val pad = if (layout == PlayerLayoutMode.PLAYER) 12.dp else 24.dp
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(pad)) {
        McqFeedbackContent(
            pane?.masteryProgress ?: MasteryProgress(), question, gradeResult, pane?.isGrading ?: false,
            remediation.takeIf { remediationActive }, ea.c_2 { pane?.onSubmitAnswer?.invoke(it as String) },
            ea.a_2 { onCompleteRemediationAndNext() },
        ).invoke(currentComposer, 0)
    }
}

/** The hint shown while the tutor is not speaking: the student may talk. */
@Composable
fun SpeakingHint() {
    Text(
        "You can speak now", color = Color.White, fontSize = 13.sp,
        modifier = Modifier.padding(top = 12.dp).background(Color(0xCC1E293B), RoundedCornerShape(999.dp))
            .padding(horizontal = 14.dp, vertical = 6.dp),
    )
}

/**
 * The celebration over the screen when a step is finished: the cheering face over a burst of the first commit's
 * confetti Particles, each falling from its place across the top (x, a fraction of the width) after its delay,
 * for its duration (both ms), fading as it falls.
 */
@Composable
fun CelebrationBurst() {
    val particles = remember {
        val random = java.util.Random()
        val colors = listOf(Color(0xFFE2502A), Color(0xFFF5C542), Color(0xFF3BA55C), Color(0xFF4A7BE0))
        List(24) { i -> Particle(random.nextFloat(), random.nextInt(400), 900 + random.nextInt(700), colors[i % 4].value.toLong(), 4f + 4f * random.nextFloat()) }
    }
    val clock = remember { Animatable(0f) }
    val span = remember { particles.maxOf { p -> p.delay + p.duration }.toInt() }
    LaunchedEffect(Unit) { clock.animateTo(1f, tween(span, easing = LinearEasing)) }
    Box(Modifier.size(220.dp), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            particles.forEach { p ->
                val fall = ((clock.value * span - p.delay) / p.duration).coerceIn(0f, 1f)
                if (fall > 0f && fall < 1f) drawCircle(Color(p.color.toULong()).copy(alpha = 1f - fall), p.size.dp.toPx(), Offset(p.x * size.width, fall * size.height))
            }
        }
        Text(CelebrationAnimation.CHEERING.emoji, fontSize = 72.sp)
    }
}

/** The exam-readiness badge: drawExamReadiness. */
@Composable
fun drawReadinessBadge(percent: Int) = drawExamReadiness(percent)

/** The error over the session: ConnectionErrorContent, offering [onAction] (reconnect or end) and [onDismiss]. */
@Composable
fun drawErrorBanner(onAction: () -> Unit, onDismiss: () -> Unit, connectionLost: Boolean, terminallyClosed: Boolean) {
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
        Column(Modifier.fillMaxWidth().padding(24.dp).background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))) {
            ConnectionErrorContent(onAction, onDismiss, connectionLost, terminallyClosed)(this)
        }
    }
}

/** The card-complete overlay in the player's named form (its action expands the next card). */
@Composable
fun drawCardComplete(cardComplete: CardCompleteData, onAction: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier) { drawCardComplete(cardComplete, onDismiss, onAction) }
}

/** The connection chip for a status that may be missing: none is drawn without one. */
@Composable
fun drawConnectionChip(status: String?, modifier: Modifier = Modifier) {
    if (status != null) Box(modifier) { drawConnectionChip(status) }
}
