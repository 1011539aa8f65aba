package app.chart.overlay

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * One hand-drawn annotation on the stage, the first commit's [LabelConfig]: its kind (name: "anno.slow_circle",
 * "anno.trace_arrow", "anno.tap", "anno.highlight_scrub", "anno.label" ...), the anchor it marks (label; an arrow runs
 * from hint to tag), its label text (extra), its colour (color, a colour string) and its draw-on progress (state, 0 to 1),
 * read by AnnotationDrawer under the names below.
 */
typealias AnnotationItem = LabelConfig

val LabelConfig.kind: String get() = name
val LabelConfig.targetId: String get() = label
val LabelConfig.fromId: String? get() = hint
val LabelConfig.toId: String? get() = tag
val LabelConfig.text: String? get() = extra
val LabelConfig.style: String? get() = color
@Suppress("UNCHECKED_CAST")
val LabelConfig.progress: Animatable<Float, AnimationVector1D> get() = state as Animatable<Float, AnimationVector1D>

/** One stroke of a highlight scrub, the first commit's [PassParams]: its share of the progress, its vertical offset and its direction (1 or -1). */
typealias BandParams = PassParams

val PassParams.weight: Float get() = percent
