/*
 * Turns a DiagramSpec of JSON-attributed nodes into a tree of DiagramElement shapes and draws it
 * through a pan-and-zoom matrix. load() first gathers id-to-colour pairs from the spec's defs into
 * a lookup for url(#id) paints. It then builds each node depth-first, normalising attribute names
 * and recording every element by id. draw() puts that lookup back on the shared DiagramElement
 * companion and paints the top-level elements, and applyHighlightAlpha() fades elements through
 * the same id map. Until load() has run, draw() paints nothing and highlighting has nothing to act
 * on.
 */
package app.ui.whiteboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextMeasurer
import com.beltedex.shared.whiteboard.DiagramNode
import com.beltedex.shared.whiteboard.DiagramSpec
import com.beltedex.shared.whiteboard.ViewBox
import app.svg.Circle
import app.svg.EllipseOrLine
import app.svg.RectShape
import app.svg.TextElement
import app.svg.TransformGroup
import app.svg.VectorShape
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import util.parseColor

class DiagramRenderer(private val textMeasurer: TextMeasurer) {
    /**
     * Every built element by node id, nested ones included. A repeated id keeps only the last
     * element built under it, so highlighting reaches only that one.
     */
    private val nodeById = LinkedHashMap<String, DiagramElement>()
    var viewBox: ViewBox = ViewBox(0f, 0f, 800f, 600f)
        private set

    var renderedNodes: List<DiagramElement> = emptyList()
        private set

    /**
     * This renderer's url(#id) colour lookup. It is null when the defs held no usable colour,
     * which leaves resolvePaintServer on its fixed grey.
     */
    private var paintLookup = DiagramElement.paintServer

    fun load(spec: DiagramSpec) {
        nodeById.clear()
        // A viewBox list that ViewBox.fromList rejects falls back to the same 800 by 600 box as
        // the initial value.
        viewBox = ViewBox.fromList(spec.viewBox) ?: ViewBox(0f, 0f, 800f, 600f)

        // Set gradient lookup from defs before building elements.
        val defs = spec.defs
        // paintServer lives on DiagramElement's companion and is shared by every element, so this
        // renderer keeps its own lookup and sets it again before each draw.
        paintLookup = if (!defs.isNullOrEmpty()) {
            val idMap = HashMap<String, Color>()
            defs.forEach { collectIds(it, idMap) }
            // An empty map is stored as null rather than as a lookup that always misses; both
            // cases end in the grey fallback.
            if (idMap.isNotEmpty()) ({ id: String -> idMap[id] }) else null
        } else null
        DiagramElement.paintServer = paintLookup

        // Only top-level nodes are kept here. Children are built inside buildElement and handed to
        // their parent element.
        renderedNodes = spec.nodes.map { buildElement(it) }
        println("DiagramRenderer: loaded ${nodeById.size} nodes, viewBox=$viewBox")
    }

    /**
     * Draws the loaded diagram through [matrix], the viewport's pan and zoom. [version] is the
     * load counter, read by the caller so that each load draws again.
     */
    fun draw(drawScope: DrawScope, matrix: Matrix, version: Int) {
        // This is set again on every draw because the companion value is shared, and another
        // renderer's load may have replaced it since this one loaded.
        DiagramElement.paintServer = paintLookup
        drawScope.withTransform({ transform(matrix) }) {
            renderedNodes.forEach { it.draw(this) }
        }
    }

    /**
     * Sets the elements' opacity for the highlighted [ids]: an element named there keeps its own
     * opacity and the others fade to 30 % of it; with no ids every element has its own again.
     */
    fun applyHighlightAlpha(ids: Set<String>) {
        // Opacity is recomputed from the opacity attribute, not the current opacity, so repeated
        // calls don't compound. With opacity 0.8, an element outside ids gets 0.24 on every call,
        // not 0.24 and then 0.072.
        for ((id, element) in nodeById) {
            val own = element.attributes["opacity"]?.toFloatOrNull() ?: 1f
            element.opacity = if (ids.isEmpty() || id in ids) own else own * 0.3f
        }
    }

