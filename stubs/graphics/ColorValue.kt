// Stands in for graphics.ColorValue, a readable name of androidx.compose.ui.graphics.Color's statics (the packed
// colour as a Long): Color.copy(alpha), Color.Transparent, White, Black and Unspecified; hands on to the real Color.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmField val Black: Long = Color.Black.value.toLong()
    @JvmField val black: Long = Black
    @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmField val WHITE: Long = white
    @JvmStatic fun copy(color: Long, alpha: Float): Long = withAlpha(color, alpha)
}
