/*
 * Casts its argument to a DrawScope and makes two calls with the same stroke and bounds. O gets
 * color, -90 and 360, then m0 gets a value built from three colours and an angle of progress times
 * 360. The bounds are c() shrunk by one stroke width and offset by half a stroke.
 */
package app.tutor.ui
import t1.*

import androidx.compose.runtime.State
import app.theme.AppColors

class ArcProgressDrawer(
    val strokeWidth: Float,
    val color: Long,
    val gradientColors: AppColors,
    val progress: State<Float>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
        val strokePx = drawScope.Y(strokeWidth)
        val halfStroke = strokePx / 2.0f
        // c() is read as two floats, high 32 bits then low. For example, 200 by 120 with a
        // strokePx of 8 gives 192 by 112 at offset (4, 4).
        val arcWidth = java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) - strokePx
        val arcHeight = java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) - strokePx
        // Size and offset are packed as two float bit patterns in one long
        val arcSize = (java.lang.Float.floatToRawIntBits(arcWidth).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(arcHeight).toLong() and 0xffffffffL)
        val topLeft = (java.lang.Float.floatToRawIntBits(halfStroke).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(halfStroke).toLong() and 0xffffffffL)
        val stroke = t1.i_2.of(strokePx, 0.0f, 1, 0, null, 26)
        drawScope.O(color, -90.0f, 360.0f, topLeft, arcSize, stroke)
        // primary is both first and last, so the list starts and ends on the same colour.
        val colors = listOf(
            gradientColors.primary,
            gradientColors.accent,
            gradientColors.primary,
        )
        // Progress 0.25 gives an angle of 90, and values outside 0 to 1 pass through unclamped.
        drawScope.m0(
            r1.v0_2.of(colors),
            progress.value * 360.0f,
            topLeft,
            arcSize,
            t1.i_2.of(strokePx, 0.0f, 1, 0, null, 26),
        )
        return Unit
    }
}
