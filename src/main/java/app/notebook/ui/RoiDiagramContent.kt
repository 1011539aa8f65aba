/*
 * Shows a diagram image letterboxed inside the box and, when a region of interest is active and
 * auto-zoom is on, zooms and pans so that region is centred and enlarged. The target zoom and
 * translation animate over 500 ms and combine with pinch, drag and double-tap gesture state in one
 * graphicsLayer, so the image and the pulse canvas move together. Pulses come from an effect keyed
 * on the ROI point list and the artifact/source key, and each pulse gets its own pair of effects.
 * A pen overlay, an auto-zoom toggle, a reset button and a label chip are layered on top outside
 * the transformed box.
 */
package app.notebook.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ink.path.ArtifactMeta
import coil.compose.AsyncImagePainter
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.RoiBox
import com.beltedex.shared.store.TimedRoi
import kotlin.math.max
import kotlin.math.min

@Composable
fun BoxWithConstraintsScope.RoiDiagramContent(
    artifact: FocalArtifact,
    sourceKey: String,
    rois: List<TimedRoi>,
    initialRoi: TimedRoi?,
    selectedRoiId: String?,
    penIndex: Int,
    interactive: Boolean,
    autoZoomEnabled: Boolean,
    autoZoomState: MutableState<Boolean>,
    imageSize: Size,
    roiSource: ArtifactMeta,
    painter: AsyncImagePainter,
) {
    // Constraints are in pixels, so every geometry value below is in pixels.
    val maxWidth = constraints.maxWidth.toFloat()
    val maxHeight = constraints.maxHeight.toFloat()
    val imageW = if (imageSize.isSpecified) imageSize.width else 0f
    val imageH = if (imageSize.isSpecified) imageSize.height else 0f
    // When this is false the displayed area is the whole box, no ROI can become active, and the
    // pen overlay is skipped.
    val hasImageSize = imageW > 0f && imageH > 0f && maxWidth > 0f && maxHeight > 0f
    // Size and offset of the letterboxed image inside the box
    var displayedW = maxWidth
    var displayedH = maxHeight
    var offsetX = 0f
    var offsetY = 0f
    if (hasImageSize) {
        val srcAspect = imageW / imageH
        val containerAspect = maxWidth / maxHeight
        // Wider image than box means width-limited; e.g. a 2000x1000 image in an 800x800 box gives
        // displayedW 800, displayedH 400, offsetY 200, offsetX 0.
        if (srcAspect > containerAspect) {
            displayedW = maxWidth
            displayedH = maxWidth / srcAspect
        } else {
            displayedH = maxHeight
            displayedW = maxHeight * srcAspect
        }
        offsetX = (maxWidth - displayedW) / 2f
        offsetY = (maxHeight - displayedH) / 2f
    }

    // Joining artifact id and source key resets the pulse list when either changes.
    val pulseKey = "${artifact.id}|$sourceKey"
    // Plain sets rather than snapshot state, so adding to them never triggers recomposition; they
    // are cleared only when artifact or source changes.
    val seenRoiIds = remember(artifact.id, sourceKey) { mutableSetOf<String>() }
    val seenRoiTexts = remember(artifact.id, sourceKey) { mutableSetOf<String>() }
    val pulseState = remember(pulseKey) { mutableStateListOf<RoiPulse>() }
    val roiPoints = roiSource.list()
    // Restarts whenever the ROI point list or the pulse key changes.
    LaunchedEffect(roiPoints, pulseKey) {
        PulseHighlightState(roiSource, seenRoiTexts, rois, pulseState, seenRoiIds)
    }

    // Each pulse gets two effects; the second is relaunched whenever that pulse's flow value
    // changes.
    for (pulse in pulseState) {
        LaunchedEffect(pulse) {
            PulseEffect(pulse, interactive)
        }
        LaunchedEffect(pulse, pulse.flow.value) {
            PulseHandler(pulse, interactive, pulseState)
        }
    }

    // Updated only when initialRoi becomes non-null, so the last initial ROI stays as a fallback
    // after initialRoi returns to null.
    val zoomUserRoi = remember(artifact.id, sourceKey) { mutableStateOf<TimedRoi?>(null) }
    LaunchedEffect(initialRoi) {
        if (initialRoi != null) zoomUserRoi.value = initialRoi
    }
    // A selected ROI counts only if it is found by id, has positive width and height, and the
    // image size is known.
    val selectedRoi = selectedRoiId
        ?.let { selectedId -> rois.firstOrNull { it.id == selectedId } }
        ?.takeIf { it.bbox.w > 0f && it.bbox.h > 0f && hasImageSize }
    // Priority is selected ROI, then initialRoi, then the remembered one; only the selected case
    // uses the stronger manual zoom settings.
    val activeRoi = selectedRoi
        ?: (initialRoi ?: zoomUserRoi.value)?.takeIf { it.bbox.w > 0f && it.bbox.h > 0f && hasImageSize }
    val useManualZoom = selectedRoi != null
    val targetX: Float
    val targetY: Float
    val zoom: Float
    if (activeRoi != null) {
        val roi: RoiBox = activeRoi.bbox
        // Bbox values are fractions of the displayed image; e.g. x 0.2 with w 0.2 centres at 0.3,
        // so targetX is offsetX + 0.3 * displayedW.
        targetX = offsetX + displayedW * (roi.x + (roi.w / 2f))
        targetY = offsetY + displayedH * (roi.y + (roi.h / 2f))
        zoom = if (autoZoomState.value) {
            val fill = if (useManualZoom) 0.5f else 0.4f
            val minZoom = if (useManualZoom) 1.3f else 1f
            val maxSide = max(imageW, imageH)
            val maxZoom = when {
                maxSide >= 1000f -> 2f
                maxSide >= 600f -> 1.7f
                else -> 1.5f
            } + (if (useManualZoom) 0.5f else 0f)
            // Zoom makes the ROI fill the fill fraction of the image; e.g. a 0.1x0.2 ROI on a 1200
            // px image gives min(4, 2) = 2, within 1..2, so 2; when selected, min(5, 2.5) = 2.5
            // within 1.3..2.5.
            min(fill / roi.w, fill / roi.h).coerceIn(minZoom, maxZoom)
        } else {
            // With zoom 1 the clamp below collapses to the image centre, so turning auto-zoom off
            // also removes the pan.
            1f
        }
    } else {
        // With no active ROI the view rests at the box centre, unscaled.
        targetX = maxWidth / 2f
        targetY = maxHeight / 2f
        zoom = 1f
    }
    // Keep the zoomed viewport inside the displayed image
    val minHalfX = displayedW / (zoom * 2f)
    val minHalfY = displayedH / (zoom * 2f)
    val minX = offsetX + minHalfX
    val maxX = offsetX + displayedW - minHalfX
    // If the bounds cross, the view centres on the image instead.
    val clampedTargetX = if (minX <= maxX) targetX.coerceIn(minX, maxX) else offsetX + displayedW / 2f
    val minY = offsetY + minHalfY
    val maxY = offsetY + displayedH - minHalfY
    val clampedTargetY = if (minY <= maxY) targetY.coerceIn(minY, maxY) else offsetY + displayedH / 2f
    // The shift is scaled by zoom because graphicsLayer scales about the box centre before
    // translating; e.g. box 800, target 500, zoom 2: 500 maps to 600, and translateX -200 brings
    // it to 400.
    val rawOffsetX = maxWidth / 2f - clampedTargetX
    val rawOffsetY = maxHeight / 2f - clampedTargetY
    val translateX = rawOffsetX * zoom
    val translateY = rawOffsetY * zoom

    // One spec for zoom and both translations keeps them moving in step.
    val zoomSpec = tween<Float>(durationMillis = 500, easing = FastOutSlowInEasing)
    val animatedZoom = animateFloatAsState(zoom, zoomSpec, label = "roi_zoom")
    val animatedTx = animateFloatAsState(translateX, zoomSpec, label = "roi_tx")
    val animatedTy = animateFloatAsState(translateY, zoomSpec, label = "roi_ty")

    // Gesture state is remembered without keys, so it survives artifact or source changes.
    val gestureScale = remember { mutableFloatStateOf(1f) }
    val gestureOffsetX = remember { mutableFloatStateOf(0f) }
    val gestureOffsetY = remember { mutableFloatStateOf(0f) }
    val lastGestureAt = remember { mutableLongStateOf(0L) }
    val showReset = remember { mutableStateOf(false) }
    // Relaunched on every new gesture timestamp, cancelling the previous run.
    LaunchedEffect(lastGestureAt.value) {
        IdleZoomReset(lastGestureAt, gestureScale, gestureOffsetX, gestureOffsetY, showReset)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(12.dp))
            .pointerInput(Unit) {
                TransformGestureHandler(gestureScale, gestureOffsetX, gestureOffsetY, lastGestureAt, showReset)
            }
            .pointerInput(Unit) {
                DoubleTapResetHandler(gestureScale, gestureOffsetX, gestureOffsetY, lastGestureAt, showReset)
            }
            .graphicsLayer {
                // State read inside the graphicsLayer block updates the layer without recomposing;
                // gesture scale multiplies the animated zoom and gesture offsets add to the
                // animated translation.
                val scale = animatedZoom.value * gestureScale.floatValue
                scaleX = scale
                scaleY = scale
                translationX = animatedTx.value + gestureOffsetX.floatValue
                translationY = animatedTy.value + gestureOffsetY.floatValue
            },
    ) {
        // Fit scaling matches the letterbox math above, which the ROI and pulse positions rely on.
        Image(
            painter = painter,
            contentDescription = artifact.contentUrl ?: artifact.title ?: "Diagram",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
        // The canvas sits inside the transformed box, so pulses zoom and pan with the image.
        if (pulseState.isNotEmpty()) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                PulseOverlay(
                    gestureScale, animatedZoom, pulseState, hasImageSize, maxWidth, maxHeight,
                    displayedW, imageW, displayedH, imageH, offsetX, offsetY, showReset,
                )
            }
        }
    }

    // The pen canvas is outside the transformed box and gets zoom, target and translation values
    // to place itself; its phase runs linearly from 0 to 2π every 3 seconds.
    if (!interactive && hasImageSize) {
        val penTransition = rememberInfiniteTransition(label = "pen_life")
        val penPhase = penTransition.animateFloat(
            initialValue = 0f,
            targetValue = 6.2831855f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 3000, easing = LinearEasing)),
            label = "pen_phase",
        )
        Canvas(modifier = Modifier.fillMaxSize()) {
            PenOverlay(penIndex, activeRoi, animatedZoom, targetX, animatedTx, targetY, animatedTy, penPhase)
        }
    }

    // this.maxWidth is the scope's Dp width, unlike the local pixel maxWidth; the toggle is hidden
    // below 200 dp.
    if (autoZoomEnabled && this.maxWidth >= 200.dp) {
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(6.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.35f), RectangleShape)
                .toggleable(value = autoZoomState.value, role = Role.Checkbox, onValueChange = { autoZoomState.value = it })
                .semantics {}
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = if (autoZoomState.value) Icons.Filled.CheckBox else Icons.Filled.CheckBoxOutlineBlank,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Color.White.copy(alpha = 0.9f),
            )
            Text(
                text = "Auto-zoom",
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
        }
    }

    // Visible while showReset is true, fading in and out over 180 ms.
    AnimatedVisibility(
        visible = showReset.value,
        modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
        enter = fadeIn(tween(180)),
        exit = fadeOut(tween(180)),
    ) {
        ResetZoomButton(gestureScale, gestureOffsetX, gestureOffsetY, lastGestureAt, showReset)
    }

    // A null initialRoi or blank label gives an empty string, which hides the chip.
    val label = initialRoi?.label?.trim() ?: ""
    // Keeps the last label visible while the chip fades out
    val displayedLabel = remember { mutableStateOf("") }
    LaunchedEffect(label) {
        if (label.isNotEmpty()) displayedLabel.value = label
    }
    AnimatedVisibility(
        visible = label.isNotEmpty(),
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 8.dp)
            .clearAndSetSemantics {},
        enter = fadeIn(tween(180)),
        exit = fadeOut(tween(180)),
    ) {
        // displayedLabel keeps the last non-empty text during the fade-out; ifEmpty covers the
        // first frame before the effect has run.
        Text(text = displayedLabel.value.ifEmpty { label })
    }
}
