package app.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.tutor.ui.HapticFeedback
import com.beltedex.shared.model.MCQOption
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.repository.PracticeQuestion
import com.beltedex.shared.util.MathDisplay
import kotlinx.coroutines.CoroutineScope

/**
 * Mastery practice's question while it is asked, as the first commit's timed card (QuestionCard): the clock counts
 * the question's time down (runAnswerCountdown; a haptic at ten seconds, and at zero the picked option goes in or the
 * time is up), each new question starts afresh (QuestionResetCoroutine), Hint adds the next hint to the card's list
 * (and onHint asks the server for its next one) and, once the time is up, "A bit more time" gives a minute more (HintAction). A tap picks an option (TextFieldValueHandler), Submit hands it to
 * onSubmit; "Skip this one" hands in a blank answer.
 */
@Composable
internal fun PracticeQuestionCard(
    question: PracticeQuestion, answer: MutableState<String?>, submitting: Boolean, haptics: HapticFeedback,
    onHint: () -> Unit, onSubmit: () -> Unit,
) {
    val asked = remember(question) {
        MCQQuestion(question.questionId, promptMd = MathDisplay.toDisplay(question.questionText.ifBlank { question.stem }),
            options = question.options.map { MCQOption(it.label, MathDisplay.toDisplay(it.text)) })
    }
    val checked = remember { mutableStateOf(false) }
    val warned = remember { mutableStateOf(false) }
    val secondsLeft = remember { mutableIntStateOf(asked.timeLimitSec) }
    val hints = remember { mutableStateOf<List<String>>(emptyList()) }
    val hintsUsed = remember { mutableIntStateOf(0) }
    val timedOut = remember { mutableStateOf(false) }
    val sending = remember(question) { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(asked, block = QuestionResetCoroutine(asked, answer, checked, warned, secondsLeft, hints, hintsUsed, timedOut, null)
        as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(asked, submitting, timedOut.value) {
        runAnswerCountdown(asked, submitting, haptics, { answer.value = it; onSubmit() }, timedOut, secondsLeft, warned, sending, checked, answer)
    }
    // The option's tap (OptionSelectAction) calls its callback as an ea.c_2.
    @Suppress("UNCHECKED_CAST")
    val pick = remember(answer) { val set = TextFieldValueHandler(null, answer, 0); ea.c_2 { set(it as String) } as (String) -> Unit }
    Card(Modifier.fillMaxWidth()) {
        QuestionCard(
            asked, hints.value, AppColors.accent.value.toLong(), secondsLeft.intValue, answer.value, submitting,
            pick, { answer.value = ""; onSubmit() }, { checked.value = true; onSubmit() },
        ).invoke(this, currentComposer, 0)
    }
    if (!submitting) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton({ HintAction(hintsUsed, hints, 1).invoke(); onHint() }) { ChatLambdas.lambda3.invoke(this, currentComposer, 0) }
        if (timedOut.value) {
            Text("Time's up", color = AppColors.danger)
            @Suppress("UNCHECKED_CAST")
            Button(ActionDispatcher(HintAction(secondsLeft, timedOut, 0), 1) as () -> Unit) { ChatLambdas.lambda1.invoke(this, currentComposer, 0) }
        }
    }
}

/**
 * The mastered concept's confetti over its summary: the first commit's flecks (ConfettiFleck), each from its place
 * across the top, after its delay, falling at its speed and swaying, in one of four colours; they fall once.
 */
@Composable
internal fun MasteryConfetti(modifier: Modifier) {
    val flecks = remember {
        val random = kotlin.random.Random(7)
        List(40) { i ->
            ConfettiFleck(random.nextFloat(), 4f + 4f * random.nextFloat(), 0.4f + 0.6f * random.nextFloat(),
                6f + 10f * random.nextFloat(), 2f + 3f * random.nextFloat(), random.nextFloat(), i % 4)
        }
    }
    val palette = listOf(AppColors.accent, AppColors.success, AppColors.warning, AppColors.danger)
    val time = remember { androidx.compose.animation.core.Animatable(0f) }
    LaunchedEffect(Unit) { time.animateTo(3f, androidx.compose.animation.core.tween(3000)) }
    androidx.compose.foundation.Canvas(modifier) {
        flecks.forEach { fleck ->
            val t = time.value - fleck.delay
            if (t <= 0f) return@forEach
            val x = fleck.xFrac * size.width + kotlin.math.sin(t * fleck.swayFreq) * fleck.swayAmp.dp.toPx()
            val y = fleck.fallSpeed * t * size.height
            if (y <= size.height) drawCircle(palette[fleck.colorIdx], fleck.sizeDp.dp.toPx() / 2, androidx.compose.ui.geometry.Offset(x, y))
        }
    }
}

/**
 * Mastery practice's streak toward passing, as the first commit's stepped track (SliderCanvasDraw): a step a right
 * answer needed, those of the streak filled, the next one the thumb, which grows from 0 as a new right answer lands
 * (unless motion is reduced), and the pennant at the end, filled once the streak passes.
 */
@Composable
internal fun MasteryStreakTrack(streak: Int, streakToPass: Int, reduceMotion: Boolean) {
    val pulse = remember { androidx.compose.animation.core.Animatable(1f) }
    // The thumb grows from 0 as a right answer lands, by the first commit's pulse (app.notebook.ui.PulseAnimation).
    LaunchedEffect(streak, block = app.notebook.ui.PulseAnimation(true, reduceMotion, false, streak, streakToPass, pulse, null)
        as suspend CoroutineScope.() -> Unit)
    val thumb = AppColors.accent.value.toLong()
    androidx.compose.foundation.Canvas(Modifier.fillMaxWidth().height(36.dp)) {
        SliderCanvasDraw(false, streakToPass, streak, 1, 0, thumb, pulse.asState())(this)
    }
}
