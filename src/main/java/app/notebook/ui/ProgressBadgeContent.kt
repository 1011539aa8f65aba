/*
 * Draws a rounded badge whose tint follows the share of work done, and hands the percentage to
 * ScoreBadgeContent inside it.
 */
package app.notebook.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import theme.ColorValue

class ProgressBadgeContent(
    private val total: Int,
    private val done: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The percent truncates, so 2 of 3 gives 66, and a zero total gives 0 instead of dividing
        // by zero.
        val percent = if (total > 0) (done.toFloat() / total * 100).toInt() else 0
        // 80 and up tints with the success colour, 50 to 79 with warning, and anything lower with
        // accent, each at 20% alpha.
        val color = if (percent >= 80) {
            ColorValue.Success.copy(alpha = 0.2F)
        } else if (percent >= 50) {
            ColorValue.Warning.copy(alpha = 0.2F)
        } else {
            ColorValue.Accent.copy(alpha = 0.2F)
        }
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = color,
        ) {
            ScoreBadgeContent(percent, total, 1)()
        }
    }
}
