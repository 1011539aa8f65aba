// Stands in for the graphics.* names under which the decompiled draw lambdas build their paint: PathRef and
// PaintRef are the real Path and Paint, Argb a packed colour whose withAlpha gives the real Color, and
// ColorStopsBrush the real sweep gradient over the given colours.
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

typealias PathRef = androidx.compose.ui.graphics.Path
typealias PaintRef = androidx.compose.ui.graphics.Paint

class Argb(val argb: Long) {
    fun withAlpha(alpha: Float): Color = Color(argb).copy(alpha = alpha)
}

fun ColorStopsBrush(colors: List<Color>): Brush = Brush.sweepGradient(colors)
