// Stands in for graphics.Colors and graphics.SolidColor, readable names of androidx.compose.ui.graphics.Color's
// constants (packed) and the SolidColor brush of a packed colour; each hands on to the real one.
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField val black: Long = Color.Black.value.toLong()
}

fun SolidColor(color: Long): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))