    companion object {
        /**
         * Recursively walks a JSON element and collects `id` field values
         * from objects that have a color on themselves or a nested value.
         * Only first-seen color per ID is stored; subsequent duplicates are skipped.
         */
        private fun collectIds(node: JsonElement, ids: HashMap<String, Color>) {
            when {
                node is JsonObject -> {
                    val idPrimitive = node["id"]
                    val id = (idPrimitive as? JsonPrimitive)?.content
                    // Blank ids are skipped, and the first colour stored for an id wins; the
                    // recursion below runs either way. For a gradient object with id g1 whose
                    // stops array starts with stop-color red, g1 maps to red, because
                    // findFirstColor searches nested values.
                    if (!id.isNullOrBlank() && !ids.containsKey(id)) {
                        val color = findFirstColor(node)
                        if (color != null) {
                            ids[id] = Color(color.value)
                        }
                    }
                    for (value in node.values) {
                        collectIds(value, ids)
                    }
                }
                node is JsonArray -> {
                    for (item in node) {
                        collectIds(item, ids)
                    }
                }
            }
        }

        /**
         * Extracts the first parseable color from a JSON element, checking the
         * stop-color, color and fill keys first and then nested values.
         */
        private fun findFirstColor(node: JsonElement): Color? {
            when {
                node is JsonObject -> {
                    // These keys are tried in this order on the object itself before any nested
                    // value, so an object with both color and fill yields color. An unparseable
                    // value moves on to the next key.
                    for (key in listOf("stop-color", "stopColor", "stop_color", "color", "fill")) {
                        val primitive = node[key] as? JsonPrimitive ?: continue
                        val color = parseColor(primitive.content)
                        if (color != null) return Color(color.value)
                    }
                    for (value in node.values) {
                        // The search is depth-first: it returns the first nested value that yields
                        // a colour and skips those that yield null.
                        return findFirstColor(value) ?: continue
                    }
                }
                node is JsonArray -> {
                    for (item in node) {
                        return findFirstColor(item) ?: continue
                    }
                }
            }

            return null
        }
    }

    /**
     * Maps short and camelCase attribute names to SVG-style names. Identity entries change
     * nothing, since unlisted keys pass through as they are. If both w and width appear, whichever
     * comes later in the attrs map overwrites the other.
     */
    private val attributeAliases = mapOf(
        "w" to "width",
        "h" to "height",
        "sw" to "stroke-width",
        "dash" to "stroke-dasharray",
        "size" to "font-size",
        "weight" to "font-weight",
        "anchor" to "text-anchor",
        "cx" to "cx",
        "cy" to "cy",
        "r" to "r",
        "x" to "x",
        "y" to "y",
        "x1" to "x1",
        "y1" to "y1",
        "x2" to "x2",
        "y2" to "y2",
        "d" to "d",
        "fill" to "fill",
        "stroke" to "stroke",
        "opacity" to "opacity",
        "rx" to "rx",
        "ry" to "ry",
        "transform" to "transform",
        "points" to "points",
        "font-family" to "font-family",
        "text" to "text",
        "content" to "content",
        "dx" to "dx",
        "dy" to "dy",
        "stroke-linecap" to "stroke-linecap",
        "stroke-linejoin" to "stroke-linejoin",
        "stroke-dasharray" to "stroke-dasharray",
        "fontSize" to "font-size",
        "fontFamily" to "font-family",
        "fontWeight" to "font-weight",
        "textAnchor" to "text-anchor",
        "strokeWidth" to "stroke-width",
        "strokeLinecap" to "stroke-linecap",
        "strokeLinejoin" to "stroke-linejoin",
        "strokeDasharray" to "stroke-dasharray",
        "width" to "width",
        "height" to "height",
    )

    private fun buildElement(node: DiagramNode): DiagramElement {
        val rawAttrs = node.attrs
        val attrs = LinkedHashMap<String, String>()
        if (rawAttrs != null) {
            for ((key, value) in rawAttrs) {
                val canonicalKey = attributeAliases[key] ?: key
                // Strings, numbers and booleans store their bare content; objects and arrays store
                // their JSON text.
                when (value) {
                    is JsonPrimitive -> attrs[canonicalKey] = value.content
                    else -> attrs[canonicalKey] = value.toString()
                }
            }
        }

        // Children are built first, so they enter nodeById before their parent does.
        val children = node.children?.map { buildElement(it) } ?: emptyList()

        // svg is treated as a group, and tspan builds the same text element as text. Only groups
        // and the multiline text kinds receive children, so children of the other shapes are built
        // and recorded but not passed on.
        val element: DiagramElement = when (node.t) {
            "g", "svg" ->
                TransformGroup(node.id, attrs, children)
            "rect" ->
                RectShape(node.id, attrs)
            "ellipse" ->
                EllipseOrLine(node.id, attrs, 0)
            "circle" ->
                Circle(node.id, attrs)
            "line" ->
                EllipseOrLine(node.id, attrs, 1)
            "polyline" ->
                VectorShape(node.id, attrs, 1)
            "polygon" ->
                VectorShape(node.id, attrs, 0)
            "path" ->
                VectorShape(node.id, attrs, 2)
            "text", "tspan" ->
                TextElement(node.id, attrs, textMeasurer)
            "multitext", "text-multiline" ->
                TextElement(node.id, attrs, textMeasurer, children)
            else -> {
                println("DiagramRenderer: unsupported node type '${node.t}' (id=${node.id}) — rendering children only")
                // An unknown type is kept as a group over its children rather than dropped, so its
                // subtree stays in the tree.
                TransformGroup(node.id, attrs, children)
            }
        }

        val opacity = attrs["opacity"]?.toFloatOrNull()
        // This is set after construction, so an opacity attribute overrides the element's default
        // of 1; a non-numeric value leaves that default.
        if (opacity != null) element.opacity = opacity

        nodeById[node.id] = element
        return element
    }
}
