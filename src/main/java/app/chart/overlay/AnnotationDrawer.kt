/*
 * Draws animated overlays over anchor bounding boxes whose x, y, w and h are fractions of the
 * canvas, turned into pixels by multiplying by the width or height and adding offsetX or offsetY.
 * The constructor's variant picks one of three renderings. Variants 0 and 1 walk the keys of a
 * LinkedHashMap and share one phase read from a w0.t2_2 value. Other variants walk a list of
 * AnnotationItem objects, each with its own progress, and use a TextMeasurer for labels. Keys or
 * target ids absent from pointsMap are skipped.
 */
package app.chart.overlay
import t1.*

import android.graphics.Color
import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.PathMeasure
import peltetro.model.AnchorDefinition
import app.ui.compose2.ScreenComposables
import com.beltedex.shared.util.MathDisplay
import app.navigation.routes.AppHelpers
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import n.d
import r1.f
import r1.g
import v2.c

// Variant 0: pulsing rings, variant 1: pulsing dots, any other variant: animated annotations.
class AnnotationDrawer(
        val canvasWidth: Float,
        val canvasHeight: Float,
        val targets: Any,
        val pointsMap: Map<String, AnchorDefinition>,
        val offsetX: Float,
        val offsetY: Float,
        val progressOrMeasurer: Any,
        val variant: Int
    ) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
        override fun invoke(p1: androidx.compose.ui.graphics.drawscope.DrawScope) {
            // w and h are var because each branch may replace a non-positive size with the float
            // held in the upper or lower 32 bits of p1.c(). NaN also fails the > 0f test and is
            // replaced.
            var w = canvasWidth
            var h = canvasHeight
            when (variant) {
                0 -> {
                    val map = targets as LinkedHashMap<*, *>
                    val progress = progressOrMeasurer as w0.t2_2<*>
                    if (!(w > 0f)) {
                        w = Float.fromBits((p1.c() shr 32).toInt())
                    }
                    if (!(h > 0f)) {
                        h = Float.fromBits((p1.c() and 0xffffffffL).toInt())
                    }
                    // Gives three full sine cycles per unit of progress. At progress 0.25 the sine
                    // of 1.5π is -1, giving ringAlpha 0.3 and ringWidth 1.0. At progress 0 the
                    // ring gets alpha 0.65 and width 3.0.
                    val wave = sin((progress.value as Number).toFloat() * 3.0f * 2.0f * 3.1415927f)
                    val ringAlpha = wave * 0.35f + 0.65f
                    val ringWidth = wave * 2.0f + 3.0f
                    for (entry in map.entries) {
                        // Only the map's keys are read, in the LinkedHashMap's insertion order;
                        // its values are ignored.
                        val anchor = pointsMap[entry.key as String] ?: continue
                        val bboxPx = anchor.bbox
                        val left = bboxPx.x
                        val boxW = bboxPx.w
                        val top = bboxPx.y
                        val boxH = bboxPx.h
                        // The radius is 0.7 of the larger pixel half-extent. A box 0.2 by 0.1 on a
                        // 500 by 400 canvas gives max(50, 20) × 0.7 = 35.
                        val radius = Math.max(boxW * w / 2.0f, boxH * h / 2.0f) * 0.7f
                        // This is the box center in pixels. With x 0.1, w 0.2, width 500 and
                        // offsetX 10 it is (0.1 + 0.1) × 500 + 10 = 110.
                        val centerX = (boxW / 2.0f + left) * w + offsetX
                        val centerY = (boxH / 2.0f + top) * h + offsetY
                        // The center goes in as one Long, with the raw bits of centerX in the
                        // upper 32 bits and centerY in the lower 32. The mask stops a negative y's
                        // sign bits from overwriting x.
                        t1.e_2.s(
                            p1,
                            r1.u_2.c(r1.c0_2.e(4283417591L), ringAlpha),
                            radius,
                            (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL),
                            t1.i_2.of(ringWidth, 0.0f, 0, 0, null, 30),
                            104
                        )
                    }
                }
                1 -> {
                    val map = targets as LinkedHashMap<*, *>
                    val progress = progressOrMeasurer as w0.t2_2<*>
                    if (!(w > 0f)) {
                        w = Float.fromBits((p1.c() shr 32).toInt())
                    }
                    if (!(h > 0f)) {
                        h = Float.fromBits((p1.c() and 0xffffffffL).toInt())
                    }
                    // Gives one sine cycle per unit of progress, scaled to ±0.3. The dot radius 6
                    // × scale then runs from 4.2 to 7.8 and dotAlpha from 0.4 to 1.0, both peaking
                    // at progress 0.25.
                    val wave = sin((progress.value as Number).toFloat() * 2.0 * 3.141592653589793).toFloat() * 0.3f
                    val scale = wave + 1.0f
                    val dotAlpha = wave + 0.7f
                    for (entry in map.entries) {
                        val anchor = pointsMap[entry.key as String] ?: continue
                        val bboxPx = anchor.bbox
                        val centerX = (bboxPx.w / 2.0f + bboxPx.x) * w + offsetX
                        val centerY = (bboxPx.h / 2.0f + bboxPx.y) * h + offsetY
                        t1.e_2.s(
                            p1,
                            r1.u_2.c(r1.c0_2.e(4294472049L), dotAlpha),
                            6.0f * scale,
                            (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL),
                            null,
                            120
                        )
                    }
                }
                else -> {
                    // Here targets must be an i1.t_2 whose elements are AnnotationItem, and
                    // progressOrMeasurer must be a TextMeasurer; other types fail the casts.
                    val annotations = targets as i1.t_2<*>
                    val measurer = progressOrMeasurer as androidx.compose.ui.text.TextMeasurer
                    if (!(w > 0f)) {
                        w = Float.fromBits((p1.c() shr 32).toInt())
                    }
                    if (!(h > 0f)) {
                        h = Float.fromBits((p1.c() and 0xffffffffL).toInt())
                    }

                    val iterator = annotations.listIterator()
                    while (iterator.hasNext()) {
                        // An item whose kind matches none of the branches below draws nothing.
                        // Each branch ends its item early with continue when an anchor it needs is
                        // missing.
                        val annoItem = iterator.next() as AnnotationItem
                        val progressAnim = annoItem.progress
                        val style = annoItem.style
                        val rawTarget = annoItem.targetId
                        // t is the item's own progress, read through progressAnim.d(). Only the
                        // tap's second ring, the scrub strokes, the arrow head and the label clamp
                        // it; the other formulas use it as given.
                        val t = (progressAnim.d() as Number).toFloat()
                        when (annoItem.kind) {
                            "anno.slow_circle", "anno.bracket" -> {
                                val anchor = pointsMap[rawTarget] ?: continue
                                val bboxPx = anchor.bbox
                                val cx = (bboxPx.w / 2.0f + bboxPx.x) * w + offsetX
                                val cy = (bboxPx.h / 2.0f + bboxPx.y) * h + offsetY
                                // The radii are the pixel half-extents enlarged by 15%, so the
                                // loop passes outside the box. A box 200 px wide gets rx 115.
                                val rx = bboxPx.w * w / 2.0f * 1.15f
                                val ry = bboxPx.h * h / 2.0f * 1.15f

                                // The seed depends only on the anchor id, so jitter gets the same
                                // seed for this anchor on every frame.
                                val hashSeed = anchor.id.hashCode()

                                // A custom style color overrides the anchor's color
                                val strokeColor =
                                    if (style != null) {
                                        // Color.parseColor throws IllegalArgumentException for a
                                        // string it cannot read. The catch then falls back to the
                                        // anchor's own color, so the item is still drawn.
                                        try {
                                            r1.c0_2.c(Color.parseColor(style))
                                        } catch (e: Exception) {
                                            ScreenComposables.parseColorIntent(anchor)
                                        }
                                    } else ScreenComposables.parseColorIntent(anchor)

                                // Ease-in-out cubic up to 85%, then a small sine overshoot
                                val drawProgress =
                                        if (t < 0.85f) {
                                            // At t 0.425, p is 0.5, which takes the second half
                                            // with f 1 and gives 0.5. At t 0.85 the overshoot
                                            // starts at exactly 1.0, at t 0.925 it peaks at 1.04,
                                            // and at t 1.0 it returns to 1.0.
                                            val p = t / 0.85f
                                            if (p < 0.5f) 4 * p * p * p
                                            else {
                                                val f = -2 * p + 2.0f
                                                1.0f - f * f * f / 2.0f
                                            }
                                        } else {
                                            sin((t - 0.85f) / 0.15f * 3.1415927f) * 0.04f + 1.0f
                                        }

                                val steps = 48f
                                // This counts how many of the 48 steps are drawn. drawProgress 0.5
                                // gives 24, and the 1.04 peak gives 49, capped to 48. The floor of
                                // 1 keeps at least two points even at t 0.
                                val activeSteps = (drawProgress * steps).toInt().coerceIn(1, 48)
                                val path = r1.k_2.a()

                                // The range is inclusive, so activeSteps + 1 points are placed.
                                // The first goes through path.g and each later one through path.f.
                                for (i in 0..activeSteps) {
                                    // At i 48, theta reaches 6.5345125 radians, which is past 2π,
                                    // so the finished stroke overlaps its start.
                                    val theta = i / steps * 6.5345125f
                                    // Hand-drawn wobble
                                    val jitter = ScreenComposables.jitter(i, hashSeed, 3)
                                    val px = (rx + jitter) * cos(theta) + cx
                                    // The jitter is added to rx in full but only 0.7 of it is
                                    // added to ry.
                                    val py = sin(theta) * (jitter * 0.7f + ry) + cy
                                    if (i == 0) path.g(px, py) else path.f(px, py)
                                }

                                val color = r1.u_2.c(strokeColor, 0.85f)
                                // Pen thickness follows the progress
                                val penWidth = (sin(t * 3.1415927f) * 0.8f + 0.6f) * 4.5f
                                t1.e_2.R(p1, path, color, t1.i_2.of(penWidth, 0.0f, 1, 1, null, 18), 52)
                            }
                            "anno.highlight_scrub" -> {
                                val anchor = pointsMap[rawTarget] ?: continue
                                val bbox = anchor.bbox
                                val startX = bbox.x * w + offsetX
                                val startY = bbox.y * h + offsetY
                                val wPx = bbox.w * w
                                // Every stroke sits on the vertical middle of the box, shifted by
                                // its band's yOffset.
                                val centerY = startY + bbox.h * h * 0.5f
                                // The strokes span 5% to 95% of the box width. A box starting at x
                                // 100 and 200 px wide gives padL 110 and padR 290.
                                val padL = 0.05f * wPx + startX
                                val padR = wPx * 0.95f + startX
                                val hashSeed = anchor.id.hashCode()
                                val color = ScreenComposables.parseColorIntent(anchor)

                                // Three strokes, each taking its share of the progress, alternating direction
                                val strokes = listOf(
                                    BandParams(0.4f, 0.0f, 1),
                                    BandParams(0.35f, -4.0f, -1),
                                    BandParams(0.25f, 4.0f, 1)
                                )
                                // si counts strokes, and cumT is the progress already taken by
                                // earlier strokes. The weights 0.4, 0.35 and 0.25 add up to 1, so
                                // all three finish by t 1.
                                var si = 0
                                var cumT = 0f
                                for (s in strokes) {
                                    val nextIndex = si + 1
                                    val weight = s.weight
                                    val segEnd = cumT + weight
                                    // At t 0.5 the first stroke gets 0.5 / 0.4, clamped to 1. The
                                    // second gets (0.5 − 0.4) / 0.35 ≈ 0.29. The third gets a
                                    // negative value clamped to 0, which skips it.
                                    val localT = ((t - cumT) / weight).coerceIn(0f, 1f)
                                    if (!(localT <= 0f)) {
                                        val direction = s.direction
                                        // A positive direction starts at padL and ends at padR;
                                        // the middle band's −1 swaps the two.
                                        val startXLocal = if (direction > 0) padL else padR
                                        val endXLocal = if (direction > 0) padR else padL
                                        val eased = ScreenComposables.easeProgress(localT)
                                        val path = r1.k_2.a()
                                        val stepCount = 10f
                                        // The number of segments grows with the eased progress:
                                        // eased 0.55 gives 5. The cap of 10 holds even if
                                        // easeProgress returns more than 1.
                                        val segments = (stepCount * eased).toInt().coerceAtMost(10)
                                        for (j in 0..segments) {
                                            // The fraction j / 10 is taken against all 10 steps,
                                            // not against segments, so a partial stroke stops
                                            // partway across the box.
                                            val px = AppHelpers.lerpCompose(endXLocal, startXLocal, j / stepCount, startXLocal)
                                            // Jitter unique per stroke, anchor and point
                                            val jitter = ScreenComposables.jitter(si * 10 + j, hashSeed + si, 2)
                                            val py = centerY + s.yOffset + jitter
                                            if (j == 0) path.g(px, py) else path.f(px, py)
                                        }
                                        // Alpha rises with the stroke index: 0.18, 0.26 and 0.34.
                                        t1.e_2.R(
                                            p1,
                                            path,
                                            r1.u_2.c(color, si * 0.08f + 0.18f),
                                            t1.i_2.of(18.0f, 0.0f, 1, 1, null, 18),
                                            52
                                        )
                                    }
                                    // cumT and si advance even for a skipped stroke, so later
                                    // strokes keep their share of the progress and their jitter
                                    // seeds.
                                    cumT = segEnd
                                    si = nextIndex
                                }
                            }
                            "anno.tap" -> {
                                val anchor = pointsMap[rawTarget] ?: continue
                                val bboxPx = anchor.bbox
                                val centerX = (bboxPx.w / 2.0f + bboxPx.x) * w + offsetX
                                val centerY = (bboxPx.h / 2.0f + bboxPx.y) * h + offsetY
                                val radius = Math.max(bboxPx.w * w, bboxPx.h * h) / 2.0f
                                val color = ScreenComposables.parseColorIntent(anchor)

                                // Two expanding rings, the second one delayed
                                for (layer in 0 until 2) {
                                    // The second ring starts at t 0.3 and reaches 1 at t 1; t 0.65
                                    // gives (0.65 − 0.3) / 0.7 = 0.5. The first ring uses t
                                    // unclamped.
                                    val layerT = if (layer == 0) t else ((t - 0.3f) / 0.7f).coerceIn(0f, 1f)
                                    // Each ring grows while it fades. layerT 0 draws at 0.8 of the
                                    // radius with alpha 0.8, and layerT 1 draws at 1.12 of the
                                    // radius with alpha 0.
                                    if (!(layerT <= 0f)) {
                                        t1.e_2.s(
                                            p1,
                                            r1.u_2.c(color, (1.0f - layerT) * 0.8f),
                                            radius * 0.8f * (layerT * 0.4f + 1.0f),
                                            (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL),
                                            t1.i_2.of(2.0f, 0.0f, 0, 0, null, 30),
                                            104
                                        )
                                    }
                                }
                            }
                            "anno.trace_arrow" -> {
                                // The start anchor comes from fromId, or from targetId when fromId
                                // is null. A missing start or end anchor skips the item.
                                val startAnchor = pointsMap[annoItem.fromId ?: rawTarget] ?: continue
                                val endAnchor = pointsMap[annoItem.toId ?: ""] ?: continue

                                val sb = startAnchor.bbox
                                val s1X = (sb.w / 2.0f + sb.x) * w + offsetX
                                val s1Y = (sb.h / 2.0f + sb.y) * h + offsetY

                                val eb = endAnchor.bbox
                                val e1X = (eb.w / 2.0f + eb.x) * w + offsetX
                                val e1Y = (eb.h / 2.0f + eb.y) * h + offsetY

                                // Quadratic curve between the two anchor centers
                                val midY = (s1Y + e1Y) / 2.0f
                                val distX = e1X - s1X
                                val distY = e1Y - s1Y
                                val midX = (s1X + e1X) / 2.0f
                                val length = sqrt(distY * distY + distX * distX)

                                // Centers less than 1 px apart are skipped, which also keeps the
                                // divisions by length below away from zero.
                                if (length < 1.0f) continue

                                // Bow the arc
                                val bowAmount = 0.2f * length
                                // The control point is moved off the midpoint along the
                                // perpendicular (−distY, distX) by 20% of the length. From (0, 0)
                                // to (100, 0), the midpoint (50, 0) becomes (50, 20).
                                val ctrlX = midX - distY / length * bowAmount
                                val ctrlY = distX / length * bowAmount + midY

                                val arrowColor =
                                    if (style != null) {
                                        try {
                                            r1.c0_2.c(Color.parseColor(style))
                                        } catch (e: Exception) {
                                            ScreenComposables.parseColorIntent(startAnchor)
                                        }
                                    } else ScreenComposables.parseColorIntent(startAnchor)

                                val animT = ScreenComposables.easeProgress(t)
                                val path = r1.k_2.a()
                                val androidPath = path
                                path.g(s1X, s1Y)
                                // The curve goes on path, the same object PathMeasure measures
                                // below.
                                androidPath.quadraticTo(ctrlX, ctrlY, e1X, e1Y)

                                // The curve is measured so the dash is sized in length along the
                                // curve rather than in straight-line distance.
                                val pathMeasure = PathMeasure()
                                pathMeasure.setPath(androidPath, false)
                                val pathLength = pathMeasure.length

                                // A curve under 1 px long is skipped before its length is used for
                                // the dash intervals.
                                if (pathLength < 1.0f) continue

                                val lineColor = r1.u_2.c(arrowColor, 0.8f)
                                // The visible dash grows with the eased progress
                                val intervals = floatArrayOf(animT * pathLength, pathLength)
                                val dashEffect = androidx.compose.ui.graphics.PathEffect.dashPathEffect(intervals, 0.0f)
                                t1.e_2.R(p1, path, lineColor, t1.i_2.of(2.5f, 0.0f, 1, 0, dashEffect, 10), 52)

                                // Draw head after line arrives
                                if (t > 0.9f) {
                                    // The head fades in over the last tenth of progress. t 0.95
                                    // gives headAlpha 0.5, and drawing at 0.8 of that gives 0.4.
                                    val headAlpha = ((t - 0.9f) / 0.1f).coerceIn(0f, 1f)
                                    // Angle at end relative to ctrl point
                                    val angle = atan2(e1Y - ctrlY, e1X - ctrlX)
                                    val arrowPath = r1.k_2.a()
                                    arrowPath.g(e1X, e1Y)
                                    // Each arm is 12 px long and set 0.4 rad to either side of the
                                    // end direction. The arm is subtracted from the end point, so
                                    // it points back along the curve.
                                    val leftAngle = angle - 0.4f
                                    arrowPath.f(e1X - cos(leftAngle) * 12.0f, e1Y - sin(leftAngle) * 12.0f)
                                    // Both arms start at the end point, so the path goes back
                                    // there through g before the second arm.
                                    arrowPath.g(e1X, e1Y)
                                    val rightAngle = angle + 0.4f
                                    arrowPath.f(e1X - cos(rightAngle) * 12.0f, e1Y - sin(rightAngle) * 12.0f)
                                    t1.e_2.R(
                                        p1,
                                        arrowPath,
                                        r1.u_2.c(arrowColor, headAlpha * 0.8f),
                                        t1.i_2.of(2.5f, 0.0f, 1, 0, null, 26),
                                        52
                                    )
                                }
                            }
                            "anno.label" -> {
                                val vAnchor = pointsMap[rawTarget] ?: continue
                                // Null or blank text skips the item.
                                val text = annoItem.text ?: ""
                                if (text.isBlank()) continue

                                val bboxPx = vAnchor.bbox
                                val labelX = (bboxPx.w / 2.0f + bboxPx.x) * w + offsetX
                                // The label is centered horizontally on the box, and its center
                                // sits 12 px below the box's bottom edge.
                                val labelY = (bboxPx.y + bboxPx.h) * h + offsetY + 12.0f
                                // Unlike the other kinds, the label clamps t before using it as
                                // alpha. The background uses 0.6 of that alpha.
                                val labelAlpha = t.coerceIn(0f, 1f)

                                val parsedText = MathDisplay.toDisplay(text)
                                val fontSize = ScreenComposables.textSizeSp(11)
                                val textColor = r1.u_2.c(r1.c0_2.e(4279900698L), labelAlpha)
                                val measured = v2.n0_2.a(
                                    measurer,
                                    parsedText,
                                    v2.p0.a(textColor, fontSize, null, null, 0L, 0, 0L, 16777212)
                                )

                                // The upper 32 bits of measured.c are read as the integer tw and
                                // the lower 32 as th. These are integer halves, unlike the
                                // float-packed Longs elsewhere.
                                val measuredSize = measured.c
                                val tw = (measuredSize shr 32).toInt().toFloat()
                                val th = (measuredSize and 0xffffffffL).toInt().toFloat()
                                val paddingH = 6f
                                val paddingV = 3f

                                val bgColor = r1.u_2.c(r1.c0_2.e(4294967040L), labelAlpha * 0.6f)
                                val textX = labelX - tw / 2.0f
                                val textY = labelY - th / 2.0f
                                // The background pads 6 px left and right and 3 px top and bottom,
                                // which is why its size adds 12 and 6.
                                val bgLeft = textX - paddingH
                                val bgTop = textY - paddingV
                                val bgWidth = tw + 12.0f
                                val bgHeight = th + 6.0f
                                // Each packed argument keeps x or width in the upper 32 bits. The
                                // size Long lists bgHeight first but still places bgWidth high.
                                t1.e_2.B(
                                    p1,
                                    bgColor,
                                    (bgLeft.toRawBits().toLong() shl 32) or (bgTop.toRawBits().toLong() and 0xffffffffL),
                                    (bgHeight.toRawBits().toLong() and 0xffffffffL) or (bgWidth.toRawBits().toLong() shl 32),
                                    (4f.toRawBits().toLong() and 0xffffffffL) or (4f.toRawBits().toLong() shl 32),
                                    null,
                                    240
                                )

                                // The text is passed after the background, at top-left textX,
                                // textY, which centers it on labelX, labelY.
                                v2.f0_2.d(
                                    p1,
                                    measured,
                                    (textX.toRawBits().toLong() shl 32) or (textY.toRawBits().toLong() and 0xffffffffL)
                                )
                            }
                        }
                    }
                }
            }
        }

}
