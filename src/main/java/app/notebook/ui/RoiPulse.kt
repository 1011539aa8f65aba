package app.notebook.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.mapValue
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.store.TimedRoi
import ink.path.ArtifactMeta
import ink.path.InkPoint
import kotlinx.coroutines.delay
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

// The ROI diagram's pulse part under the names RoiDiagramContent calls. A pulse is a FireAnimationState: its scale
// animatable is the mark's drawing progress, its alpha the mark's opacity, its fired flag the flow the handler follows
// and its lazy value the underline's ink points.
typealias RoiPulse = FireAnimationState

val RoiPulse.progress get() = scaleAnimatable
val RoiPulse.alpha get() = alphaAnimatable
val RoiPulse.flow get() = firedState
@Suppress("UNCHECKED_CAST")
val RoiPulse.points get() = lazyPulse.value as List<InkPoint>?

/** The artifact's id, the key its seen-ROI sets and pulses are kept under. */
val FocalArtifact.id: String get() = artifactId.orEmpty()

/** The ids of the ROIs that the meta marks active (at most the one it selects). */
fun ArtifactMeta.list(): List<String> = listOfNotNull(value)

/** Starts a pulse for each active ROI not yet seen under this artifact and source, by id or by label. */
fun PulseHighlightState(
    roiSource: ArtifactMeta,
    seenRoiTexts: MutableSet<String>,
    rois: List<TimedRoi>,
    pulseState: MutableList<RoiPulse>,
    seenRoiIds: MutableSet<String>,
) {
    for (id in roiSource.list()) {
        val roi = rois.firstOrNull { it.id == id } ?: continue
        val text = roi.label.trim()
        if (!seenRoiIds.add(roi.id) || (text.isNotEmpty() && !seenRoiTexts.add(text))) continue
        pulseState.add(RoiPulse(roi, roi.id, repeating = true))
    }
}

/** Draws the pulse's mark in: animated over its duration, or at once while the figure is interactive. */
suspend fun PulseEffect(pulse: RoiPulse, interactive: Boolean) {
    if (pulse.repeating && !interactive) {
        pulse.progress.animateTo(1f, tween(pulse.durationMillis, easing = FastOutSlowInEasing))
    } else {
        pulse.progress.snapTo(1f)
    }
}

/** Marks the pulse fired once it is drawn; a fired pulse holds a moment, fades out and leaves the list. */
suspend fun PulseHandler(pulse: RoiPulse, interactive: Boolean, pulseState: MutableList<RoiPulse>) {
    if (!pulse.flow.value) {
        delay(if (interactive) 0L else pulse.durationMillis.toLong())
        pulse.flow.value = true
        return
    }
    delay(1500L)
    pulse.alpha.animateTo(0f, tween(400))
    pulseState.remove(pulse)
}

/** Pinch-zoom and pan of the figure (PointerGestureHandler kind 0). */
suspend fun PointerInputScope.TransformGestureHandler(
    scale: MutableFloatState, offsetX: MutableFloatState, offsetY: MutableFloatState,
    lastGestureAt: MutableLongState, showReset: MutableState<Boolean>,
) = with(PointerGestureHandler(scale, offsetX, offsetY, lastGestureAt, showReset, 0)) { invoke() }

/** A double tap resets the pinch-zoom and pan (PointerGestureHandler kind 1). */
suspend fun PointerInputScope.DoubleTapResetHandler(
    scale: MutableFloatState, offsetX: MutableFloatState, offsetY: MutableFloatState,
    lastGestureAt: MutableLongState, showReset: MutableState<Boolean>,
) = with(PointerGestureHandler(scale, offsetX, offsetY, lastGestureAt, showReset, 1)) { invoke() }

private fun resetZoom(
    lastGestureAt: MutableLongState, scale: MutableFloatState, offsetX: MutableFloatState,
    offsetY: MutableFloatState, showReset: MutableState<Boolean>,
) {
    scale.floatValue = 1f
    offsetX.floatValue = 0f
    offsetY.floatValue = 0f
    lastGestureAt.longValue = 0L
    showReset.value = false
}

/** Some seconds after the last gesture, the figure goes back to the auto-zoom alone. */
suspend fun IdleZoomReset(
    lastGestureAt: MutableLongState, scale: MutableFloatState, offsetX: MutableFloatState,
    offsetY: MutableFloatState, showReset: MutableState<Boolean>,
) {
    if (lastGestureAt.longValue == 0L) return
    delay(6000L)
    resetZoom(lastGestureAt, scale, offsetX, offsetY, showReset)
}

/** The chip that undoes the user's zoom and pan. */
@Composable
fun ResetZoomButton(
    scale: MutableFloatState, offsetX: MutableFloatState, offsetY: MutableFloatState,
    lastGestureAt: MutableLongState, showReset: MutableState<Boolean>,
) = Text(
    text = "Reset",
    modifier = Modifier
        .clip(RoundedCornerShape(12.dp))
        .background(Color.Black.copy(alpha = 0.35f))
        .clickable { resetZoom(lastGestureAt, scale, offsetX, offsetY, showReset) }
        .padding(horizontal = 8.dp, vertical = 4.dp),
    color = Color.White,
    fontSize = 11.sp,
)

