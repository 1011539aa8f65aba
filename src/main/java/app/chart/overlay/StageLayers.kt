@file:JvmName("StageLayers")

package app.chart.overlay

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.rememberTextMeasurer
import kotlinx.coroutines.launch
import peltetro.model.AnchorDefinition
import peltetro.model.HighlightStyle
import scene.state.ActiveAnnotation

/*
 * The stage's overlay layers, each a canvas over the letterboxed chart (offsetX/offsetY, width x height) that one of
 * the canvas drawers beside it paints: highlight styles on anchors, pulsing rings, connectors, hand-drawn annotations.
 */

/** Highlight styles over their anchors (MarkerCanvasDrawer), with a slow pulse of scale and alpha. */
@Composable
fun HighlightMarkersLayer(
    stylesByAnchor: Map<String, List<HighlightStyle>>,
    anchors: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
) {
    if (stylesByAnchor.isEmpty()) return
    val transition = rememberInfiniteTransition(label = "highlightPulse")
    val pulseScale = transition.animateFloat(
        0.5f, 1f, infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Reverse), label = "pulseScale",
    )
    val pulseAlpha = transition.animateFloat(
        0.4f, 0.9f, infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Reverse), label = "pulseAlpha",
    )
    Canvas(
        Modifier.fillMaxSize(),
        onDraw = remember(width, height, stylesByAnchor, anchors, offsetX, offsetY, pulseScale, pulseAlpha) {
            MarkerCanvasDrawer(width, height, stylesByAnchor, anchors, offsetX, offsetY, pulseScale, pulseAlpha)
        },
    )
}

/** Pulsing rings around the anchors that are keys of pulsesByAnchor (AnnotationDrawer, variant 0). */
@Composable
fun PulseRingsLayer(
    pulsesByAnchor: Map<String, List<HighlightStyle>>,
    anchors: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
) {
    if (pulsesByAnchor.isEmpty()) return
    val phase = rememberInfiniteTransition(label = "pulseRing").animateFloat(
        0f, 1f, infiniteRepeatable(tween(3000, easing = LinearEasing), RepeatMode.Restart), label = "ringPhase",
    )
    val targets = remember(pulsesByAnchor) { LinkedHashMap(pulsesByAnchor) }
    Canvas(
        Modifier.fillMaxSize(),
        onDraw = remember(width, height, targets, anchors, offsetX, offsetY, phase) {
            AnnotationDrawer(width, height, targets, anchors, offsetX, offsetY, phase, 0)
        },
    )
}

/** Arrows, circles and labels between anchors (ConnectorCanvasDrawer). */
@Composable
fun ConnectorsLayer(
    connectors: List<ActiveAnnotation>,
    anchors: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
) {
    if (connectors.isEmpty()) return
    Canvas(
        Modifier.fillMaxSize(),
        onDraw = remember(width, height, connectors, anchors, offsetX, offsetY) {
            ConnectorCanvasDrawer(width, height, connectors, anchors, offsetX, offsetY)
        },
    )
}

/**
 * Hand-drawn annotations (AnnotationDrawer's last variant): each one is drawn on over 900 ms, all of them at once,
 * whenever the list changes.
 */
@Composable
fun AnnotationsLayer(
    items: List<AnnotationItem>,
    anchors: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
    modifier: Modifier,
) {
    val annotations = remember(items) { items.toMutableStateList() }
    val measurer = rememberTextMeasurer()
    LaunchedEffect(annotations) {
        for (item in annotations) {
            launch { item.progress.animateTo(1f, tween(900, easing = LinearEasing)) }
        }
    }
    Canvas(
        modifier,
        onDraw = remember(width, height, annotations, anchors, offsetX, offsetY, measurer) {
            AnnotationDrawer(width, height, annotations, anchors, offsetX, offsetY, measurer, 2)
        },
    )
}

/**
 * The highlight layer: while spotlight names anchors, the chart is dimmed except over them (PointsCanvasDrawer),
 * and the highlight styles are drawn on their anchors above it (HighlightMarkersLayer).
 */
@Composable
fun SpotlightLayer(
    stylesByAnchor: Map<String, List<HighlightStyle>>,
    spotlight: Set<String>,
    anchors: Map<String, AnchorDefinition>,
    offsetX: Float,
    offsetY: Float,
    width: Float,
    height: Float,
) {
    if (spotlight.isNotEmpty()) {
        Canvas(
            Modifier.fillMaxSize(),
            onDraw = remember(width, height, spotlight, anchors, offsetX, offsetY) {
                PointsCanvasDrawer(width, height, 0.45f, spotlight, anchors, offsetX, offsetY)
            },
        )
    }
    HighlightMarkersLayer(stylesByAnchor, anchors, offsetX, offsetY, width, height)
}
