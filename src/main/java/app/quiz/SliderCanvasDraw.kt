/*
 * Draws a stepped progress track: steps-1 line segments between evenly spaced step dots, each dot
 * styled by whether it lies before, at or after selectedIndex, followed by a pennant past the
 * track end. When centered, the track sits a fixed distance from the top. A curved path then drops
 * from the current segment, and its flat part holds segments sub-dots, of which the one at pivot
 * is scaled by the animated progress. Otherwise the selected step dot is the one that is scaled.
 * Points are packed into a Long from two float raw bit patterns, x in the high 32 bits and y in
 * the low 32.
 */
package app.quiz

import app.animation.AnimatedState
import app.common.Shared
import app.drawing.DrawArea
import app.drawing.StrokeStyle
import app.graphics.ColorFactory
import app.graphics.ColorValue
import app.graphics.PathFactory
import app.runtime.ReadableValue
import app.shaders.Gradients

class SliderCanvasDraw(
    val centered: Boolean,
    val steps: Int,
    val selectedIndex: Int,
    val segments: Int,
    val pivot: Int,
    val activeColor: Long,
    progress: AnimatedState,
) : (DrawArea) -> Unit {
    /**
     * Read on every draw and cast to Number, so the state must hold a numeric scale factor.
     */
    val progress: ReadableValue = progress

    override fun invoke(drawScope: DrawArea) {
        val s = drawScope
        // the size is packed as two float bit patterns: width in the high 32 bits, height in the low 32 bits
        val width = Float.fromBits((s.size() shr 32).toInt())
        val height = Float.fromBits((s.size() and 0xFFFFFFFFL).toInt())
        val startX = s.dpToPx(11f)
        val endX = s.dpToPx(22f)
        val trackY = if (centered) s.dpToPx(20f) else height / 2
        val trackWidth = width - endX
        // With 1 dp per pixel, a width of 300 and 5 steps, trackWidth is 278 and spacing is
        // (278-11)/4 = 66.75. When steps is 1 or less, the divisor becomes 1 instead of 0.
        val spacing = (trackWidth - startX) / (if (steps - 1 >= 1) steps - 1 else 1)
        val trackStroke = s.dpToPx(3.5f)
        // Segment i uses the first color when i < selectedIndex. If steps is 1 or less, no
        // segments are drawn.
        for (i in 0 until steps - 1) {
            val x1 = startX + i * spacing
            val x2 = startX + (i + 1) * spacing
            val color = if (i < selectedIndex) ColorFactory.fromArgb(4281316472L) else ColorFactory.fromArgb(4291547614L)
            DrawArea.drawLine(s, color, (x1.toRawBits().toLong() shl 32) or (trackY.toRawBits().toLong() and 0xFFFFFFFFL), (x2.toRawBits().toLong() shl 32) or (trackY.toRawBits().toLong() and 0xFFFFFFFFL), trackStroke, 0, null, 496)
        }
        val pulseColor = activeColor
        val pulseState = progress
        // When selectedIndex is the last step, endPoint is clamped to step steps-1, so span is 0
        // and the curve collapses to a single point.
        if (centered && selectedIndex < steps) {
            val startPoint = startX + selectedIndex * spacing
            val endPoint = startX + (if (selectedIndex + 1 > steps - 1) steps - 1 else selectedIndex + 1) * spacing
            val span = endPoint - startPoint
            val peakY = trackY + s.dpToPx(56f)
            val cpLeft = startPoint + span * 0.28f
            val cpRight = startPoint + span * 0.72f
            DrawArea.drawPath(s, PathFactory.create().apply {
                moveTo(startPoint, trackY)
                cubicTo(startPoint + span * 0.14f, trackY, cpLeft, peakY, cpLeft, peakY)
                lineTo(cpRight, peakY)
                cubicTo(cpRight, peakY, endPoint - span * 0.14f, trackY, endPoint, trackY)
            }, ColorFactory.fromArgb(4292443664L), StrokeStyle(s.dpToPx(3f), 0f, 0, 0, null, 30), 52)
            // A segments value below 1 counts as 1. If pivotIdx reaches maxPos, every sub-dot is
            // drawn filled and none pulses.
            val maxPos = if (segments < 1) 1 else segments
            val pivotIdx = Shared.clamp(pivot, 0, maxPos)
            // The flat part is inset by 8% on each side. For example, with cpLeft 0, cpRight 100
            // and 4 dots, usable is 84, dotMin is 8 and dotStep is 28, giving x positions 8, 36,
            // 64 and 92.
            val usable = (cpRight - cpLeft) - (cpRight - cpLeft) * 0.08f * 2.0f
            val dotMin = cpLeft + (cpRight - cpLeft) * 0.08f
            val dotStep = if (maxPos > 1) usable / (maxPos - 1) else 0f
            val baseFilledR = s.dpToPx(6.5f)
            for (j in 0 until maxPos) {
                // A single sub-dot is centred on the flat part because dotStep is 0.
                val dotX = if (maxPos == 1) (cpLeft + cpRight) / 2f else dotMin + j * dotStep
                val isFilled = j < pivotIdx
                val isCurrent = j == pivotIdx
                val filledR = if (isCurrent) baseFilledR * (pulseState.value as Number).toFloat() else baseFilledR
                if (isFilled) {
                    DrawArea.drawCircle(s, ColorFactory.fromArgb(4292443664L), filledR, (dotX.toRawBits().toLong() shl 32) or (peakY.toRawBits().toLong() and 0xFFFFFFFFL), null, 120)
                } else if (isCurrent) {
                    DrawArea.drawCircle(s, pulseColor, filledR, (dotX.toRawBits().toLong() shl 32) or (peakY.toRawBits().toLong() and 0xFFFFFFFFL), null, 120)
                    DrawArea.drawCircle(s, ColorFactory.fromArgb(4292443664L), filledR, (dotX.toRawBits().toLong() shl 32) or (peakY.toRawBits().toLong() and 0xFFFFFFFFL), StrokeStyle(s.dpToPx(2f), 0f, 0, 0, null, 30), 104)
                } else {
                    DrawArea.drawCircle(s, ColorFactory.fromArgb(4294042571L), filledR, (dotX.toRawBits().toLong() shl 32) or (peakY.toRawBits().toLong() and 0xFFFFFFFFL), null, 120)
                }
            }
        }
        // The step dot radius equals startX, so the first dot's left edge lines up with x = 0.
        val stepR = startX
        for (k in 0 until steps) {
            val cx = startX + k * spacing
            val isActive = k < selectedIndex
            val isThumb = k == selectedIndex
            // The thumb dot pulses only when the track is not centered; in centered mode the pulse
            // moves to the current sub-dot.
            val dotR = if (isThumb && !centered) stepR * (pulseState.value as Number).toFloat() else stepR
            if (isActive) {
                // Completed dots are filled with a radial gradient centred on the dot, with radius
                // dotR.
                DrawArea.drawBrushCircle(s, Gradients.radial(listOf(ColorValue(ColorFactory.fromArgb(4281316472L)), ColorValue(ColorFactory.fromArgb(4280386135L))), (cx.toRawBits().toLong() shl 32) or (trackY.toRawBits().toLong() and 0xFFFFFFFFL), dotR, 8), dotR, (cx.toRawBits().toLong() shl 32) or (trackY.toRawBits().toLong() and 0xFFFFFFFFL), null, 120)
            } else if (isThumb) {
                DrawArea.drawCircle(s, pulseColor, dotR, (cx.toRawBits().toLong() shl 32) or (trackY.toRawBits().toLong() and 0xFFFFFFFFL), null, 120)
                val strokeColor = if (centered) ColorFactory.fromArgb(4292443664L) else ColorFactory.fromArgb(4294419248L)
                DrawArea.drawCircle(s, strokeColor, dotR, (cx.toRawBits().toLong() shl 32) or (trackY.toRawBits().toLong() and 0xFFFFFFFFL), StrokeStyle(s.dpToPx(3f), 0f, 0, 0, null, 30), 104)
            } else {
                DrawArea.drawCircle(s, ColorFactory.fromArgb(4293389041L), dotR, (cx.toRawBits().toLong() shl 32) or (trackY.toRawBits().toLong() and 0xFFFFFFFFL), null, 120)
            }
        }
        val pennantX = trackWidth + s.dpToPx(10f)
        val pennantY = trackY - s.dpToPx(4f)
        // Once selectedIndex >= steps, no step dot matches the thumb, and the pennant switches to
        // its completed color.
        val pennantColor = if (selectedIndex >= steps) ColorFactory.fromArgb(4280386135L) else ColorFactory.fromArgb(4291547614L)
        DrawArea.drawPath(s, PathFactory.create().apply {
            moveTo(pennantX, pennantY - s.dpToPx(10f))
            lineTo(pennantX, pennantY + s.dpToPx(6f))
        }, pennantColor, StrokeStyle(s.dpToPx(2f), 0f, 0, 0, null, 30), 52)
        // A closed triangle drawn from the top of the pole forms the flag.
        DrawArea.drawPath(s, PathFactory.create().apply {
            moveTo(pennantX, pennantY - s.dpToPx(10f))
            lineTo(pennantX + s.dpToPx(9f), pennantY - s.dpToPx(6f))
            lineTo(pennantX, pennantY - s.dpToPx(2f))
            platformPath.close()
        }, pennantColor, null, 60)
    }
}
