/*
 * Shows a graded answer as a tinted, tappable panel. It is exposed both as an ordinary composable
 * and as an overload that takes an explicit Composer and changed mask, which goes through
 * runComposable into the same body. The expanded state is not held here: the caller owns the
 * expanded flag and has to flip it in onToggle.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import app.theme.AppColors
import app.theme.ExplanationContent
import com.beltedex.shared.model.GradeResult

/**
 * A graded answer's badge: correct or not (with the right answer when not); a tap on it runs onToggle, which shows or
 * hides the explanation below it while expanded; Dismiss runs onDismiss.
 */
@Composable
fun GradeResultBadge(result: GradeResult, expanded: Boolean, onToggle: () -> Unit, onDismiss: () -> Unit) {
    // The background, the text colour and the wording all follow isCorrect: success colours with
    // "Correct", or danger colours with the right answer appended.
    val colors = AppColors.current
    Surface(shape = RoundedCornerShape(12.dp), color = if (result.isCorrect) colors.successSoft else colors.dangerSoft) {
        // clickable comes before padding, so the whole panel, padding included, is the tap target.
        Column(Modifier.fillMaxWidth().clickable { onToggle() }.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    if (result.isCorrect) "Correct" else "Not quite · answer: ${result.correctAnswer}",
                    Modifier.weight(1f),
                    color = if (result.isCorrect) colors.success else colors.danger,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The button handles its own tap, so Dismiss runs onDismiss without also toggling
                // the panel.
                TextButton(onClick = onDismiss) { Text("Dismiss") }
            }
            if (expanded) ExplanationContent(result)
        }
    }
}

/** GradeResultBadge in the compiled form that the explicit-composer callers use. */
@JvmName("GradeResultBadgeWithComposer")
fun GradeResultBadge(result: GradeResult, expanded: Boolean, onToggle: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { GradeResultBadge(result, expanded, onToggle, onDismiss) }
