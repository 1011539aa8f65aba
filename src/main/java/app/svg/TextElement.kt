/*
 * Draws SVG text either as one string (kind 1) or as a run of spans (kind 0), and computes
 * matching bounds in createPaint. Both paths measure with the stored TextMeasurer at the font size
 * divided by fontSizeScale. Each measured layout is placed so that y acts as a baseline 80% of the
 * way down its height. The span path carries a running pen position through the spans in list
 * order.
 */
package app.svg

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.sp
import app.graphics.parseColor
import app.svg.core.SvgElement
import app.ui.showcase.parseFontWeight
import com.beltedex.shared.util.MathDisplay

class TextElement : SvgElement {

    /**
     * The scale lives in the companion, so one value governs drawing and bounds for every
     * TextElement: with a scale of 2, a font-size of 16 is measured as 8.sp.
     */
    companion object {
        // Divisor applied to SVG font sizes before they are measured as sp.
        var fontSizeScale: Float = 1f
    }

    val measurer: TextMeasurer
    val spans: List<SvgElement>?
    val kind: Int

    val positionX = floatAttr("x", 0f)
    val positionY = floatAttr("y", 0f)
    val text: String
    val fontSize = floatAttr("font-size", 16f)
    val fontWeight = parseFontWeight(attributes["font-weight"])
    val textAnchor = attributes["text-anchor"] ?: "start"
    /**
     * A missing fill, or one that parseColor returns null for, falls back to black.
     */
    val fill = attributes["fill"]?.let { parseColor(it) } ?: parseColor("black")!!
    val fontFamily = attributes["font-family"]

    /**
     * In the single-string form the text comes from the text attribute, then from content, then
     * from an empty string, and is passed through MathDisplay.toDisplay. An empty result makes
     * draw return early.
     */
    constructor(id: String, attributes: LinkedHashMap<String, String>, measurer: TextMeasurer) : super(id, attributes) {
        this.kind = 1
        this.spans = null
        this.measurer = measurer
        this.text = MathDisplay.toDisplay(attributes["text"] ?: (attributes["content"] ?: ""))
    }

    /**
     * In the span form the element's own text stays empty, and each span supplies its text plus an
     * optional x, dy, font-size and fill.
     */
    constructor(id: String, attributes: LinkedHashMap<String, String>, measurer: TextMeasurer, spans: List<SvgElement>) : super(id, attributes) {
        this.kind = 0
        this.spans = spans
        this.measurer = measurer
        this.text = ""
    }

    override fun draw(drawScope: DrawScope) {
        when(kind) {
            0 -> {
                if (opacity <= 0f) return
                with(drawScope) {
                    var currentX = positionX
                    var currentY = positionY
                    val baseFontSize = this@TextElement.fontSize

                    spans!!.forEach { span ->
                        val text = span.attributes["text"] ?: span.attributes["content"]
                        // A span with neither text nor content is skipped whole, so its x and dy
                        // never move the pen.
                        if (text == null) return@forEach

                        currentX = span.attributes["x"]?.toFloatOrNull() ?: currentX
                        currentY += span.attributes["dy"]?.toFloatOrNull() ?: 0f
                        val spanFontSize = span.attributes["font-size"]?.toFloatOrNull() ?: baseFontSize

                        val pixelFontSize = spanFontSize / fontSizeScale
                        val textLayout = measurer.measure(text, androidx.compose.ui.text.TextStyle(fontSize = pixelFontSize.sp))

                        val color = span.attributes["fill"]?.let { parseColor(it) } ?: fill

                        drawText(textLayout, color = color,
                            topLeft = Offset(currentX, currentY - textLayout.size.height.toFloat() * 0.8f))

                        // The pen advances by the measured width, so the next span without its own
                        // x continues on the same line.
                        currentX += textLayout.size.width.toFloat()
                    }
                }
            }
            else -> {
                if (opacity <= 0f) return
                if (text.isEmpty()) return
                with(drawScope) {
                    val pixelFontSize = fontSize / fontSizeScale
                    val textLayout = measurer.measure(text, androidx.compose.ui.text.TextStyle(
                        fontSize = pixelFontSize.sp,
                        fontWeight = fontWeight))

                    val tb = textLayout.size
                    val width = tb.width.toFloat()
                    val height = tb.height.toFloat()
                    var x = positionX
                    // Anchoring moves the left edge: a 40-wide text at x=100 starts at 80 for
                    // middle and at 60 for end, and any other value leaves it at 100.
                    if (textAnchor == "middle") x -= width / 2f
                    else if (textAnchor == "end") x -= width

                    drawText(textLayout, color = fill,
                        topLeft = Offset(x, y = positionY - height * 0.8f))
                }
            }
        }
    }

    override fun createPaint(): Rect {
        when(kind) {
            0 -> {
                // Null or empty spans give Rect.Zero, which is the value TransformGroup leaves out
                // when it merges bounds.
                if (spans.isNullOrEmpty()) return Rect.Zero

                // The extremes start inverted so that the first span's edges replace them. If no
                // span has text they stay inverted, and the check at the end returns Rect.Zero.
                var l = Float.MAX_VALUE
                var t = Float.MAX_VALUE
                var r = -Float.MAX_VALUE
                var b = -Float.MAX_VALUE

                var currentX = positionX
                var currentY = positionY
                val baseFontSize = fontSize

                spans.forEach { span ->
                    val text = span.attributes["text"] ?: span.attributes["content"]
                    if (text == null) return@forEach

                    // Each span starts at its own x, or the previous span's right edge when it has none.
                    val spanX = span.attributes["x"]?.toFloatOrNull() ?: currentX
                    currentY += span.attributes["dy"]?.toFloatOrNull() ?: 0f
                    val spanFontSize = span.attributes["font-size"]?.toFloatOrNull() ?: baseFontSize
                    val pixelFontSize = spanFontSize / fontSizeScale
                    val measured = measurer.measure(text, androidx.compose.ui.text.TextStyle(fontSize = pixelFontSize.sp))
                    val tb = measured.size
                    val w = tb.width.toFloat()
                    val h = tb.height.toFloat()

                    l = minOf(l, spanX)
                    t = minOf(t, currentY - h * 0.8f)
                    r = maxOf(r, spanX + w)
                    // Top and bottom split the layout height 80/20 around the baseline, matching
                    // the offset used in draw, so baseline 50 and height 20 span from 34 to 54.
                    b = maxOf(b, currentY + h * 0.2f)
                    currentX = spanX + w
                }

                return if (l <= r && t <= b) Rect(l, t, r, b) else Rect.Zero
            }
            else -> {
                // Unlike draw, this path ignores opacity and measures even empty text. It uses the
                // same size, weight and anchoring as draw, so the box matches the drawn string.
                val pixelFontSize = fontSize / fontSizeScale
                val measured = measurer.measure(text, androidx.compose.ui.text.TextStyle(
                    fontSize = pixelFontSize.sp,
                    fontWeight = fontWeight))
                val tb = measured.size
                val w = tb.width.toFloat()
                val h = tb.height.toFloat()

                var x = positionX
                if (textAnchor == "middle") x -= w / 2f
                else if (textAnchor == "end") x -= w

                val y = positionY - h * 0.8f
                return Rect(x, y, x + w, y + h)
            }
        }
    }
}
