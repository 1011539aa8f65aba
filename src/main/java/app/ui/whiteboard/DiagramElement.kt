package app.ui.whiteboard

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import util.parseColor

abstract class DiagramElement(
    id: String,
    val attributes: LinkedHashMap<String, String>,
) {
    abstract val paint: Rect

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
}
