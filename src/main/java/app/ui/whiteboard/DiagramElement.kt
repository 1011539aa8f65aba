package app.ui.whiteboard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import util.parseColor

abstract class DiagramElement(
    id: String,
    val attributes: LinkedHashMap<String, String>,
) {
    open val paint: Rect get() = createPaint()

    abstract fun draw(drawScope: DrawScope)

    var opacity: Float = 1f

    // ── Colour helpers ──────────────────────────────────────────────

    fun fillColor(): Color? {
        // A missing fill paints black, as in SVG, whereas a missing stroke returns null.
        val fill = attributes["fill"] ?: return Color.Black
        return when {
            // null means the shape is not painted for this channel.
            fill == "none" || fill == "transparent" -> null
            fill.startsWith("url(") -> resolvePaintServer(fill)
            else -> parseColor(fill)
        }
    }

    fun strokeColor(): Color? {
        val stroke = attributes["stroke"] ?: return null
        return when {
            stroke == "none" || stroke == "transparent" -> null
            stroke.startsWith("url(") -> resolvePaintServer(stroke)
            else -> parseColor(stroke)
        }
    }

    /** Resolves `url(#id)` paints through the id-to-colour lookup, falling back to a grey. */
    companion object {
        var paintServer: ((String) -> Color?)? = null

        fun resolvePaintServer(fill: String): Color {
            // Example: "url(#grad)" gives "grad". Ids the lookup does not know fall back to the
            // grey.
            val id = fill.substringAfter('#', fill).substringBefore(')').trim()
            return paintServer?.invoke(id) ?: Color(0xFF94A3B8)
        }
    }

    // ── Numeric attribute helper ────────────────────────────────────

    fun strokeWidth(): Float = floatAttr("stroke-width", 1f)

    /**
     * Missing or unparseable values return the default.
     */
    fun floatAttr(name: String, default: Float): Float =
        attributes[name]?.toFloatOrNull() ?: default

    // ── Bounds and the shapes' shared drawing ───────────────────────

    /** The element's bounds in its own coordinates; a shape gives them here or through bounds(). */
    open fun createPaint(): Rect = bounds()

    /** The element's bounds, as the rectangle and path shapes give them. */
    open fun bounds(): Rect = Rect.Zero

    /** The opacity under the name that the rectangle and path shapes read. */
    val alpha: Float get() = opacity

    /** The stroke width as a value, for Stroke(strokeWidth). */
    val strokeWidth: Float get() = strokeWidth()

    /** Fills and strokes a rounded rectangle in the element's colours, faded by its opacity. */
    fun drawRoundRect(drawScope: DrawScope, rect: Rect, rx: Float, ry: Float) {
        val radius = CornerRadius(rx, ry)
        fillColor()?.let { drawScope.drawRoundRect(it, rect.topLeft, rect.size, radius, alpha = opacity.coerceIn(0f, 1f)) }
        strokeColor()?.let {
            drawScope.drawRoundRect(it, rect.topLeft, rect.size, radius, Stroke(strokeWidth()), opacity.coerceIn(0f, 1f))
        }
    }

    /** Fills a path in the element's fill colour, faded by its opacity. */
    fun fillPath(drawScope: DrawScope, path: Path) {
        fillColor()?.let { drawScope.drawPath(path, it, opacity.coerceIn(0f, 1f)) }
    }

    /** Strokes a path in the element's stroke colour and width, faded by its opacity. */
    fun strokePath(drawScope: DrawScope, path: Path) {
        strokeColor()?.let { drawScope.drawPath(path, it, opacity.coerceIn(0f, 1f), Stroke(strokeWidth())) }
    }
}
