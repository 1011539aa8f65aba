/*
 * Draws a circular progress indicator: a full track ring first, then an arc over it that sweeps
 * clockwise from twelve o'clock in proportion to the progress state. Because progress.value is
 * read inside the draw call, a change to that state redraws the ring.
 */
package app.tutor.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class ProgressRing(
    private val strokeWidth: Dp,
    private val trackColor: Color,
    private val progressColor: Color,
    private val progress: State<Float>,
) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        val canvas = drawScope
        val strokePx = with(canvas) { strokeWidth.toPx() }
        // A stroke is centred on its arc's bounds, so the box shrinks by one stroke width and
        // shifts by half of one to keep the stroke on the canvas. For example, a 100 px canvas
        // with a 10 px stroke gives a 90 px box at (5, 5). Width and height shrink separately, so
        // a non-square canvas draws an ellipse.
        val diameter = canvas.size.width - strokePx
        val arcSize = Size(diameter, canvas.size.height - strokePx)
        val topLeft = Offset(strokePx / 2, strokePx / 2)
        canvas.drawArc(
            color = trackColor,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(strokePx, cap = StrokeCap.Round),
        )
        // The track is drawn first, so this arc paints over it. A progress of 0.25 sweeps 90
        // degrees, a quarter ring starting at the top.
        canvas.drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = progress.value * 360f,
            useCenter = false,
            topLeft = topLeft,
            size = arcSize,
            style = Stroke(strokePx, cap = StrokeCap.Round),
        )
    }
}