/** The wandering pen over the active ROI (RoiPulseCanvasDraw, same eight arguments). */
fun DrawScope.PenOverlay(
    mode: Int, roi: TimedRoi?, pulseState: State<Float>, originX: Float, offsetXState: State<Float>,
    originY: Float, offsetYState: State<Float>, angleState: State<Float>,
) = RoiPulseCanvasDraw(mode, roi, pulseState, originX, offsetXState, originY, offsetYState, angleState).invoke(this)

/**
 * Draws each pulse's mark: an underline along its ink points (or a wavy one over its box), a hand-drawn loop round a
 * box without an underline, or, before the image size is known, a rounded box in canvas fractions.
 */
fun DrawScope.PulseOverlay(
    gestureScale: MutableFloatState, animatedScale: State<Float>, pulses: List<RoiPulse>, useTransform: Boolean,
    canvasWidth: Float, canvasHeight: Float, drawWidth: Float, sourceWidth: Float, drawHeight: Float, sourceHeight: Float,
    offsetX: Float, offsetY: Float, isGesturing: State<Boolean>,
) {
    // The stroke keeps its width on screen whatever the zoom; during a gesture the live scale is used.
    val scale = if (isGesturing.value) gestureScale.floatValue else animatedScale.value
    val strokeWidth = 3.2.dp.toPx() / max(scale, 0.001f)
    for (pulse in pulses.toList()) {
        val progress = pulse.progress.value
        val alpha = pulse.alpha.value
        if (progress <= 0f || alpha <= 0f) continue
        val roi = pulse.roi
        val box = roi.bbox
        val seed = roi.id.hashCode()
        val scaleX = if (useTransform) drawWidth else canvasWidth
        val scaleY = if (useTransform) drawHeight else canvasHeight
        val shiftX = if (useTransform) offsetX else 0f
        val shiftY = if (useTransform) offsetY else 0f
        val left = box.x * scaleX + shiftX
        val top = box.y * scaleY + shiftY
        val width = box.w * scaleX
        val height = box.h * scaleY
        val points = if (useTransform && roi.underlineD != null) pulse.points else null
        if (points != null && points.size >= 2 && points.last().cumLen > 0f) {
            // The ink path is drawn up to the eased share of its length, in source coordinates scaled to the image.
            val eased = f.a_2.R(progress)
            val drawnLength = points.last().cumLen * eased
            val color = ArtifactVisuals.borderColor.copy(alpha = f.a_2.J(alpha, 0f, 1f) * 0.85f)
            val lineWidth = f.a_2.Y(f.a_2.J(eased, 0f, 1f), strokeWidth)
            for (index in 1 until points.size) {
                val start = points[index - 1]
                val end = points[index]
                if (end.cumLen <= start.cumLen) continue
                if (start.cumLen >= drawnLength) break
                val fraction = f.a_2.J((drawnLength - start.cumLen) / (end.cumLen - start.cumLen), 0f, 1f)
                val endX = mapValue(end.x, start.x, fraction, start.x)
                val endY = mapValue(end.y, start.y, fraction, start.y)
                drawLine(
                    color,
                    Offset(start.x * drawWidth / sourceWidth + shiftX, start.y * drawHeight / sourceHeight + shiftY),
                    Offset(endX * drawWidth / sourceWidth + shiftX, endY * drawHeight / sourceHeight + shiftY),
                    lineWidth, StrokeCap.Round,
                )
            }
        } else if (roi.underlineD != null && box.w > 0f && box.h > 0f) {
            ArtifactVisuals.drawWavyUnderline(this, left, top, width, height, progress, seed, strokeWidth, alpha)
        } else if (width > 0f && height > 0f && !useTransform) {
            drawRoundRect(
                ArtifactVisuals.borderColor.copy(alpha = f.a_2.J(alpha, 0f, 1f) * 0.7f), Offset(left, top),
                Size(width, height), CornerRadius(6.dp.toPx()), Stroke(2.dp.toPx()),
            )
        } else if (width > 0f && height > 0f) {
            // A loop 15% wider than the box with a seeded wobble, drawn in up to 48 steps from the top.
            val radiusX = width / 2f * 1.15f
            val radiusY = height / 2f * 1.15f
            val centerX = left + width / 2f
            val centerY = top + height / 2f
            val jitter = f.a_2.J(min(width, height) * 0.035f, 1.5f, 6f)
            val steps = f.a_2.K((f.a_2.V(progress) * 48f).toInt(), 1, 48)
            val color = ArtifactVisuals.borderColor.copy(alpha = f.a_2.J(alpha, 0f, 1f) * 0.7f)
            var previous = Offset.Zero
            for (step in 0..steps) {
                val fraction = step / 48f
                val angle = 6.5345125f * fraction - 1.5707964f
                val wobble = f.a_2.n0(jitter, step.toFloat(), seed)
                val point = Offset((radiusX + wobble) * cos(angle) + centerX, (wobble * 0.7f + radiusY) * sin(angle) + centerY)
                if (step > 0) drawLine(color, previous, point, f.a_2.Y(fraction, strokeWidth), StrokeCap.Round)
                previous = point
            }
        }
    }
}
