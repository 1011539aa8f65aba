package app.chart.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * One hand-drawn annotation on the stage: its kind ("anno.slow_circle", "anno.trace_arrow", "anno.tap",
 * "anno.highlight_scrub", "anno.label" ...), the anchor it marks (an arrow runs from fromId to toId), an optional
 * colour (style, a colour string) and label text. timeMs is when its script command fires; progress runs from 0 to 1 as it is drawn on.
 */
class AnnotationItem(
    val kind: String,
    val targetId: String,
    val fromId: String? = null,
    val toId: String? = null,
    val style: String? = null,
    val timeMs: Int = 0,
    val text: String? = null,
) {
    val progress: Animatable<Float, AnimationVector1D> = Animatable(0f)
}

/** One stroke of a highlight scrub: its share of the progress, its vertical offset and its direction (1 or -1). */
data class BandParams(val weight: Float, val yOffset: Float, val direction: Int)
