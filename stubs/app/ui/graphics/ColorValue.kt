// Stands in for app.ui.graphics.ColorValue and SolidBrush, readable copies of androidx.compose.ui.graphics' Color
// constants (a Color as its packed long) and SolidColor in the plan schedule's decompiled icon code.
package app.ui.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object ColorValue {
    @JvmField val BLACK: Long = Color.Black.value.toLong()
}

/** SolidColor(Color(color)); brush() is the real one. */
open class SolidBrush(private val color: Long) {
    fun brush(): SolidColor = SolidColor(Color(color.toULong()))
}
