// Stands in for graphics.ColorFactory, a readable name of androidx.compose.ui.graphics.ColorKt.Color(Long) (r1.n0):
// an ARGB number as the packed colour; hands on to the real Color.
package graphics

import androidx.compose.ui.graphics.Color

object ColorFactory {
    @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
