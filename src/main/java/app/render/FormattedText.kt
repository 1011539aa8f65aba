package app.render

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable

/** A step's text as the solution card shows it: at [fontSize] sp with [lineHeight] sp between lines, in [color]. */
object FormattedText {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun display(
        text: String, modifier: Modifier?, fontSize: Float, color: Color, style: TextStyle?, lineHeight: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Text(text, modifier ?: Modifier, color = color, fontSize = fontSize.sp, lineHeight = lineHeight.sp)
    }
}
