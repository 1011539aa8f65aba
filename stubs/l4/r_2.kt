// Stands in for l4.r_2, an R8 class of outlines; the theme calls two of them: v, the default linear gradient
// (Brush.linearGradient) over a list of boxed colours, and A, the vertical gradient (Brush.verticalGradient).
package l4

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object r_2 {
    @JvmStatic fun v(colors: List<*>): Brush = Brush.linearGradient(colors.map { it as Color })

    @JvmStatic fun A(colors: List<*>): Brush = Brush.verticalGradient(colors.map { it as Color })
}
