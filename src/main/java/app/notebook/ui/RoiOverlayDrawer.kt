/*
 * Draws every ROI animation in the list on each call, skipping any whose progress or alpha is not
 * above zero. The scale comes from the gesture value while isGesturing is true and from the
 * animated value otherwise, and it sets the stroke width. Without transform, boxes are scaled by
 * the canvas size with no offset. With transform, boxes and recorded ink points are scaled by the
 * draw sizes and shifted by the offsets, all four read through their i field during the draw. Each
 * item then becomes an underline, a partial ink path or an ellipse.
 */
package app.notebook.ui
import t1.*

import com.beltedex.shared.model.RoiBox
import com.beltedex.shared.store.TimedRoi
import w0.t2_2

/**
 * Canvas content that draws the animated ROI marks: underlines along recorded ink
 * points, hand-drawn ellipses around boxes without an underline, or plain rounded
 * rectangles when no transform is applied.
 */
class RoiOverlayDrawer(
    val gestureScale: w0.v0_2,
    val animatedScale: t2_2<Any?>,
    val rois: i1.t_2<*>,
    val useTransform: Boolean,
    val canvasWidth: Float,
    val canvasHeight: Float,
    val drawWidth: kotlin.jvm.internal.t_2,
    val sourceWidth: Float,
    val drawHeight: kotlin.jvm.internal.t_2,
    val sourceHeight: Float,
    val offsetX: kotlin.jvm.internal.t_2,
    val offsetY: kotlin.jvm.internal.t_2,
    val isGesturing: w0.x0_2<Any?>,
) : ea.c_2 {

    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
        val scale: Float
        if (isGesturing.value as Boolean) {
            scale = (gestureScale as w0.c1_2).floatValue
        } else {
            scale = (animatedScale.value as Number).toFloat()
        }
        // Keep the stroke width constant on screen regardless of zoom
        val strokeWidth = drawScope.Y(3.2f) / (if (scale < 0.001f) 0.001f else scale)
        val iterator = rois.listIterator()
        while (true) {
            val roiIterator = iterator as i1.y_2
            if (!roiIterator.hasNext()) {
                return r9.z_2.a
            }
            val anim = roiIterator.next() as RoiAnimation
            val progressAnim = anim.progress
            val roi: TimedRoi = anim.roi
            val progress = (progressAnim.d() as Number).toFloat()
            if (progress <= 0.0f) {
                continue
            }
            val alpha = (anim.alpha.d() as Number).toFloat()
            if (alpha <= 0.0f) {
                continue
            }
            // Here box values are multiplied straight by the canvas width and height: x 0.25 on a
            // 400-wide canvas puts the left edge at 100.
            if (!useTransform) {
                val bbox: RoiBox = roi.bbox
                val underlineD = roi.underlineD
                val scaleX = canvasWidth
                val scaleY = canvasHeight
                // An underline needs underlineD and a box with positive sides. Otherwise the box
                // goes to t1.e_2.B only if both sides are positive, so a zero-sized box draws
                // nothing either way.
                if (underlineD != null && bbox.w > 0.0f && bbox.h > 0.0f) {
                    RoiInk.drawUnderline(drawScope, bbox.x * scaleX, bbox.y * scaleY, bbox.w * scaleX, bbox.h * scaleY,
                        progress, roi.id.hashCode(), strokeWidth, alpha)
                } else {
                    RoiInk.mode
                    val box: RoiBox = roi.bbox
                    val boxWidth = box.w
                    val boxHeight = box.h
                    if (!(boxWidth <= 0.0f) && !(boxHeight <= 0.0f)) {
                        val color = r1.u_2.c(RoiInk.color, f.a_2.J(alpha, 0.0f, 1.0f) * 0.7f)
                        val left = box.x * scaleX
                        val top = box.y * scaleY
                        // Two floats share one Long: the raw bits of the first go in the high 32
                        // bits and those of the second in the low 32. topLeft, size and
                        // cornerRadius are all packed this way, with the radius filling both
                        // halves.
                        val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                        val size = ((box.w * scaleX).toRawBits().toLong() shl 32) or
                            ((boxHeight * scaleY).toRawBits().toLong() and 0xffffffffL)
                        val radius = drawScope.Y(6f)
                        val cornerRadius = (radius.toRawBits().toLong() and 0xffffffffL) or
                            (radius.toRawBits().toLong() shl 32)
                        t1.e_2.B(drawScope, color, topLeft, size, cornerRadius,
                            t1.i_2.of(drawScope.Y(2f), 0.0f, 0, 0, null, 30), 224)
                    }
                }
                continue
            }
            val seed = roi.id.hashCode()
            val underlineD = roi.underlineD
            val widthRef = drawWidth
            val heightRef = drawHeight
            val shiftXRef = offsetX
            val shiftYRef = offsetY
            if (underlineD != null) {
                val points = anim.points.value as List<*>?
                if (points == null || points.size < 2 || !((s9.m_2.l0(points) as h9.g_2).c > 0.0f)) {
                    val bbox: RoiBox = roi.bbox
                    val shiftX = shiftXRef.i
                    val boxX = bbox.x
                    val scaleX = widthRef.i
                    val shiftY = shiftYRef.i
                    val boxY = bbox.y
                    val scaleY = heightRef.i
                    RoiInk.drawUnderline(drawScope, boxX * scaleX + shiftX, shiftY + boxY * scaleY, bbox.w * scaleX,
                        bbox.h * scaleY, progress, seed, strokeWidth, alpha)
                    continue
                }
                // Points are in source coordinates, so they are scaled by draw size over source
                // size: a draw width of 800 over a source width of 400 doubles every x.
                val pointScaleX = widthRef.i / sourceWidth
                val pointScaleY = heightRef.i / sourceHeight
                val shiftX = shiftXRef.i
                val shiftY = shiftYRef.i
                RoiInk.mode
                val totalLength = (s9.m_2.l0(points) as h9.g_2).c
                if (!(totalLength <= 0.0f)) {
                    val eased = f.a_2.R(progress)
                    // drawnLength is how far along the path the ink reaches: totalLength 200 with
                    // progress 0.5 after f.a_2.R gives 100.
                    val drawnLength = totalLength * eased
                    val color = r1.u_2.c(RoiInk.color, f.a_2.J(alpha, 0.0f, 1.0f) * 0.85f)
                    val lineWidth = f.a_2.Y(f.a_2.J(eased, 0.0f, 1.0f), strokeWidth)
                    val size = points.size
                    // Draw the ink path segment by segment up to the animated length
                    for (index in 1 until size) {
                        val start = points[index - 1] as h9.g_2
                        val end = points[index] as h9.g_2
                        val endLength = end.c
                        val startLength = start.c
                        // Segments whose end length is not beyond their start are skipped, which
                        // also keeps the division below away from zero. The loop stops at the
                        // first segment starting at or past drawnLength.
                        if (!(endLength <= startLength)) {
                            if (startLength >= drawnLength) {
                                break
                            }
                            // With start 80, end 120 and drawnLength 100 the ratio is 0.5. A
                            // segment wholly inside the drawn length gives a ratio of 1 or more
                            // before it reaches f.a_2.J with 0 and 1.
                            val fraction = f.a_2.J((drawnLength - startLength) / (endLength - startLength), 0.0f, 1.0f)
                            val startX = start.a
                            val endX = i8.y_2.a(end.a, startX, fraction, startX)
                            val startY = start.b_3
                            val endY = i8.y_2.a(end.b_3, startY, fraction, startY)
                            t1.e_2.x(drawScope, color,
                                ((startX * pointScaleX + shiftX).toRawBits().toLong() shl 32) or
                                    ((startY * pointScaleY + shiftY).toRawBits().toLong() and 0xffffffffL),
                                ((endX * pointScaleX + shiftX).toRawBits().toLong() shl 32) or
                                    ((endY * pointScaleY + shiftY).toRawBits().toLong() and 0xffffffffL),
                                lineWidth, 1, null, 480)
                        }
                    }
                }
            } else {
                val bbox: RoiBox = roi.bbox
                val shiftX = shiftXRef.i
                val boxX = bbox.x
                val scaleX = widthRef.i
                val left = boxX * scaleX + shiftX
                val shiftY = shiftYRef.i
                val boxY = bbox.y
                val scaleY = heightRef.i
                val top = boxY * scaleY + shiftY
                val boxWidth = bbox.w * scaleX
                val boxHeight = bbox.h * scaleY
                if (!(boxWidth <= 0.0f) && !(boxHeight <= 0.0f)) {
                    RoiInk.mode
                    val halfWidth = boxWidth / 2.0f
                    val centerX = left + halfWidth
                    val halfHeight = boxHeight / 2.0f
                    val centerY = top + halfHeight
                    // Radii are 1.15 times half the box, so the loop sits a little outside it; a
                    // 100 by 40 box gives radii 57.5 and 23.
                    val radiusX = halfWidth * 1.15f
                    val radiusY = halfHeight * 1.15f
                    // jitter starts at 3.5 percent of the shorter side, 1.4 for that box, before
                    // it goes through f.a_2.J with 1.5 and 6.
                    val jitter = f.a_2.J(Math.min(boxWidth, boxHeight) * 0.035f, 1.5f, 6.0f)
                    val eased = f.a_2.V(progress)
                    val segments = 48f
                    // steps is eased progress times 48, truncated and passed to f.a_2.K with 1 and
                    // 48; eased 0.5 gives 24 of the 48 segments.
                    val steps = f.a_2.K((eased * segments).toInt(), 1, 48)
                    val baseColor = RoiInk.color
                    var previousX = 0.0f
                    val color = r1.u_2.c(baseColor, f.a_2.J(alpha, 0.0f, 1.0f) * 0.7f)
                    // Hand-drawn ellipse: a slightly overshooting loop starting at the top
                    if (steps >= 0) {
                        var step = 0
                        var previousY = 0.0f
                        while (true) {
                            val fraction = step / segments
                            val angle = 6.5345125f * fraction + -1.5707964f
                            val wobble = f.a_2.n0(jitter, step, seed)
                            val angleRadians = angle.toDouble()
                            val x = (radiusX + wobble) * Math.cos(angleRadians).toFloat() + centerX
                            val y = (wobble * 0.7f + radiusY) * Math.sin(angleRadians).toFloat() + centerY
                            // Step 0 only records the start point. Each later step draws from the
                            // previous point to the new one, with a width from f.a_2.Y given
                            // fraction and strokeWidth.
                            if (step > 0) {
                                val from = (previousX.toRawBits().toLong() shl 32) or
                                    (previousY.toRawBits().toLong() and 0xffffffffL)
                                val to = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
                                t1.e_2.x(drawScope, color, from, to, f.a_2.Y(fraction, strokeWidth), 1, null, 480)
                            }
                            // The loop visits steps plus one points, 0 through steps, so it draws
                            // exactly steps segments.
                            if (step == steps) {
                                break
                            }
                            step++
                            previousY = y
                            previousX = x
                        }
                    }
                }
            }
        }
    }
}
