// Stands in for r1.c0_2, R8's merge of androidx.compose.ui.graphics statics (ColorKt.Color, RectangleShape,
// graphicsLayer, Paint); hands each call on to the real function. Colours are packed longs, as Java sees them.
package r1

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.graphicsLayer

object c0_2 {
    @JvmField val b: Shape = RectangleShape

    /** Color(0xAARRGGBB as Long) */
    @JvmStatic fun e(argb: Long): Long = Color(argb).value.toLong()

    /** Color(0xAARRGGBB as Int) */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(red, green, blue, alpha, colorSpace) */
    @JvmStatic fun b(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        Color(red, green, blue, alpha, colorSpace).value.toLong()

    @JvmStatic fun i(): Paint = Paint()

    /** Modifier.graphicsLayer(block) */
    @JvmStatic fun s(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)

    /** Modifier.graphicsLayer(scaleX, scaleY, alpha) as R8 left it (the other parameters at their defaults). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun t(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, unused: Float, unusedShape: Shape?, mask: Int): Modifier =
        modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY, alpha = alpha)
}
