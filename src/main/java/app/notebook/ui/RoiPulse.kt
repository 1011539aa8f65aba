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
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.store.TimedRoi
import ink.path.ArtifactMeta
import ink.path.InkPoint
import kotlinx.coroutines.delay

// The ROI diagram's pulse part under the names RoiDiagramContent calls. A pulse is a FireAnimationState: its scale
// animatable is the mark's drawing progress, its alpha the mark's opacity, its fired flag the flow the handler follows
// and its lazy value the underline's ink points.
typealias RoiPulse = FireAnimationState

val RoiPulse.progress get() = scaleAnimatable
val RoiPulse.alpha get() = alphaAnimatable
val RoiPulse.flow get() = firedState
val RoiPulse.points get() = lazyPulse

// RoiOverlayDrawer, the compiled form of PulseOverlay, under its names: RoiAnimation is the pulse, RoiInk the
// figure's visuals, an animatable's d() its value and an ink point's a, b_3 and c its x, y and cumLen.
typealias RoiAnimation = RoiPulse
typealias RoiInk = ArtifactVisuals
fun androidx.compose.animation.core.Animatable<Float, *>.d(): Float = value
val ArtifactVisuals.color get() = borderColor
val ArtifactVisuals.mode get() = 0
fun ArtifactVisuals.drawUnderline(
    drawScope: DrawScope, x: Float, y: Float, width: Float, height: Float, progress: Float, seed: Int, strokeWidth: Float, alpha: Float,
) = drawWavyUnderline(drawScope, x, y, width, height, progress, seed, strokeWidth, alpha)
val InkPoint.a get() = x
val InkPoint.b_3 get() = y
val InkPoint.c get() = cumLen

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
 * box without an underline, or, before the image size is known, a rounded box in canvas fractions (RoiOverlayDrawer,
 * same thirteen arguments, the sizes and offsets handed on as float refs).
 */
fun DrawScope.PulseOverlay(
    gestureScale: MutableFloatState, animatedScale: State<Float>, pulses: SnapshotStateList<RoiPulse>, useTransform: Boolean,
    canvasWidth: Float, canvasHeight: Float, drawWidth: Float, sourceWidth: Float, drawHeight: Float, sourceHeight: Float,
    offsetX: Float, offsetY: Float, isGesturing: MutableState<Boolean>,
) {
    fun ref(value: Float) = kotlin.jvm.internal.t_2().also { it.i = value }
    @Suppress("UNCHECKED_CAST")
    RoiOverlayDrawer(
        gestureScale, animatedScale as State<Any?>, pulses, useTransform, canvasWidth, canvasHeight, ref(drawWidth),
        sourceWidth, ref(drawHeight), sourceHeight, ref(offsetX), ref(offsetY), isGesturing as MutableState<Any?>,
    ).invoke(this)
}
