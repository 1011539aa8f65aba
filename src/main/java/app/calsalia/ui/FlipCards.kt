package app.calsalia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.assessment.ui2.ScreenSlotContent
import app.theme.accentColor
import app.theme.negativeColor
import app.theme.outlineColor
import app.theme.positiveColor
import app.theme.primaryColor
import app.theme.surfaceColor
import app.theme.textPrimaryColor
import app.theme.textSecondaryColor
import com.beltedex.shared.model.CalsaLiaQuestion
import com.beltedex.shared.store.CalsaLiaStore
import com.beltedex.shared.store.CalsaLiaStore.FlipState
import com.beltedex.shared.util.MathDisplay

/**
 * The rank flip's cards as CalsaLiaScreenContent calls them, each a card around the step's content: the compiled
 * contents (ScreenSlotContent 1, CalsaLiaContent, CorrectAnswerCard, MistakeRevealCard, ExplainItBackCard) and the
 * question and the win.
 */
@Composable
internal fun FlipCard(content: @Composable ColumnScope.() -> Unit) = Card(
    Modifier.fillMaxWidth(), RoundedCornerShape(16.dp), CardDefaults.cardColors(containerColor = surfaceColor()),
    border = BorderStroke(1.dp, outlineColor()), content = content,
)

/** Today's flip is done: the end-of-day message, whose Done leaves. */
@Composable
fun BackButton(onBack: () -> Unit) = FlipCard { ScreenSlotContent(onBack, 1)(this, currentComposer, 0) }

/** A flip that couldn't load: its message, and when it may be retried, the button that loads it again. */
@Composable
fun AnswerChoice(errorMessage: String, canRetry: Boolean, onRetry: () -> Unit) =
    FlipCard(CalsaLiaContent(errorMessage, canRetry, onRetry))

@Composable
fun RightAnswerCard(state: FlipState.CorrectAnswer, onNext: () -> Unit) = FlipCard(CorrectAnswerCard(state, onNext))

@Composable
fun WrongAnswerCard(state: FlipState.MistakeReveal, onContinue: () -> Unit, onRetry: () -> Unit) =
    FlipCard { MistakeRevealCard(state, onContinue, onRetry)(this, currentComposer, 0) }

/** The explanation typed back: [onSelect] takes it when submitted, [onNext] skips it. */
@Composable
fun ExplainItBackCard(state: FlipState.ExplainItBack, onSelect: (String) -> Unit, onNext: () -> Unit) {
    // The typed explanation resets whenever the concept changes.
    val answer = remember(state.conceptId) { mutableStateOf("") }
    FlipCard { ExplainItBackCard(state, answer, onSelect, onNext)(this, currentComposer, 0) }
}

/** The question: its stem and a button a choice (its id and text); a tap hands on the choice's index. */
@Composable
fun QuestionCard(question: CalsaLiaQuestion, onSelect: (Int) -> Unit) = FlipCard {
    Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(MathDisplay.toDisplay(question.stemMd), color = textPrimaryColor(), fontSize = 16.sp)
        question.choices.forEachIndexed { index, choice ->
            OutlinedButton(onClick = { onSelect(index) }, modifier = Modifier.fillMaxWidth()) {
                Text("${choiceId(choice)}. ${MathDisplay.toDisplay(choiceText(choice))}", color = textPrimaryColor())
            }
        }
    }
}

/**
 * Shows the result of a flipped concept: "Do another" asks [flipStore] for the goal's next flip, "Share" and "Done" go
 * through [onShare] and [onDone]. [onContinue] (done for today, then back) has no button of its own here.
 */
@Composable
fun WinCard(
    state: FlipState.Win,
    @Suppress("UNUSED_PARAMETER") onContinue: () -> Unit,
    onDone: () -> Unit,
    onShare: () -> Unit,
    flipStore: CalsaLiaStore,
) = FlipCard {
    val win = state
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "Concept flipped",
            color = textPrimaryColor(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(win.conceptName, color = textSecondaryColor(), fontSize = 16.sp)
        // The streak line appears only for a positive newStreak. Zero or below hides it.
        if (win.newStreak > 0) {
            Text(
                "${win.newStreak}-day streak",
                color = accentColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        val delta = win.projectionDelta
        if (delta != null && delta != 0f) {
            val sign = if (delta >= 0) "+" else ""
            Text(
                "Projection ${sign}${"%.1f".format(delta)} marks",
                color = if (delta >= 0) positiveColor() else negativeColor(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        val masteryDelta = win.masteryDelta
        if (masteryDelta != null && masteryDelta != 0f) {
            val sign = if (masteryDelta >= 0) "+" else ""
            Text(
                "Mastery ${sign}${"%.2f".format(masteryDelta)}",
                color = textSecondaryColor(),
                fontSize = 12.sp,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Button(
            onClick = { flipStore.start() },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = primaryColor()),
        ) {
            Text("Do another")
        }
        OutlinedButton(
            onClick = onShare,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(1.dp, outlineColor()),
        ) {
            Text("Share")
        }
        TextButton(onClick = onDone) { Text("Done") }
    }
}
