/*
 * Hosts a bottom sheet that drags between a FULL anchor at offset 0 and a PEEK anchor, and both
 * anchors are recomputed whenever the surface is resized. The requested state enterTransition
 * drives the sheet through animateTo. enterAnimation learns whether the measured height passes
 * visibilityThreshold, and exitAnimation receives any settled state that differs from
 * exitTransition. The measured height is kept in dragOffset, and its changes rerun the effects
 * that read it.
 */
package app.chapter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.sheet.SheetContent
import app.sheet.SheetShape as ActionHandler
import app.theme.BelteDexColors
import kotlin.math.roundToInt

@Composable
internal fun AnimatedVisibilityScope.VisibilityContent(
    visible: Boolean,
    density: Density,
    enterTransition: ContentHolder,
    enterAnimation: (Any?) -> Unit,
    exitTransition: ContentHolder,
    exitAnimation: (Any?) -> Unit,
    cornerRadius: ActionHandler,
    backgroundColor: BelteDexColors,
    contentColor: Dp,
    shadowElevation: ComposableLambda,
) {
    // Keyed on visible, so toggling it builds a fresh state that starts at FULL unless PEEK is
    // requested. A drag past half the gap between anchors, or a fling faster than 125dp per
    // second, settles on the next anchor.
    val dragState = remember(visible) {
        AnchoredDraggableState(
            initialValue = if (enterTransition != ContentHolder.PEEK) ContentHolder.FULL else ContentHolder.PEEK,
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 125.dp.toPx() } },
            snapAnimationSpec = tween(durationMillis = 240),
            decayAnimationSpec = exponentialDecay(),
        )
    }
    // Holds the last measured height, which stays 0 until the first measurement.
    val dragOffset = remember { mutableFloatStateOf(0.0f) }
    // Bottom window inset plus 72dp, in pixels.
    val visibilityThreshold = v.b_2.e(currentComposer).e.e().d + with(density) { 72.dp.toPx() }

    val dragOffsetAnimation = dragOffset.value
    LaunchedEffect(enterTransition, dragOffsetAnimation) {
        // Before the first measurement no anchors exist yet, so the animation is skipped.
        if (dragOffset.floatValue > 0f) dragState.animateTo(enterTransition)
    }
    val dragPositionContent = rememberUpdatedState(enterAnimation)
    val dragPositionAnimation = dragOffset.value
    LaunchedEffect(enterTransition, dragPositionAnimation) {
        // With a threshold of 300 px, an 450 px sheet reports true and a 250 px sheet reports
        // false.
        dragPositionContent.value(dragOffset.floatValue > visibilityThreshold)
    }
    DisposableEffect(Unit) {
        // Clears the flag when the sheet leaves composition.
        onDispose { dragPositionContent.value(false) }
    }
    // These holders let the collector, which starts once per dragState, read the latest requested
    // state and callback without restarting.
    val progressContent = rememberUpdatedState(exitTransition)
    val exitAnimationContent = rememberUpdatedState(exitAnimation)
    // Reports settled values that differ from the requested one.
    LaunchedEffect(dragState) {
        // snapshotFlow emits only when settledValue changes, so each settle is reported at most
        // once, and a settle onto the requested state is not reported.
        snapshotFlow { dragState.settledValue }.collect { settled ->
            if (settled != progressContent.value) exitAnimationContent.value(settled)
        }
    }
    val cornerRadiusAnimation = cornerRadius.baseSize
    Surface(
        modifier = v.c_2.r(Modifier)
            .fillMaxWidth()
            .heightIn(max = contentColor)
            .onSizeChanged { size ->
                dragOffset.floatValue = size.height.toFloat()
                // Visible, at a height of 800 px and a threshold of 300, PEEK sits at 500 px and
                // leaves 300 px showing. A shorter sheet, or one that is not visible, puts PEEK at
                // 0, the same offset as FULL.
                val peekOffset = if (visible) (size.height - visibilityThreshold).coerceAtLeast(0f) else 0f
                dragState.updateAnchors(
                    DraggableAnchors {
                        ContentHolder.FULL at 0f
                        ContentHolder.PEEK at peekOffset
                    }
                )
            }
            .offset { IntOffset(0, dragState.requireOffset().roundToInt()) },
        shape = RoundedCornerShape(
            topStart = cornerRadiusAnimation,
            topEnd = cornerRadiusAnimation,
        ),
        color = Color(backgroundColor.background.toULong()),
        contentColor = Color(backgroundColor.surface.toULong()),
        tonalElevation = 0.dp,
        shadowElevation = 12.dp,
        border = BorderStroke(1.dp, Color(backgroundColor.surfaceVariant.toULong())),
    ) {
        // SheetContent receives the same dragState that positions this surface, together with the
        // requested and current states.
        SheetContent(enterTransition, visible, exitAnimation, exitTransition, dragState, shadowElevation)
    }
}
