/*
 * Renders the expanded details under an assessment result question as a function object that takes
 * a scope, a Composer and a changed mask, so callers holding an explicit composer can invoke it
 * directly. runComposable bridges those arguments to the composable body, which reads only the
 * question given at construction.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import app.theme.ThemeColors
import com.beltedex.shared.model.AssessmentResultQuestion
import com.beltedex.shared.util.MathDisplay

/**
 * An assessment result card's expanded details (ComposeLambda kind 4): the learner's answer, the correct answer and
 * the explanation when there is one.
 */
class QuestionDetailsContent(private val question: AssessmentResultQuestion) : (Any?, Composer, Int) -> Unit {
    /**
     * The scope argument is ignored; only composer and changed are passed on to runComposable.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.padding(top = 10.dp, start = 44.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Your answer: ${question.userAnswer ?: "not answered"}", fontSize = 13.sp, color = ThemeColors.textSecondary())
            question.correctAnswer?.let {
                Text("Correct answer: $it", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = ThemeColors.textPrimary())
            }
            // A blank explanation is treated like a missing one, so no empty Text is laid out;
            // otherwise MathDisplay.toDisplay converts it before it is shown.
            question.explanation?.takeIf { it.isNotBlank() }?.let {
                Text(MathDisplay.toDisplay(it), fontSize = 13.sp, color = ThemeColors.textSecondary())
            }
        }
    }
}
