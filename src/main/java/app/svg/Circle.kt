/*
 * Draws an SVG circle from its cx, cy and r attributes, which default to 0, 0 and 10. It fills a
 * disc, adds an optional outline, and reports a square bounding box through createPaint.
 */
package app.svg

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.svg.core.SvgElement

class Circle(id: String, attributes: LinkedHashMap<String, String>) : SvgElement(id, attributes) {
    val cx = floatAttr("cx", 0f)
    val cy = floatAttr("cy", 0f)
    val r = floatAttr("r", 10f)

    override fun draw(drawScope: DrawScope) {
        if (opacity <= 0f) return
        with(drawScope) {
            drawCircle(fillColor()!!, radius = r, center = Offset(cx, cy))
            strokeColor()?.let { drawCircle(it, radius = r, center = Offset(cx, cy), style = Stroke(strokeWidth)) }
        }
    }

    override fun createPaint(): Rect {
        // With cx=5, cy=5 and r=10 this gives left -5, top -5, right 15 and bottom 15, and the
        // stroke width is not added.
        return Rect(cx - r, cy - r, cx + r, cy + r)
    }
}
