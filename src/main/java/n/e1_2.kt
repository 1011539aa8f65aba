@file:Suppress("ClassName")

package n

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.AppColors

/** The concept graph's background (kind 6): the box filled in the theme's surface variant. */
class e1_2(private val colors: AppColors, kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as DrawScope).drawRect(colors.surfaceVariant)
    }
}
