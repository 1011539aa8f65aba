/*
 * Reads a rectangle's position, size and corner radii from its attributes, falling back to
 * defaults, draws it as a rounded rectangle unless alpha is zero or less, and reports the same box
 * as its bounds.
 */
package app.svg
import t1.*

import app.ui.whiteboard.DiagramElement
import androidx.compose.ui.geometry.Rect
import t1.e_2

class RectShape(id: String, attrs: LinkedHashMap<String, String>)
    : DiagramElement(id, attrs) {

    val x  = floatAttr("x",      0f)
    val y  = floatAttr("y",      0f)
    val w  = floatAttr("width",  100f)
    val h  = floatAttr("height", 50f)
    val rx = floatAttr("rx",     0f)
    /**
     * ry falls back to rx, so a lone rx of 8 rounds both axes by 8.
     */
    val ry = floatAttr("ry",     rx)

    override fun draw(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        if (alpha <= 0f) return
        val drawRect: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit = { drawScope ->
            drawRoundRect(drawScope, androidx.compose.ui.geometry.Rect(x, y, x + w, y + h), rx, ry)
        }
        drawRect(scope)
    }

    override fun bounds(): androidx.compose.ui.geometry.Rect = androidx.compose.ui.geometry.Rect(x, y, w + x, h + y)
}
