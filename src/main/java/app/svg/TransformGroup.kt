/*
 * Groups child elements under one SVG transform. The transform attribute is parsed once at
 * construction into translation, scale and rotation totals, and draw applies them around the
 * children's own draw calls. Each function adds to its own total, so the order of the functions in
 * the attribute does not change the result.
 */
package app.svg

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import app.svg.core.SvgElement
import kotlin.math.atan2
import kotlin.math.sqrt

class TransformGroup(id: String, attributes: LinkedHashMap<String, String>, val children: List<SvgElement>) : SvgElement(id, attributes) {
    // Translation, scale and rotation summed up from every function in the transform attribute.
    val transform = run {
        val attr = attributes["transform"]
        if (attr == null || attr.isBlank()) {
            TransformData(0f, 0f, 1f, 1f, 0f, false)
        } else {
            var sx: Float = 1f
            var sy: Float = 1f
            var tx: Float = 0f
            var ty: Float = 0f
            var rotation: Float = 0f
            var hasScale = false

            // TRANSFORM_PATTERN matches name(args) only when there is at least one character
            // inside the parentheses, so an empty call such as scale() is not matched.
            TRANSFORM_PATTERN.findAll(attr).forEach { match ->
                val type = match.groupValues[1]
                // Splitting on both comma and space leaves empty pieces for "2, 3". toFloatOrNull
                // drops those pieces and any unreadable argument, so args holds only numbers.
                val args = match.groupValues[2].split(",", " ")
                    .mapNotNull { arg -> arg.trim().toFloatOrNull() }

                when (type) {
                    "scale" -> {
                        val s1 = if (args.isNotEmpty()) args[0] else 1f
                        // A single argument scales both axes: scale(2) makes sx and sy 2, while
                        // scale(2,3) makes them 2 and 3.
                        val s2 = if (args.size > 1) args[1] else if (args.isNotEmpty()) args[0] else 1f
                        sx *= s1
                        sy *= s2
                        hasScale = true
                    }
                    "translate" -> {
                        tx += if (args.isNotEmpty()) args[0] else 0f
                        ty += if (args.size > 1) args[1] else 0f
                        hasScale = true
                    }
                    "rotate" -> {
                        rotation += if (args.isNotEmpty()) args[0] else 0f
                        hasScale = true
                    }
                    "matrix" -> {
                        // Fewer than six numbers leave every total unchanged. Otherwise the column
                        // lengths become scale factors and atan2(b, a) becomes the angle, so
                        // matrix(0,1,-1,0,5,6) adds a translation of 5, 6, a scale of 1, 1 and 90
                        // degrees.
                        if (args.size >= 6) {
                            val a = args[0]; val b = args[1]; val c = args[2]
                            val d = args[3]; val e = args[4]; val f = args[5]
                            tx += e
                            ty += f
                            sx *= sqrt(a * a + b * b)
                            sy *= sqrt(c * c + d * d)
                            rotation += (atan2(b.toDouble(), a.toDouble()) * 180 / Math.PI).toFloat()
                        }
                        hasScale = true
                    }
                    else -> hasScale = true
                }
            }
            TransformData(tx, ty, sx, sy, rotation, hasScale)
        }
    }

    val width = attributes["width"]?.toFloatOrNull()
    val height = attributes["height"]?.toFloatOrNull()
    val posX = floatAttr("x", 0f)
    val posY = floatAttr("y", 0f)
    val hasSize = width != null && height != null

    override fun draw(drawScope: DrawScope) {
        if (opacity <= 0f) return
        with(drawScope) {
            // The x and y offsets are used only on an axis whose width or height attribute is
            // present, and each one adds to the parsed translation.
            val tx = transform.translateX + if (width != null) posX else 0f
            val ty = transform.translateY + if (height != null) posY else 0f
            // Each later operation acts in the space set by the earlier ones, so the translation
            // is scaled and rotated: with scale(2) and translate(10,0), a child at 0,0 lands at
            // 20,0.
            withTransform({
                scale(transform.scaleX, transform.scaleY, pivot = Offset.Zero)
                rotate(transform.rotation, pivot = Offset.Zero)
                translate(tx, ty)
            }) {
                children.forEach { it.draw(this) }
            }
        }
    }

    override fun createPaint(): Rect {
        if (children.isEmpty()) return Rect.Zero

        var l = Float.MAX_VALUE
        var t = Float.MAX_VALUE
        var r = -Float.MAX_VALUE
        var b = -Float.MAX_VALUE

        // Children that report Rect.Zero are left out, and bounds are merged in the children's own
        // coordinates. If no child contributes, the inverted starting extremes fail the check and
        // Rect.Zero is returned.
        children.forEach { child ->
            val bounds = child.createPaint()
            if (bounds != Rect.Zero) {
                l = minOf(l, bounds.left)
                t = minOf(t, bounds.top)
                r = maxOf(r, bounds.right)
                b = maxOf(b, bounds.bottom)
            }
        }

        return if (l <= r && t <= b) Rect(l, t, r, b) else Rect.Zero
    }

    companion object {
        val TRANSFORM_PATTERN = "(\\w+)\\(([^)]+)\\)".toRegex()
    }
}
