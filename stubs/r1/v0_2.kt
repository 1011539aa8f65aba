// Stands in for r1.v0_2, R8's name for androidx.compose.ui.graphics.SweepGradient: made from a list of colours about the
// centre (Brush.sweepGradient); the object is the real brush.
package r1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object v0_2 {
    @JvmStatic fun of(colors: List<Color>): Brush = Brush.sweepGradient(colors)
}
