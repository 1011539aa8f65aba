/*
 * Packs many small one-argument callbacks into one function object. The constructor fixes a case
 * number and a target, and each call to invoke casts the target and the argument to the types that
 * case expects, does the work, and returns a result or Unit. The cases build labels for descriptor
 * elements and edit commands, clamp a scroll delta, and pass values on to a store, a view model, a
 * serializer builder or a cache. Others draw SVG-style circles, ovals, lines, paths, rectangles,
 * text and Android drawables onto a DrawScope. Cases share no state, and a case number paired with
 * the wrong target or input fails at its first cast with a ClassCastException.
 */
package app.dispatch2

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.colors.SvgColors
import app.fonts.FontWeights
import app.session.ui.SessionState
import app.session.ui.SessionViewModel
import app.svg.Circle
import app.svg.EllipseOrLine
import app.svg.RectShape
import app.svg.TextElement
import app.svg.TransformGroup
import app.svg.VectorShape
import app.svgnode.SvgNode
import coil.disk.DiskLruCache
import com.beltedex.shared.store.CompeteStore
import com.beltedex.shared.util.MathDisplay
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * kind and target are fixed at construction, so one instance always runs the same branch against
 * the same target. The object can be passed anywhere a plain (Any?) -> Any? lambda is expected.
 */
class CaseDispatchFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    // Accepted for call-site compatibility; not used.
    @Suppress("UNUSED_PARAMETER") extra: Any?,
) : (Any?) -> Any? {

    /**
     * Takes the same two values in the opposite order and forwards them with a null extra, so both
     * constructors build an identical object.
     */
    constructor(target: Any?, kind: Int) : this(kind, target, null)

    /**
     * Chooses the branch by kind. Every number not matched below, including negative ones, falls
     * to the final else branch, which expects an Int input. All casts are unchecked until run, so
     * a mismatch surfaces only when the callback is invoked.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Label of the form "<f_3 entry>: <a() of g entry>" for the same index. For
                // example, index 2 joins f_3[2] with the result of g[2].a(). An index outside
                // either collection throws.
                val descriptor = target as ab.g_2
                val index = input as Int

                descriptor.f_3[index] + ": " + descriptor.g[index].a()
            }
            1 -> {
                val editCommand = target as EditCommand
                val newer = input as EditCommand

                // Compares by identity (===), not equality, so an equal but distinct command still
                // gets the blank prefix. Both prefixes are three characters wide, so lines of a
                // printed list stay aligned.
                val prefix = if (editCommand === newer) " > " else "   "

                // Commit and composing commands print only the text length and cursor position,
                // never the text itself. The four b3 types print their own toString, and any other
                // subclass prints its simple class name, or a fixed placeholder when the class is
                // anonymous.
                prefix + when (newer) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${newer.text.length}, newCursorPosition=${newer.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${newer.text.length}, newCursorPosition=${newer.newCursorPosition})"
                    is b3.v_2 -> newer.toString()
                    is b3.e_2 -> newer.toString()
                    is b3.f_2 -> newer.toString()
                    is b3.x_2 -> newer.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${newer::class.simpleName ?: "{anonymous EditCommand}"}"
                }
            }
            2 -> {
                val competeStore = target as CompeteStore
                val title = input as String
                // The store receives the title string unchanged. Whatever selectExam returns is
                // dropped and this case yields Unit.
                competeStore.selectExam(title)
                Unit
            }
            3 -> {
                val serializer = target as cb.v_2
                val classSerialDescriptorBuilder = input as ClassSerialDescriptorBuilder

                // Overwrites the builder's whole annotation list with the serializer's c. The cast
                // is unchecked, so a list holding non-Annotation elements is accepted here and
                // fails only when an element is read as an Annotation.
                @Suppress("UNCHECKED_CAST")
                classSerialDescriptorBuilder.annotations =
                    serializer.c as List<Annotation>
                Unit
            }
            4 -> {
                val descriptor = target as cb.q0_2
                val index = input as Int

                // Same label format as case 0, but the second half comes from calling h(index)
                // rather than indexing a collection. The index must be valid for both e and h.
                descriptor.e[index] + ": " + descriptor.h(index).a()
            }
            5 -> {
                val diskLruCache = target as DiskLruCache
                val exception = input as IOException

                // Hands the cache and the exception to the static helper and returns whatever that
                // helper returns.
                DiskLruCache.a(diskLruCache, exception)
            }
            6 -> {
                val handleState = target as o0.n_2
                val semantics = input as s2.z_2

                // Calls a on the semantics input with the key o0.f0_2.c and a new o0.e0_2 value
                // built from Cursor, the handle state's a(), Middle and true. handleState.a() is
                // read at the moment this runs.
                semantics.a(
                    o0.f0_2.c,
                    o0.e0_2(d0.p0.Cursor, handleState.a(), o0.d0_2.Middle, true),
                )
                Unit
            }
            7 -> {
                val scrollState = target as d0.d2_2
                var coercedDelta = input as Float

                // Keep the resulting value within 0..max.
                val current = scrollState.a
                // The proposed value is the current value plus the requested delta. If it would
                // pass max, the delta shrinks to exactly reach max, and if it would drop below
                // zero it shrinks to exactly reach zero. Example: current 90, max 100, delta 25
                // gives 115, so the delta becomes 10. Current 5, delta -8 gives -3, so the delta
                // becomes -5.
                val newValue = current.k() + coercedDelta
                val max = scrollState.b
                if (newValue > max.k()) {
                    coercedDelta = max.k() - current.k()
                } else if (newValue < 0f) {
                    coercedDelta = -current.k()
                }

                // Writes the clamped result back through l, so at either edge the stored value
                // lands exactly on 0 or on max.
                current.l(current.k() + coercedDelta)

                // Returns the delta actually applied rather than the one requested. When clamping
                // happened, its magnitude is smaller than the input.
                coercedDelta
            }
            8 -> {
                val circle = target as Circle
                val drawScope = input as DrawScope

                // The fill pass runs before the stroke pass so the outline is drawn on top. Each
                // pass is skipped when its color is null. Each multiplies the color's own alpha by
                // the shape's opacity: alpha 0.5 with opacity 0.4 draws at 0.2.
                val center = Offset(circle.centerX, circle.centerY)
                circle.fillColor()?.let { fillColor ->
                    drawScope.drawCircle(
                        color = fillColor.copy(alpha = fillColor.alpha * circle.opacity),
                        radius = circle.radius,
                        center = center,
                    )
                }
                // Compose centers a stroke on the geometry, so half of strokeWidth() falls outside
                // the radius and half inside.
                circle.strokeColor()?.let { strokeColor ->
                    drawScope.drawCircle(
                        color = strokeColor.copy(alpha = strokeColor.alpha * circle.opacity),
                        radius = circle.radius,
                        center = center,
                        style = Stroke(width = circle.strokeWidth()),
                    )
                }
                Unit
            }
            9 -> {
                val ellipseOrLine = target as EllipseOrLine
                val drawScope = input as DrawScope

                // Here origin is the center and extent the two radii. Origin (50, 40) with extents
                // (20, 10) gives top-left (30, 30) and size 40 by 20.
                val topLeft = Offset(
                    x = ellipseOrLine.originX - ellipseOrLine.extentX,
                    y = ellipseOrLine.originY - ellipseOrLine.extentY
                )
                val size = Size(
                    width = ellipseOrLine.extentX * 2f,
                    height = ellipseOrLine.extentY * 2f
                )
                Rect(topLeft, size)
                // Same order as the circle case: fill first, then stroke, each only when its color
                // is non-null and each scaled by opacity.
                ellipseOrLine.fillColor()?.let { fillColor ->
                    drawScope.drawOval(
                        color = fillColor.copy(alpha = fillColor.alpha * ellipseOrLine.opacity),
                        topLeft = topLeft,
                        size = size,
                    )
                }
                ellipseOrLine.strokeColor()?.let { strokeColor ->
                    drawScope.drawOval(
                        color = strokeColor.copy(alpha = strokeColor.alpha * ellipseOrLine.opacity),
                        topLeft = topLeft,
                        size = size,
                        style = Stroke(width = ellipseOrLine.strokeWidth()),
                    )
                }
                Unit
            }
            10 -> {
                val transformGroup = target as TransformGroup
                val drawScope = input as DrawScope

                (transformGroup.children as List<*>).forEach {
                    (it as SvgNode).draw(drawScope)
                }
                Unit
            }
            11 -> {
                // In this case originX/originY are the start point and extentX/extentY the end
                // point of the line, unlike case 9, where the same fields mean center and radii.
                val vectorLine = target as EllipseOrLine
                val attributes = vectorLine.attributes
                val drawScope = input as DrawScope

                // Without a stroke color, the "stroke" attribute wins over "fill", then black.
                val color = vectorLine.strokeColor() ?: attributes["stroke"]?.let {
                    SvgColors.parseColor(it)
                } ?: attributes["fill"]?.let {
                    SvgColors.parseColor(it)
                } ?: Color.Black

                // The width comes only from strokeWidth(); no attribute fallback applies to it,
                // unlike the color.
                val width = vectorLine.strokeWidth()

                // Splits on both commas and spaces and drops empty or non-numeric pieces. "5, 3"
                // becomes "5", "" and "3", so the result is [5, 3]. If nothing parses, the value
                // is null and the line is drawn solid.
                val dashIntervals = attributes["stroke-dasharray"]?.let { dashStr ->
                    val parts = mutableListOf<Float>()
                    for (part in dashStr.split(",", " ")) {
                        val value = part.trim().toFloatOrNull()
                        if (value != null) {
                            parts.add(value)
                        }
                    }
                    if (parts.isNotEmpty()) parts.toFloatArray() else null
                }
                val strokePathEffect = dashIntervals?.let {
                    // A phase of 0 starts the dash pattern at the very beginning of the line.
                    PathEffect.dashPathEffect(it, 0f)
                }

                // The line is always drawn, because the color chain ends in black. The result of
                // drawLine is what this case returns.
                drawScope.drawLine(
                    color = color.copy(alpha = color.alpha * vectorLine.opacity),
                    start = Offset(vectorLine.originX, vectorLine.originY),
                    end = Offset(vectorLine.extentX, vectorLine.extentY),
                    strokeWidth = width,
                    pathEffect = strokePathEffect,
                )
            }
            12 -> {
                val textElement = target as TextElement
                // In this case the TextElement fields are read as: textOrAnchor is the anchor,
                // fontFamilyOrAnchor the font family, and spansOrFontFamily the list of spans.
                // Case 17 reads the same fields the other way round, so the two cases must not be
                // swapped for one element.
                val measurer = textElement.measurer
                val defaultFgColor = textElement.fill
                val drawScope = input as DrawScope

                var positionY = textElement.positionY
                val textAnchor = textElement.textOrAnchor
                val fontFamilyName = textElement.fontFamilyOrAnchor
                val fontSize = textElement.fontSize
                var positionX = textElement.positionX
                val attributes = textElement.attributes
                val spans = textElement.spansOrFontFamily as List<*>

                // With no spans, the text comes from the "text" attribute and otherwise from
                // "content". If both are missing, nothing is drawn and the case still returns
                // Unit.
                if (spans.isEmpty()) {
                    val rawText = attributes["text"] ?: attributes["content"]
                    if (rawText != null) {
                        val displayText = MathDisplay.toDisplay(rawText)
                        // Only the element-level fill is used here, scaled by opacity. Per-span
                        // fill applies only in the span branch.
                        val color = defaultFgColor.copy(alpha = defaultFgColor.alpha * textElement.opacity)
                        // A null family, or a name containing the first checked token, selects
                        // Cursive. Otherwise monospace wins, then serif without sans, then sans,
                        // then Default. "sans-serif" contains both words, so it maps to SansSerif.
                        // "serif" maps to Serif, and an unmatched name maps to Default.
                        val fontFamily =
                            if (fontFamilyName != null && !fontFamilyName.contains("Kalam", ignoreCase = true)) {
                                when {
                                    fontFamilyName.contains("monospace", ignoreCase = true) -> FontFamily.Monospace
                                    fontFamilyName.contains("serif", ignoreCase = true) &&
                                        !fontFamilyName.contains("sans", ignoreCase = true) -> FontFamily.Serif
                                    fontFamilyName.contains("sans", ignoreCase = true) -> FontFamily.SansSerif
                                    else -> FontFamily.Default
                                }
                            } else {
                                FontFamily.Cursive
                            }
                        // The SVG font size is divided by TextElement.fontSizeDivisor before it
                        // becomes sp. The weight comes from the element's fontWeight, not from the
                        // attribute map.
                        val measuredText = measurer.measure(
                            displayText,
                            TextStyle(
                                color = color,
                                fontSize = (fontSize / TextElement.fontSizeDivisor).sp,
                                fontWeight = textElement.fontWeight,
                                fontFamily = fontFamily,
                            ),
                        )
                        val textWidth = measuredText.size.width.toFloat()
                        val textHeight = measuredText.size.height.toFloat()
                        // Moves the left edge by half or all of the measured width, so the given x
                        // becomes the center or the right end. x 100 with width 40 gives 80 for
                        // "middle" and 60 for "end". Any other anchor leaves x unchanged.
                        if (textAnchor == "middle") {
                            positionX -= textWidth / 2f
                        } else if (textAnchor == "end") {
                            positionX -= textWidth
                        }
                        // The top edge goes 0.8 of the measured height above positionY. For y 50
                        // and height 20, the text box starts at 34.
                        val titleY = positionY - textHeight * 0.8f
                        drawScope.drawText(
                            measuredText,
                            topLeft = Offset(
                                x = positionX,
                                y = titleY
                            )
                        )
                    }
                } else {
                    // Each span is measured and drawn on its own. Every span attribute falls back
                    // to the element's value when absent.
                    for (item in spans) {
                        val span = item as SvgNode
                        val spanAttributes = span.attributes
                        // A span whose converted text is empty is skipped before its dy is read,
                        // so its vertical offset is not added to later spans.
                        val rawText = spanAttributes["text"] ?: (spanAttributes["content"] ?: "")
                        val displayText = MathDisplay.toDisplay(rawText).takeIf { it.isNotEmpty() }
                            ?: continue
                        // x is absolute for each span and defaults to the element's x, not to
                        // where the previous span ended. Spans without an x therefore all start at
                        // the same horizontal position.
                        val x: Float = spanAttributes["x"]?.toFloatOrNull() ?: positionX
                        // dy accumulates across drawn spans. With element y 10 and two spans each
                        // with dy 12, the first is placed at 22 and the second at 34.
                        positionY += spanAttributes["dy"]?.toFloatOrNull() ?: 0f
                        val spanFontSize = spanAttributes["font-size"]?.toFloatOrNull() ?: fontSize
                        // The weight comes from the span's font-weight, then the element's
                        // font-weight attribute, then whatever parseFontWeight gives for null.
                        // This differs from the no-span branch, which uses textElement.fontWeight
                        // directly.
                        val fontWeight = FontWeights.parseFontWeight(
                            spanAttributes["font-weight"] ?: attributes["font-weight"]
                        )
                        // A missing fill attribute falls back to the element's fill. Either color
                        // is then scaled by the element's opacity, as shown below.
                        val fill = spanAttributes["fill"]?.let { SvgColors.parseColor(it) } ?: defaultFgColor
                        val spanAnchor = spanAttributes["text-anchor"] ?: textAnchor
                        val spanFontFamily = spanAttributes["font-family"] ?: fontFamilyName
                        val color = fill.copy(alpha = fill.alpha * textElement.opacity)
                        // Same family mapping as the no-span branch, written as one when. Null or
                        // the first checked token selects Cursive.
                        val fontFamily = when {
                            spanFontFamily == null || spanFontFamily.contains("Kalam", ignoreCase = true) -> FontFamily.Cursive
                            spanFontFamily.contains("monospace", ignoreCase = true) -> FontFamily.Monospace
                            spanFontFamily.contains("serif", ignoreCase = true) &&
                                !spanFontFamily.contains("sans", ignoreCase = true) -> FontFamily.Serif
                            spanFontFamily.contains("sans", ignoreCase = true) -> FontFamily.SansSerif
                            else -> FontFamily.Default
                        }
                        val measuredText = measurer.measure(
                            displayText,
                            TextStyle(
                                color = color,
                                fontSize = (spanFontSize / TextElement.fontSizeDivisor).sp,
                                fontWeight = fontWeight,
                                fontFamily = fontFamily,
                            ),
                        )
                        val textWidth = measuredText.size.width.toFloat()
                        val textHeight = measuredText.size.height.toFloat()

                        // The anchor is resolved per span, so one span can be centered while its
                        // neighbours are start-aligned. "middle" subtracts half the width and
                        // "end" the full width.
                        val titleX = when (spanAnchor) {
                            "middle" -> x - textWidth / 2f
                            "end" -> x - textWidth
                            else -> x
                        }
                        // Same 0.8 height lift as the single-text branch, applied to the y that
                        // has accumulated up to this span.
                        val titleY = positionY - textHeight * 0.8f
                        drawScope.drawText(
                            measuredText,
                            topLeft = Offset(
                                x = titleX,
                                y = titleY
                            )
                        )
                    }
                }
                Unit
            }
            13 -> {
                val shape = target as VectorShape
                val drawScope = input as DrawScope

                // e() is called on the path on every draw, before either the fill or the stroke
                // uses it.
                shape.path.e()
                val attributes = shape.attributes

                // Missing or unrecognised stroke-linecap values give Butt.
                val strokeCap = when (attributes["stroke-linecap"]) {
                    "round" -> StrokeCap.Round
                    "square" -> StrokeCap.Square
                    else -> StrokeCap.Butt
                }

                // Missing or unrecognised stroke-linejoin values give Miter.
                val strokeJoin = when (attributes["stroke-linejoin"]) {
                    "round" -> StrokeJoin.Round
                    "bevel" -> StrokeJoin.Bevel
                    else -> StrokeJoin.Miter
                }

                // The fill is drawn first with an explicit Fill style, only when a fill color
                // exists.
                shape.fillColor()?.let { fillColor ->
                    drawScope.drawPath(
                        path = shape.path,
                        color = fillColor.copy(alpha = fillColor.alpha * shape.opacity),
                        style = Fill,
                    )
                }

                // The stroke pass runs only with a stroke color. Dashes are parsed the same way as
                // in case 11, and with no parseable value the stroke is solid.
                shape.strokeColor()?.let { strokeColor ->
                    val width = shape.strokeWidth()
                    val dashIntervals = attributes["stroke-dasharray"]?.let { dashStr ->
                        val parts = mutableListOf<Float>()
                        for (part in dashStr.split(",", " ")) {
                            val value = part.trim().toFloatOrNull()
                            if (value != null) {
                                parts.add(value)
                            }
                        }
                        if (parts.isNotEmpty()) parts.toFloatArray() else null
                    }
                    val strokePathEffect = dashIntervals?.let {
                        PathEffect.dashPathEffect(it, 0f)
                    }

                    drawScope.drawPath(
                        path = shape.path,
                        color = strokeColor.copy(alpha = strokeColor.alpha * shape.opacity),
                        style = Stroke(
                            width = width,
                            cap = strokeCap,
                            join = strokeJoin,
                            miter = 4.0f, // Default miter limit
                            pathEffect = strokePathEffect
                        ),
                    )
                }
                Unit
            }
            // Draws the same output as case 13. The cap, join and dash values are worked out only
            // inside the stroke branch, so a fill-only shape does not parse them.
            14 -> {
                val shape = target as VectorShape
                val drawScope = input as DrawScope

                val path = shape.path
                val attributes = shape.attributes

                path.e()

                shape.fillColor()?.let { fill ->
                    drawScope.drawPath(
                        path = path,
                        color = fill.copy(alpha = fill.alpha * shape.opacity),
                        style = Fill,
                    )
                }

                // Skipped entirely when strokeColor() is null, so a fill-only shape gets no
                // outline in this case.
                shape.strokeColor()?.let { stroke ->
                    val strokeWidth = shape.strokeWidth()
                    val dashIntervals = attributes["stroke-dasharray"]?.let { dashStr ->
                        val parts = mutableListOf<Float>()
                        for (part in dashStr.split(",", " ")) {
                            val value = part.trim().toFloatOrNull()
                            if (value != null) {
                                parts.add(value)
                            }
                        }
                        if (parts.isNotEmpty()) parts.toFloatArray() else null
                    }
                    val strokePathEffect = dashIntervals?.let {
                        PathEffect.dashPathEffect(it, 0f)
                    }
                    val strokeCap = when (attributes["stroke-linecap"]) {
                        "round" -> StrokeCap.Round
                        "square" -> StrokeCap.Square
                        else -> StrokeCap.Butt
                    }
                    val strokeJoin = when (attributes["stroke-linejoin"]) {
                        "round" -> StrokeJoin.Round
                        "bevel" -> StrokeJoin.Bevel
                        else -> StrokeJoin.Miter
                    }
                    drawScope.drawPath(
                        path = path,
                        color = stroke.copy(alpha = stroke.alpha * shape.opacity),
                        style = Stroke(
                            width = strokeWidth,
                            cap = strokeCap,
                            join = strokeJoin,
                            miter = 4.0f, // Default miter limit
                            pathEffect = strokePathEffect
                        ),
                    )
                }
                Unit
            }
            // Like case 14, except that the outline falls back to the fill color, as noted below.
            15 -> {
                val shape = target as VectorShape
                val drawScope = input as DrawScope

                val path = shape.path
                val attributes = shape.attributes

                path.e()

                // No style is passed, so DrawScope's default Fill style applies.
                shape.fillColor()?.let { fill ->
                    drawScope.drawPath(
                        path = path,
                        color = fill.copy(alpha = fill.alpha * shape.opacity),
                    )
                }

                // Falls back to the fill color when no stroke color is set.
                (shape.strokeColor() ?: shape.fillColor())?.let { stroke ->
                    val strokeWidth = shape.strokeWidth()
                    val dashIntervals = attributes["stroke-dasharray"]?.let { dashStr ->
                        val parts = mutableListOf<Float>()
                        for (part in dashStr.split(",", " ")) {
                            val value = part.trim().toFloatOrNull()
                            if (value != null) {
                                parts.add(value)
                            }
                        }
                        if (parts.isNotEmpty()) parts.toFloatArray() else null
                    }
                    val strokePathEffect = dashIntervals?.let {
                        PathEffect.dashPathEffect(it, 0f)
                    }
                    val strokeCap = when (attributes["stroke-linecap"]) {
                        "round" -> StrokeCap.Round
                        "square" -> StrokeCap.Square
                        else -> StrokeCap.Butt
                    }
                    val strokeJoin = when (attributes["stroke-linejoin"]) {
                        "round" -> StrokeJoin.Round
                        "bevel" -> StrokeJoin.Bevel
                        else -> StrokeJoin.Miter
                    }
                    // When only a fill color exists, the outline is drawn in that same color at
                    // strokeWidth(), so the shape grows by half the stroke width on every side.
                    drawScope.drawPath(
                        path = path,
                        color = stroke.copy(alpha = stroke.alpha * shape.opacity),
                        style = Stroke(
                            width = strokeWidth,
                            cap = strokeCap,
                            join = strokeJoin,
                            miter = 4.0f, // Default miter limit
                            pathEffect = strokePathEffect
                        ),
                    )
                }
                Unit
            }
            16 -> {
                // x and y are the top-left corner, and width and height the size, without any
                // centering.
                val rectShape = target as RectShape
                val drawScope = input as DrawScope

                val topLeft =
                    Offset(
                        x = rectShape.x,
                        y = rectShape.y,
                    )
                val size =
                    Size(
                        width = rectShape.width,
                        height = rectShape.height,
                    )
                // If either corner radius is above zero, a rounded rectangle is drawn with both
                // radii as given: rx 4 and ry 0 still take the rounded path with CornerRadius(4,
                // 0). When both are zero or less, a plain rectangle is drawn.
                val cornerRadius =
                    CornerRadius(
                        x = rectShape.cornerRadiusX,
                        y = rectShape.cornerRadiusY,
                    )
                Rect(topLeft, size)

                // Fill and then stroke, each only when its color is non-null, and both use the
                // same rounded-or-plain choice.
                rectShape.fillColor()?.let { fillColor ->
                    val color = fillColor.copy(alpha = fillColor.alpha * rectShape.opacity)
                    if (cornerRadius.x > 0f || cornerRadius.y > 0f) {
                        drawScope.drawRoundRect(
                            color = color,
                            topLeft = topLeft,
                            size = size,
                            cornerRadius = cornerRadius,
                        )
                    } else {
                        drawScope.drawRect(
                            color = color,
                            topLeft = topLeft,
                            size = size,
                        )
                    }
                }
                rectShape.strokeColor()?.let { strokeColor ->
                    val color = strokeColor.copy(alpha = strokeColor.alpha * rectShape.opacity)
                    val strokeWidth = rectShape.strokeWidth()
                    if (cornerRadius.x > 0f || cornerRadius.y > 0f) {
                        drawScope.drawRoundRect(
                            color = color,
                            topLeft = topLeft,
                            size = size,
                            cornerRadius = cornerRadius,
                            style = Stroke(width = strokeWidth),
                        )
                    } else {
                        drawScope.drawRect(
                            color = color,
                            topLeft = topLeft,
                            size = size,
                            style = Stroke(width = strokeWidth),
                        )
                    }
                }
                Unit
            }
            17 -> {
                // Single text with no spans. The text comes from textOrAnchor, the family from
                // spansOrFontFamily and the anchor from fontFamilyOrAnchor, the reverse of case
                // 12. The text is measured as given, without the MathDisplay conversion used in
                // case 12.
                val textElement = target as TextElement
                val drawScope = input as DrawScope

                var positionX = textElement.positionX
                val fontSize = (textElement.fontSize / TextElement.fontSizeDivisor).sp
                val fill = textElement.fill
                val color = fill.copy(alpha = fill.alpha * textElement.opacity)
                // A non-String value in spansOrFontFamily throws here, so this case needs an
                // element whose field holds a name or null.
                val fontFamilyName = textElement.spansOrFontFamily as String?
                val fontFamily =
                    if (fontFamilyName != null && !fontFamilyName.contains("Kalam", ignoreCase = true)) {
                        when {
                            fontFamilyName.contains("monospace", ignoreCase = true) -> FontFamily.Monospace
                            fontFamilyName.contains("serif", ignoreCase = true) &&
                                !fontFamilyName.contains("sans", ignoreCase = true) -> FontFamily.Serif
                            fontFamilyName.contains("sans", ignoreCase = true) -> FontFamily.SansSerif
                            else -> FontFamily.Default
                        }
                    } else {
                        FontFamily.Cursive
                    }
                val textAnchor = textElement.fontFamilyOrAnchor
                // The anchor sets textAlign in the style and also shifts positionX below. Both
                // follow the same "middle"/"end" mapping, and anything else means start.
                val textStyle = TextStyle(
                    color = color,
                    fontSize = fontSize,
                    fontWeight = textElement.fontWeight,
                    fontFamily = fontFamily,
                    textAlign = when (textAnchor) {
                        "middle" -> TextAlign.Center
                        "end" -> TextAlign.End
                        else -> TextAlign.Start
                    },
                )
                val measuredText = textElement.measurer.measure(textElement.textOrAnchor, textStyle)
                val textWidth = measuredText.size.width.toFloat()
                val textHeight = measuredText.size.height.toFloat()
                // Example: x 100, measured width 40, "middle" gives 80 and "end" gives 60.
                if (textAnchor == "middle") {
                    positionX -= textWidth / 2f
                } else if (textAnchor == "end") {
                    positionX -= textWidth
                }
                // Same 0.8 height lift as case 12: y 50 with height 20 places the top at 34.
                val y = textElement.positionY - textHeight * 0.8f
                drawScope.drawText(
                    measuredText,
                    topLeft = Offset(
                        x = positionX,
                        y = y
                    )
                )
            }
            18 -> {
                val encoder = target as eb.s_2
                val node = input as kotlinx.serialization.json.b_2

                // Calls N with the string that s9.m_2.l0 returns for encoder.a, plus the node. The
                // cast throws if l0 returns anything other than a String.
                encoder.N(s9.m_2.l0(encoder.a) as String, node)
                Unit
            }
            19 -> {
                val registry = target as h1.e_2

                // When k_3 is present, this returns its b(input). When k_3 is null it returns
                // true.
                registry.k_3?.b(input) ?: true
            }
            20 -> {
                val drawable = target as Drawable
                val drawScope = input as DrawScope

                // Bounds are reset to the scope's full size on every draw, so the drawable always
                // fills the area starting at (0, 0). Sizes are truncated to Int, so a width of
                // 99.7 becomes 99.
                val canvas = drawScope.drawContext.canvas
                drawable.setBounds(
                    0,
                    0,
                    drawScope.size.width.toInt(),
                    drawScope.size.height.toInt()
                )
                // Draws on the Android canvas that backs the Compose canvas, so any transform
                // already applied to that canvas also applies here.
                drawable.draw(canvas.nativeCanvas)
            }
            21 -> {
                val observer = target as i1.x_2

                // Records the read value under the current scope.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var reads = scopeMap.c
                    // The reads collection is created only on the first read, stored in c and
                    // registered with f.m under the current scope. Later reads reuse it while c
                    // stays set.
                    if (reads == null) {
                        reads = k.b0_2()
                        scopeMap.c = reads
                        scopeMap.f.m(scope, reads)
                    }
                    // Records the value with the token and scope captured above, so all of these
                    // come from the same locked snapshot.
                    scopeMap.b(input, token, scope, reads)
                }
                Unit
            }
            22 -> {
                val sessionViewModel = target as SessionViewModel
                val alwaysOn = input as Boolean

                // The setting is written synchronously, before the coroutine starts. The stored
                // preference changes even if the launched dispatch never runs because the scope is
                // cancelled.
                sessionViewModel.settings.setAlwaysListen(alwaysOn)
                // The dispatch runs later on viewModelScope, so this case returns Unit before the
                // session machine sees the new start state. The flag passed in is carried into the
                // start state.
                sessionViewModel.viewModelScope.launch {
                    sessionViewModel.sessionMachine.dispatch(
                        entry = SessionState.AnyStart(isAlwaysListening = alwaysOn),
                        warn = false,
                    )
                }
                Unit
            }
            23 -> {
                val contextMenuNode = target as j0.c_2
                // This local shadows the invoke parameter of the same name from here to the end of
                // the branch.
                val input = input as f0.a_2

                // Calls the node's k with the input and a value that k2.l_2.h reads from the node
                // for AndroidCompositionLocals_androidKt.b. That value is read at the moment of
                // this call.
                contextMenuNode.k.invoke(
                    input,
                    k2.l_2.h(contextMenuNode, AndroidCompositionLocals_androidKt.b),
                )
                Unit
            }
            24 -> {
                val builder = target as f0.a_2

                // The roles are reversed: the stored target is the argument, and the call's input
                // is the function that runs on it. The function's own result is dropped.
                @Suppress("UNCHECKED_CAST")
                (input as (Any?) -> Any?).invoke(builder)
                Unit
            }
            25 -> {
                // The target is another CaseDispatchFunction, which is called with i from the
                // matching node. Its result is dropped, and this case returns true after every
                // successful call.
                val callback = target as CaseDispatchFunction
                val input = input as k2.d2_2

                // Any node that is not a j0.a_2 throws IllegalStateException instead of being
                // skipped.
                if (input is j0.a_2) {
                    callback.invoke(input.i)
                } else {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                true
            }
            26 -> {
                val state = target as k0.c_2

                // Returns whatever c.b_2 yields for this state with the fixed argument 5.
                c.b_2(state, 5)
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val upperCaseTokens = target as Set<String>
                val input = input as String

                when {
                    input in upperCaseTokens -> input.uppercase()
                    input.length == 1 -> input.uppercase()
                    input.isNotEmpty() -> {
                        // UpperCase the first character of the token
                        input[0].uppercase() + input.substring(1)
                    }
                    else -> input
                }
            }
            28 -> {
                val processor = target as m0.s_2

                // The input must be an EditCommand, otherwise the cast throws. Whatever the
                // processor's a returns is dropped and this case yields Unit.
                processor.a(input as EditCommand)
                Unit
            }
            else -> {
                // Runs for every kind not matched above, including negative numbers. The input
                // must be an Int, and the result of c is returned as is.
                val handler = target as b1.l_2

                handler.c(input as Int)
            }
        }
    }
}
