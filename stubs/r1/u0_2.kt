// Stands in for r1.u0_2, R8's name for androidx.compose.ui.graphics.SolidColor: its construction from a packed colour,
// as Java sees a Color. The object is the real SolidColor.
package r1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object u0_2 {
    @JvmStatic fun of(color: Long): SolidColor = SolidColor(Color(color.toULong()))
}
