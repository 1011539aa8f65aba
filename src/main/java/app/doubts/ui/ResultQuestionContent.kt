/*
 * Draws a result question's card body as a padded column: the question text, a coloured Correct or
 * Incorrect line and, only when expanded, the learner's answer, the correct answer and any
 * explanation.
 */
package app.doubts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.errorColor
import app.theme.successColor
import app.theme.textPrimaryColor
import com.beltedex.shared.model.AssessmentResultQuestion

/** Shape of a result question's card. */
internal val ResultCardShape = RoundedCornerShape(12.dp)

/**
 * A result question's card body: the question and whether it was answered right; [expanded] adds the
 * learner's answer, the correct one and the explanation.
 */
@Composable
internal fun ColumnScope.ResultQuestionContent(question: AssessmentResultQuestion, expanded: Boolean) {
    // A null isCorrect counts as wrong, so the line reads Incorrect in the error colour.
    val correct = question.isCorrect == true
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Uses questionText, falls back to stem when it is blank, and falls back to text when stem
        // is blank too.
        Text(
            question.questionText.ifBlank { question.stem.ifBlank { question.text } },
            color = textPrimaryColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        Text(if (correct) "Correct" else "Incorrect", color = if (correct) successColor() else errorColor(), fontSize = 12.sp)
        if (expanded) {
            val options = question.options
            val answer = question.userAnswer
            // A null userAnswer shows "Not answered". Otherwise the key is followed by the option
            // text stored under it, or by nothing if that lookup gives null.
            Text("Your answer: " + (answer?.let { "$it. ${options[it].orEmpty()}" } ?: "Not answered"), fontSize = 12.sp)
            // The correct-answer line appears only when a key is present. The next line skips a
            // missing or blank explanation.
            question.correctAnswer?.let { Text("Correct answer: $it. ${options[it].orEmpty()}", color = successColor(), fontSize = 12.sp) }
            question.explanation?.takeIf { it.isNotBlank() }?.let { Text(it, fontSize = 12.sp) }
        }
    }
}
