/*
 * Shows a verdict as one semibold line. A correct verdict reads "Correct!" in the success colour.
 * A wrong one reads "Not quite" in the danger colour, plus the correct answer when it is non-null.
 * The composable lambda is cast to its compiled (Composer, Int) form and then invoked with the
 * caller's composer.
 */
package verdict

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.beltedex.shared.store.McVerdict

/** A checked answer's verdict, in the compiled form its callers use with their composer. */
object VerdictText {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(verdict: McVerdict, composer: Composer, changed: Int) {
        // The lambda reads AppColors.current, so it can only run inside composition through the
        // given composer.
        val text: @Composable () -> Unit = {
            val colors = AppColors.current
            if (verdict.correct) {
                Text("Correct!", color = colors.success, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            } else {
                Text(
                    "Not quite" + (verdict.correctAnswer?.let { " — the answer is $it" } ?: ""),
                    color = colors.danger,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        (text as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
