package app.session.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.BoardLayout
import app.layout.boardLayoutFor
import app.quiz.VerdictAnswerAction
import app.session.ui.showVerdict
import app.theme.AppColors
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.store.McVerdict
import com.beltedex.shared.util.MathDisplay
import com.beltedex.shared.voice.SnapshotMicroCheck

/** The screen's size class: the notebook board's layout for a screen of this size. */
fun screenSizeClass(screenWidthDp: Int, screenHeightDp: Int): BoardLayout = boardLayoutFor(screenWidthDp, screenHeightDp)

/**
 * The micro-check card: the prompt and its options (a pick is the answer), the verdict once it is
 * back with Continue, a note with Try again when the answer did not reach the tutor, and Skip.
 * A check without options takes a typed answer (onTyped, then onSubmit); a wrong verdict whose check
 * the tutor keeps open may be taken up again (Retry); the grade of a written answer shows its explanation.
 */
@Composable
fun McCard(
    check: SnapshotMicroCheck,
    onAnswer: (String, Int) -> Unit,
    onTyped: (String, Int) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier,
    result: GradeResult?,
    attemptSeq: Int,
    pendingVerdict: McVerdict?,
    onRetry: () -> Unit,
    submitFailed: Boolean,
    submitting: Boolean,
    onClose: () -> Unit,
    onSkip: () -> Unit,
    onRetryCheck: () -> Unit,
) {
    val colors = AppColors.current
    Column(modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Quick check" + if (attemptSeq > 0) " · try ${attemptSeq + 1}" else "", style = MaterialTheme.typography.labelMedium, color = colors.textSecondary)
        Text(MathDisplay.toDisplay(check.prompt), style = MaterialTheme.typography.titleSmall, color = colors.textPrimary)
        // A check that a wrong answer kept open (the session's view: retry_open) shows that verdict until Retry takes it up again.
        val retried = remember(check.checkId, attemptSeq) { mutableStateOf(false) }
        val kept = pendingVerdict == null && check.status == "retry_open" && check.lastVerdict == false && !retried.value
        val verdict = if (kept) McVerdict(check.checkId, false, null, check.chosenAnswer) else pendingVerdict?.takeIf { it.checkId == check.checkId }
        // The card's states seeded from the verdict (app.quiz.VerdictAnswerAction): answered, and the answer chosen,
        // which a pick sets at once and which is drawn filled.
        val answered = remember(check.checkId, verdict) { VerdictAnswerAction(verdict, 0).invoke() as MutableState<Boolean> }
        val chosen = remember(check.checkId, verdict) { VerdictAnswerAction(verdict, 1).invoke() as MutableState<String?> }
        check.options.forEachIndexed { index, option ->
            val pick = { answered.value = true; chosen.value = option; onAnswer(option, index) }
            val enabled = !answered.value && !submitting
            if (chosen.value == option) Button(pick, Modifier.fillMaxWidth(), enabled = enabled) { Text(MathDisplay.toDisplay(option)) }
            else OutlinedButton(pick, Modifier.fillMaxWidth(), enabled = enabled) { Text(MathDisplay.toDisplay(option)) }
        }
        if (verdict != null) {
            showVerdict(verdict)
            if (!kept) Button(onClose) { Text("Continue") }
        }
        if (result != null) {
            Text(if (result.isCorrect) "Correct" else "Not quite", color = if (result.isCorrect) colors.success else colors.danger)
            if (result.explanationMd.isNotBlank()) Text(MathDisplay.toDisplay(result.explanationMd), style = MaterialTheme.typography.bodySmall)
        }
        if (submitFailed) {
            Text("Your answer did not reach the tutor.", color = colors.danger)
            TextButton(onRetry) { Text("Try again") }
        }
        if (!answered.value && check.options.isEmpty()) {
            val typed = remember(check.checkId) { mutableStateOf("") }
            OutlinedTextField(typed.value, { typed.value = it }, Modifier.fillMaxWidth(), label = { Text("Your answer") })
            Button({ onTyped(typed.value, attemptSeq); onSubmit() }, enabled = typed.value.isNotBlank() && !submitting) { Text("Send") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (kept) TextButton({ retried.value = true; onRetryCheck() }) { Text("Retry") }
            if (!answered.value || kept) TextButton(onSkip) { Text("Skip") }
        }
    }
}
