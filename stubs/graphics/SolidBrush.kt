// Stands in for graphics.SolidBrush, a readable name of androidx.compose.ui.graphics.SolidColor (built from a packed
// colour) in the practice screens' decompiled icon code; brush() is the real SolidColor.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class SolidBrush(private val color: Long) {
    fun brush(): SolidColor = SolidColor(Color(color.toULong()))
}
