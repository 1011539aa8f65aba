/*
 * Picks out the anchors that carry at least one style from a fixed set of drawable highlight
 * styles. If any remain, it runs an endless phase animation from 0 to 1 and hands the filtered
 * map, the anchor definitions, the offsets, the size and the animated phase to OverlayCanvasDrawer
 * as the Canvas draw function. When no anchor qualifies, nothing is composed and no animation
 * starts.
 */
@file:JvmName("AnchorPulseOverlay")

package app.chart.overlay

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import peltetro.model.AnchorDefinition
import peltetro.model.HighlightStyle

/**
 * An anchor is kept when any one of its styles is in this set of five.
 */
private val drawnTypes = setOf(
    HighlightStyle.MARKER_CIRCLE,
    HighlightStyle.TAP_PULSE,
    HighlightStyle.CIRCLE_FILL,
    HighlightStyle.COLOR_WASH,
    HighlightStyle.HATCH_FILL,
)

/**
 * Draws pulsing markers at anchor locations.
 * Only anchors with at least one marker type supported by this component are drawn.
 */
@Composable
fun drawAnchorPulses(
    pulsesByAnchor: Map<String, List<HighlightStyle>>,
    anchorDefinitions: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
) {
    // Each kept entry keeps its whole style list, so a list mixing TAP_PULSE with a style outside
    // the set is passed on unchanged.
    val effectiveTypes = pulsesByAnchor.filter { (_, styles) ->
        styles.any { it in drawnTypes }
    }

    // Returning here, before the transition is created, means no animation runs while there is
    // nothing to draw.
    if (effectiveTypes.isEmpty()) return

    val infiniteTransition = rememberInfiniteTransition(label = "pulseDot")
    // The phase climbs from 0 to 1 over 2500 ms, then jumps straight back to 0 because the repeat
    // mode is Restart rather than Reverse.
    val pulsePhase = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2500, easing = n.w_2.c),
            repeatMode = RepeatMode.Restart,
        ),
        label = "pulsePhase",
    )

    // pulsePhase is the State object, whose identity stays fixed, so per-frame phase changes do
    // not rebuild the drawer through these keys.
    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = remember(width, height, effectiveTypes, anchorDefinitions, offsetX, offsetY, pulsePhase) {
            OverlayCanvasDrawer(
                width,
                height,
                effectiveTypes,
                anchorDefinitions,
                offsetX,
                offsetY,
                pulsePhase,
                1,
            )
        },
    )
}
