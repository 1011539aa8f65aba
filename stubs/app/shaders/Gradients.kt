// Stands in for app.shaders.Gradients, Brush.radialGradient (androidx.compose.ui.graphics) under an app
// package, as the compiled caller passes it: the centre as a packed Offset, a set bit of mask taking that
// argument's default (bit 2 the centre, 4 the radius, 8 the tile mode).
package app.shaders

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Gradients {
    @JvmStatic fun radial(colors: List<Color>, center: Long, radius: Float, mask: Int): Brush = Brush.radialGradient(
        colors,
        center = if (mask and 2 != 0) Offset.Unspecified else Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())),
        radius = if (mask and 4 != 0) Float.POSITIVE_INFINITY else radius,
    )
}
