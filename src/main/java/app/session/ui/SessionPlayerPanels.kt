package app.session.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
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
 * The session player's segment pane: SegmentScreen over the session's segment, with the speaker's phase, the
 * timeline as its scene script and the shown hints; the check's answers go to onSubmit (check id, answer, index).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun SegmentPane(
    loading: Boolean, sessionView: SessionView?, segment: Segment?, transitionLabel: String, speakerState: SpeakerState,
    voiceController: VoiceController, whiteboard: WhiteboardState, conductorState: ConductorState, timeline: Timeline,
    hintState: HintState, messages: List<*>, history: List<*>, mcDisplay: McDisplay?, gradeResult: GradeResult?,
    onSubmit: Function3<*, *, *, Unit>, onVoiceGrade: Function3<*, *, *, Unit>, onToggleHint: () -> Unit,
    submitting: Boolean, onSkip: () -> Unit, onNext: () -> Unit, recommendation: Recommendation?,
    onAskRecommendation: (String?) -> Unit, sessionStore: SessionStore?, activeRemediation: FocalArtifact?,
    artifactTimestamp: Long?, panelState: MutableState<*>, fullscreenVoice: Boolean, onEnd: () -> Unit,
    answerState: MutableState<*>, feedbackState: MutableState<*>,
) {
    val goals = sessionView?.plan?.goals
    SegmentScreen(
        segment, if (loading) "Loading…" else transitionLabel, speakerState,
        if (submitting) ExamConfig.PROCESSING else ExamConfig.IDLE, whiteboard, conductorState, timeline, null,
        if (hintState.visible) hintState.hints else emptyList(), onSkip,
        goals?.getOrNull(sessionView.activeGoalIndex ?: sessionView.plan.cursor), null, goals?.map { it.conceptName },
        mcDisplay, gradeResult,
        { check, answer, index -> (onSubmit as Function3<Any?, Any?, Any?, Unit>)(check.checkId, answer, index) },
        { check, spoken, index -> (onVoiceGrade as Function3<Any?, Any?, Any?, Unit>)(check.checkId, spoken, index) },
        onToggleHint, onEnd, onNext, recommendation, { onAskRecommendation(it) }, sessionStore, activeRemediation,
        artifactTimestamp, { key -> sessionStore?.notebook?.pickPage(key) }, !fullscreenVoice, {},
    )
}

/**
 * The question over the segment: its prompt and options, the verdict once graded, and while a spoken remediation
 * runs its notes with "Got it" (done with the step) and "Next".
 */
@Composable
fun QuestionSheet(
    layout: PlayerLayoutMode, question: MCQQuestion, gradeResult: GradeResult?, remediationActive: Boolean,
    remediation: RemediationContent?, onRemediationDone: (Int) -> Unit, onCompleteRemediationAndNext: () -> Unit,
) {
    val pad = if (layout == PlayerLayoutMode.PLAYER) 12.dp else 24.dp
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(pad), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(question.promptMd, style = MaterialTheme.typography.titleMedium)
        question.options.forEach { Text("${it.label}. ${it.textMd}") }
        gradeResult?.let {
            Text(if (it.isCorrect) "Correct" else "Not quite — the answer is ${it.correctAnswer}.", style = MaterialTheme.typography.titleSmall)
            if (it.explanationMd.isNotBlank()) Text(it.explanationMd)
        }
        if (remediationActive && remediation != null) {
            remediation.narrationMd.takeIf { it.isNotBlank() }?.let { Text(it) }
            remediation.chatBullets.forEach { Text("• $it") }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton({ onRemediationDone(remediation.chatBullets.size) }) { Text("Got it") }
                Button(onCompleteRemediationAndNext) { Text("Next") }
            }
        }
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
    LaunchedEffect(Unit) { clock.animateTo(1f, tween(1600, easing = LinearEasing)) }
    Box(Modifier.size(220.dp), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            particles.forEach { p ->
                val fall = ((clock.value * 1600f - p.delay) / p.duration).coerceIn(0f, 1f)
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
