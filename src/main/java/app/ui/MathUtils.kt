package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import app.chart.overlay.AnnotationItem
import app.chart.overlay.VisualStageContent
import app.ui.whiteboard.DiagramElement
import peltetro.model.PelteTro
import scene.state.AnnotationType
import scene.state.BeatTransition
import scene.state.SceneState

/** The whiteboard's helpers: a clamp for its zoom, and the pane of a composite scene. */
object MathUtils {
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /**
     * A composite scene: the first commit's camera-driven stage (VisualStageContent) over the segment's image, framed
     * on the beat's scene (its focus box) with the scene's annotations drawn on its anchors; the learner's zoom and pan
     * are kept here. The diagram items are the structured board's, not the stage's.
     */
    @Composable
    fun CompositeScenePane(
        pelteTro: PelteTro,
        beat: BeatTransition?,
        modifier: Modifier,
        segmentImageUrl: String?,
        @Suppress("UNUSED_PARAMETER") items: List<DiagramElement>,
    ) {
        val zoom = remember { mutableFloatStateOf(1f) }
        val panX = remember { mutableFloatStateOf(0f) }
        val panY = remember { mutableFloatStateOf(0f) }
        val lastInteraction = remember { mutableLongStateOf(0L) }
        val scene = beat?.newState ?: SceneState.EMPTY
        val regions = remember(pelteTro) { pelteTro.anchors.definitions.associateBy { it.id } }
        val sceneItems = remember(scene.annotations) {
            scene.annotations.map { a ->
                val kind = when (a.type) {
                    AnnotationType.ARROW -> "anno.trace_arrow"
                    AnnotationType.CIRCLE -> "anno.slow_circle"
                    AnnotationType.LABEL -> "anno.label"
                }
                AnnotationItem(kind, a.fromId, a.fromId.takeIf { a.type == AnnotationType.ARROW }, a.toId, a.text, 1500, null)
            }
        }
        BoxWithConstraints(modifier.fillMaxSize().background(Color.White).clipToBounds()) {
            VisualStageContent(scene, pelteTro, null, regions, sceneItems, segmentImageUrl, zoom, panX, panY, lastInteraction)
        }
    }
}
