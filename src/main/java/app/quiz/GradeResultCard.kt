/*
 * Renders the feedback shown after an answer is graded: a header icon and title, the correct
 * answer when the answer was wrong, the explanation, an optional step-by-step solution and a
 * continue button. The correct flag picks the icon, the title, the solution border and the
 * continue colour, while accent tints the header. The card keeps no state of its own. Its solution
 * toggle only calls onShowHint, and the hasHint value passed in sets both the toggle label in
 * SolutionToggleContent and whether the steps are visible.
 */
package app.quiz

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.progress2.checkCircleIcon
import app.progress2.correctAnswerIcon
import app.review.SolutionStepsContent
import app.theme.ExplanationContent
import app.theme.ThemeColors
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.util.MathDisplay

@Composable
fun GradeResultCard(
    scope: ColumnScope,
    correct: Boolean,
    explanation: GradeResult,
    onShowHint: () -> Unit,
    hasHint: Boolean,
    onContinue: () -> Unit,
    accent: Color
    ) = with(scope) {
    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.u
    ) {
        // A correct answer gets correctAnswerIcon and any other answer gets checkCircleIcon; both
        // are tinted with accent below.
        val symbol =
            if (correct)
                correctAnswerIcon()
            else
                checkCircleIcon()

        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.s
        ) {
            Icon(
                imageVector = symbol,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = accent
            )

            Text(
                text = if (
                    correct
                ) "Correct!"
                else "Not Quite",
                color = accent,
                fontWeight = FontWeight.s,
                style = MaterialTheme.typography.g
            )
        }

        Spacer(
            modifier = Modifier
                .height(12.dp)
        )

        // Only a wrong answer shows the correct answer, formatted through MathDisplay.toDisplay.
        // Its 8dp spacer sits in this branch, so a correct result adds no extra gap.
        if (!correct) {
            Text(
                text = "The correct answer is ${
                    MathDisplay.toDisplay(
                        explanation.correctAnswer
                    )
                }",

                color = ThemeColors.mutedText,
                fontWeight = FontWeight.q,
                style = MaterialTheme.typography.k
            )

            Spacer(modifier = Modifier.height(8.dp))
        }

        // An explanationMd that is empty or only whitespace skips the panel. ExplanationContent
        // receives the whole GradeResult, not just the text.
        if (!explanation.explanationMd.isBlank()) {
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = Color.e.copy(alpha = 0.7f)
            ) {
                ExplanationContent(explanation)
            }
        }

        // With no solution steps, neither the toggle nor the steps render, and hasHint then has no
        // visible effect.
        if (explanation.solutionSteps.isNotEmpty()) {
            Spacer(
                modifier = Modifier
                    .height(12.dp)
            )

            OutlinedButton(
                onClick = onShowHint,
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                border = BorderStroke(
                    1.dp,
                    if (correct) ThemeColors.successBorder else ThemeColors.errorBorder
                )
            ) {
                SolutionToggleContent(this, hasHint)
            }

            // The steps animate in and out whenever hasHint changes between recompositions.
            AnimatedVisibility(visible = hasHint) {
                SolutionStepsContent(explanation)
            }
        }

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        // onContinue is passed straight through. The container uses the success colour for a
        // correct answer and the accent colour otherwise.
        Button(
            onClick = onContinue,
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (correct) ThemeColors.success else ThemeColors.accent
            )
        ) {
            ContinueButtonLabel()
        }
    }
}
