// Stands in for graphics.ColorValue, a readable name of androidx.compose.ui.graphics.Color's statics (the packed
// colour as a Long): Color.copy(alpha) and Color.Transparent; hands on to the real Color.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
