// Stands in for t1.e_2, R8's name for androidx.compose.ui.graphics.drawscope.DrawScope: the draw calls as R8 left them
// (statics with the receiver first and a $default word; parameters that R8 dropped at their defaults) and its renamed
// members (size c, toPx Y, drawContext e0, the arcs O and m0) as extensions for Kotlin callers and statics for Java ones.
// Colours, offsets and sizes are packed longs, as Java sees them. Hands each on to the real DrawScope.
package t1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

private fun col(v: Long) = Color(v.toULong())
private fun off(v: Long, default: Long, defaulted: Boolean) = Offset(if (defaulted) default else v)
private fun bit(mask: Int, i: Int) = mask and (1 shl i) != 0

/** size (packed) */
fun DrawScope.c(): Long = size.packedValue
/** Dp.toPx() */
fun DrawScope.Y(dp: Float): Float = dp.dp.toPx()
fun DrawScope.Y(dp: Int): Float = dp.dp.toPx()
fun DrawScope.e0(): DrawContext = drawContext

/** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style = style) */
fun DrawScope.O(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) =
    drawArc(col(color), startAngle, sweepAngle, false, Offset(topLeft), Size(size), style = style)

/** drawArc(brush, startAngle = -90, sweepAngle, useCenter = false, topLeft, size, style = style): from the top */
fun DrawScope.m0(brush: Brush, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle) =
    drawArc(brush, -90f, sweepAngle, false, Offset(topLeft), Size(size), style = style)

object e_2 {
    @JvmStatic fun c(scope: DrawScope): Long = scope.c()
    @JvmStatic fun Y(scope: DrawScope, dp: Float): Float = scope.Y(dp)
    @JvmStatic fun e0(scope: DrawScope): DrawContext = scope.drawContext

    /** drawRect(color, topLeft, size, alpha, style) */
    @JvmStatic fun d0(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        scope.drawRect(
            col(color), off(topLeft, 0L, bit(mask, 1)),
            if (bit(mask, 2)) scope.size.offsetSize(off(topLeft, 0L, bit(mask, 1))) else Size(size),
            if (bit(mask, 3)) 1f else alpha, style ?: Fill,
        )
    }

    /** drawRect(brush, topLeft, size, alpha, style) */
    @JvmStatic fun w0(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        scope.drawRect(
            brush, off(topLeft, 0L, bit(mask, 1)),
            if (bit(mask, 2)) scope.size.offsetSize(off(topLeft, 0L, bit(mask, 1))) else Size(size),
            if (bit(mask, 3)) 1f else alpha, style ?: Fill,
        )
    }

    /** drawCircle(color, radius, center, style) */
    @JvmStatic fun s(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
        scope.drawCircle(
            col(color), if (bit(mask, 1)) scope.size.minDimension / 2f else radius,
            if (bit(mask, 2)) scope.center else Offset(center), style = style ?: Fill,
        )
    }

    /** drawLine(color, start, end, strokeWidth, cap, pathEffect) */
    @JvmStatic fun x(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int,
                     pathEffect: PathEffect?, mask: Int) {
        scope.drawLine(
            col(color), Offset(start), Offset(end), if (bit(mask, 3)) 0f else strokeWidth,
            if (bit(mask, 4)) StrokeCap.Butt else strokeCap(cap), pathEffect,
        )
    }

    /** drawPath(path, color, style) */
    @JvmStatic fun R(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) {
        scope.drawPath(path, col(color), style = if (bit(mask, 3)) Fill else style ?: Fill)
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style) */
    @JvmStatic fun B(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?,
                     mask: Int) {
        val tl = off(topLeft, 0L, bit(mask, 1))
        scope.drawRoundRect(
            col(color), tl, if (bit(mask, 2)) scope.size.offsetSize(tl) else Size(size),
            if (bit(mask, 3)) CornerRadius.Zero else CornerRadius(cornerRadius), style = style ?: Fill,
        )
    }
}

private fun Size.offsetSize(offset: Offset) = Size(width - offset.x, height - offset.y)

internal fun strokeCap(value: Int) = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}
