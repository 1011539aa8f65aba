/*
 * Draws either an SVG ellipse or a straight line with one class. The four coordinate fields hold
 * the centre and radii for an ellipse, or the two endpoints for a line, and both draw and
 * createPaint read them under the same kind switch.
 */
package app.svg

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.svg.core.SvgElement

// kind 1 reads line attributes; drawing and bounds treat only kind 0 as an ellipse.
class EllipseOrLine(id: String, attributes: LinkedHashMap<String, String>, val kind: Int) : SvgElement(id, attributes) {
    val ex = if (kind == 1) floatAttr("x1", 0f) else floatAttr("cx", 0f)
    val ey = if (kind == 1) floatAttr("y1", 0f) else floatAttr("cy", 0f)
    val er = if (kind == 1) floatAttr("x2", 0f) else floatAttr("rx", 20f)
    val ey2 = if (kind == 1) floatAttr("y2", 0f) else floatAttr("ry", 15f)

    override fun draw(drawScope: DrawScope) {
        if (opacity <= 0f) return
        with(drawScope) {
            if (kind != 0) {
                // A line has no fill, so when there is no stroke colour nothing is drawn.
                strokeColor()?.let { drawLine(it, Offset(ex, ey), Offset(er, ey2), strokeWidth = strokeWidth) }
            } else {
                // The oval's box starts at the centre minus the radii and spans twice each radius,
                // so cx=50 and rx=20 give left 30 and width 40.
                drawOval(fillColor()!!, topLeft = Offset(ex - er, ey - ey2), size = Size(er * 2, ey2 * 2))
                strokeColor()?.let { drawOval(it, topLeft = Offset(ex - er, ey - ey2), size = Size(er * 2, ey2 * 2),
                    style = Stroke(strokeWidth)) }
            }
        }
    }

    override fun createPaint(): Rect {
        return if (kind != 0) {
            // The endpoints may run in either direction, so min and max put them in order: x1=10
            // and x2=2 give left 2 and right 10.
            Rect(minOf(ex, er), minOf(ey, ey2), maxOf(ex, er), maxOf(ey, ey2))
        } else {
            Rect(ex - er, ey - ey2, ex + er, ey + ey2)
        }
    }
}
