/*
 * Renders a preview card that either floats as a draggable thumbnail docked to one of four corners
 * or, in the large layout, spans the box width minus padding at its top-left. Target sizes come
 * from the box constraints and, in the large layout, from an aspect ratio that ArtifactPreview
 * reports back, and both dimensions animate over 240 ms. A LaunchedEffect moves the card to its
 * docked corner whenever those inputs change. Drags move the offsets directly and set isDragging,
 * which holds the effect back until snapToCorner picks the nearest corner on release. In the large
 * layout a corner button collapses the card, first storing the session in restoreTarget when
 * restoreOnCollapse is set.
 */
package app.chapter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.artifact.ArtifactPreview
import app.preview.PreviewSession
import app.theme.pipBackgroundColor
import app.theme.pipBorderColor
import com.beltedex.shared.model.FocalArtifact
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** Picture-in-picture preview of a focal artifact, laid out inside a BoxWithConstraints. */
class PipPreviewContent(
    val title: String,
    val isLargeLayout: Boolean,
    val items: List<*>,
    val session: PreviewSession,
    val caption: String,
    val subtitle: String,
    val pageIndex: Int,
    val onPipPreviewTap: () -> Unit,
    val restoreOnCollapse: Boolean,
    val restoreTarget: MutableState<PreviewSession?>,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Pixel sizes from the enclosing constraints; every size and offset below uses these same
        // pixel units.
        val w = scope.constraints.maxWidth.toFloat()
        val h = scope.constraints.maxHeight.toFloat()

        // With an empty box nothing below is composed, so no state or effect exists until the box
        // has a real size.
        if (w <= 0f || h <= 0f) return

        val density = LocalDensity.current

        // The 8 dp margin in pixels, used as the gap from each edge when docking and as the
        // starting offset.
        val padPx = with(density) { 8.dp.toPx() }

        // Corner the collapsed preview is docked to: bit 0 = right, bit 1 = bottom.
        val cornerIndex = rememberSaveable { mutableStateOf(0) }

        // Aspect ratio reported by ArtifactPreview; keying on title resets it to null so a ratio
        // from the previous artifact is not reused.
        val measuredAspectPx = remember(title) {
            mutableStateOf<Float?>(null)
        }

        // Collapsed size: 38% of the width, with height at the smaller of a 4:3 height and 30% of
        // the box height. For w=1000 and h=2000 the card is 380 by min(285, 600)=285.
        val collapsedPipWidthCapPx = w * 0.38f
        val collapsedPipHeightCapPx = min(
            collapsedPipWidthCapPx / (4f / 3f),
            h * 0.30f,
        )

        // NaN marks "not yet measured" and fails the isFinite check below.
        val a = measuredAspectPx.value ?: Float.NaN

        val drawerInnerPipWidthPx = (w - 2f * padPx).coerceAtLeast(0f)
        // Height is inner width divided by the ratio, capped at 55% of the box height; without a
        // ratio, MAX_VALUE lets the cap win. For inner width 960, ratio 1.6 and h=800, min(440,
        // 600) gives 440.
        val largePipEmbedHeightPxFromTitle = min(
            h * 0.55f,
            if (a.isFinite() && a > 0f) drawerInnerPipWidthPx / a else Float.MAX_VALUE,
        ).coerceAtLeast(0f)

        val targetWidthPx = if (!isLargeLayout) collapsedPipWidthCapPx else drawerInnerPipWidthPx
        val targetHeightPx = if (!isLargeLayout) collapsedPipHeightCapPx else largePipEmbedHeightPxFromTitle

        val pipWidth by animateFloatAsState(targetWidthPx, tween(240), label = "pip_w")
        val pipHeight by animateFloatAsState(targetHeightPx, tween(240), label = "pip_h")

        // Both offsets start at the padding and are remembered without keys, so they survive size
        // changes; the effect below repositions them.
        val offsetX = remember { Animatable(padPx) }
        val offsetY = remember { Animatable(padPx) }
        val isDragging = remember { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()

        // Moves the preview to its docked corner whenever layout, size or corner changes.
        LaunchedEffect(
            isLargeLayout,
            cornerIndex.value,
            w,
            h,
            targetWidthPx,
            targetHeightPx,
            isDragging.value,
        ) {
            // While a finger drags, the effect does nothing so it cannot fight the gesture;
            // isDragging is a key, so resetting it to false restarts this effect.
            if (isDragging.value) return@LaunchedEffect
            // The large layout always docks top-left; otherwise bit 0 picks right and values 2 and
            // 3 pick bottom, so cornerIndex 3 means bottom-right.
            val right = !isLargeLayout && cornerIndex.value % 2 == 1
            val bottom = !isLargeLayout && cornerIndex.value >= 2
            // Uses target sizes rather than the animated ones, so the card lands where it fits
            // once the size animation ends.
            val targetX = if (right) w - targetWidthPx - padPx else padPx
            val targetY = if (bottom) h - targetHeightPx - padPx else padPx
            // X animates in a child coroutine so both axes move together; a key change cancels the
            // effect and with it both animations.
            launch { offsetX.animateTo(targetX) }
            offsetY.animateTo(targetY)
        }

        // Chooses the corner by which half of the box the card's centre lies in, using collapsed
        // sizes. For w=1000 and offsetX=400, the centre 590 is past 500, so X animates to
        // 1000-380-8dp.
        val snapToCorner: () -> Unit = {
            isDragging.value = false
            val right = offsetX.value + collapsedPipWidthCapPx / 2f > w / 2f
            val bottom = offsetY.value + collapsedPipHeightCapPx / 2f > h / 2f
            cornerIndex.value = (if (bottom) 2 else 0) + (if (right) 1 else 0)
            coroutineScope.launch {
                offsetX.animateTo(if (right) w - collapsedPipWidthCapPx - padPx else padPx)
            }
            coroutineScope.launch {
                offsetY.animateTo(if (bottom) h - collapsedPipHeightCapPx - padPx else padPx)
            }
        }

        val cardShape = RoundedCornerShape(12.dp)
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()) }
                .size(
                    with(density) { pipWidth.toDp() },
                    with(density) { pipHeight.toDp() },
                )
                .shadow(6.dp, cardShape)
                .clip(cardShape)
                .background(pipBackgroundColor())
                .border(1.dp, pipBorderColor(), cardShape),
        ) {
            // A new FocalArtifact is built from the title on each recomposition.
            val artifact = FocalArtifact(title)
            // The last argument receives the measured aspect ratio that drives the large-layout
            // height.
            ArtifactPreview(
                artifact,
                Modifier.fillMaxSize(),
                items,
                session,
                caption,
                subtitle,
                pageIndex,
                isLargeLayout,
                { measuredAspectPx.value = it },
            )

            // The collapsed card is fully covered by an overlay that takes drags and taps.
            if (!isLargeLayout) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .semantics {
                            // Accessibility click mirrors the tap; returning true reports the
                            // action as handled.
                            onClick {
                                onPipPreviewTap()
                                true
                            }
                        }
                        .pointerInput(w, h, collapsedPipWidthCapPx, collapsedPipHeightCapPx) {
                            // The pointerInput keys restart this gesture coroutine when the sizes
                            // change, so the clamps never use stale bounds.
                            detectDragGestures(
                                onDragStart = { isDragging.value = true },
                                onDragEnd = { snapToCorner() },
                                onDragCancel = { snapToCorner() },
                            ) { change, drag ->
                                change.consume()
                                // Each delta is applied with snapTo, skipping animation. The clamp
                                // keeps the card inside the box, and coerceAtLeast(0f) keeps the
                                // range valid when the card is wider or taller than the box, since
                                // coerceIn throws when the maximum is below the minimum.
                                coroutineScope.launch {
                                    offsetX.snapTo(
                                        (offsetX.value + drag.x)
                                            .coerceIn(0f, (w - collapsedPipWidthCapPx).coerceAtLeast(0f)),
                                    )
                                    offsetY.snapTo(
                                        (offsetY.value + drag.y)
                                            .coerceIn(0f, (h - collapsedPipHeightCapPx).coerceAtLeast(0f)),
                                    )
                                }
                            }
                        }
                        .pointerInput(onPipPreviewTap) {
                            // Tap detection runs in its own pointerInput, keyed on the callback so
                            // a new lambda is picked up.
                            detectTapGestures(onTap = { onPipPreviewTap() })
                        },
                )
            } else {
                // Optionally records the session in restoreTarget before the tap callback runs.
                val collapse: () -> Unit = {
                    if (restoreOnCollapse) restoreTarget.value = session
                    onPipPreviewTap()
                }
                // pointerInput(Unit) never restarts, so reading through this state makes taps call
                // the latest collapse with the current session and flag.
                val currentCollapse = rememberUpdatedState(collapse)

                // A 48 dp touch target at the top-end corner, larger than the visible chip.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(48.dp)
                        .semantics {
                            onClick {
                                currentCollapse.value()
                                true
                            }
                        }
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = { currentCollapse.value() })
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // Small translucent chip holding the collapse glyph.
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.Black.copy(alpha = 0.35f))
                            .padding(horizontal = 7.dp, vertical = 2.dp),
                    ) {
                        Text(
                            text = "⤡",
                            color = Color.White,
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
    }
}
