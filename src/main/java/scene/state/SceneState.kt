package scene.state

import peltetro.model.AnchorSpec
import peltetro.model.AnimKind
import peltetro.model.AnnoArrow
import peltetro.model.AnnoCircle
import peltetro.model.AnnoLabel
import peltetro.model.BoardDim
import peltetro.model.BoardReveal
import peltetro.model.BoundingBox
import peltetro.model.CameraFocus
import peltetro.model.CameraReset
import peltetro.model.EmphHighlight
import peltetro.model.VisualCommand

/**
 * What the visual stage shows after a run of visual-script commands: the camera and the box it
 * frames, highlighted and revealed anchors, dimmed board scopes, the annotations drawn, every
 * command applied so far, and the beat's annotation hint. Commands the stage draws by themselves
 * (slow circles, traces, taps …) are kept in [commands] only.
 */
data class SceneState(
    val camera: CameraState,
    val highlights: Map<String, EmphHighlight>,
    val reveals: Map<String, AnimKind>,
    val dimmedScopes: Set<String>,
    val annotations: List<ActiveAnnotation>,
    val commands: List<VisualCommand>,
    val focusBox: BoundingBox?,
    val activeAnnotationHint: String?,
) {
    /** The state after [actions], in order; camera targets are looked up in [anchors]. */
    fun applyActions(actions: List<VisualCommand>, anchors: AnchorSpec): SceneState =
        actions.fold(this) { s, action ->
            val next = when (action) {
                is CameraFocus -> {
                    val ids = action.targets.map { it.id }
                    s.copy(camera = CameraState(ids, action.anim), focusBox = focusBoxOf(ids, action.paddingPct, anchors))
                }
                is CameraReset -> s.copy(camera = CameraState(null, action.anim), focusBox = null)
                is EmphHighlight -> s.copy(highlights = s.highlights + (action.target.id to action))
                is BoardReveal -> s.copy(reveals = s.reveals + (action.target.id to action.anim))
                is BoardDim -> s.copy(dimmedScopes = s.dimmedScopes + action.scope)
                is AnnoArrow -> s.copy(annotations = s.annotations + ActiveAnnotation(AnnotationType.ARROW, action.from.id, action.to.id, action.text))
                is AnnoCircle -> s.copy(annotations = s.annotations + ActiveAnnotation(AnnotationType.CIRCLE, action.target.id))
                is AnnoLabel -> action.target?.let { s.copy(annotations = s.annotations + ActiveAnnotation(AnnotationType.LABEL, it.id, text = action.text)) } ?: s
                else -> s
            }
            next.copy(commands = next.commands + action)
        }

    companion object {
        val EMPTY = SceneState(CameraState(null, AnimKind.SMOOTH), emptyMap(), emptyMap(), emptySet(), emptyList(), emptyList(), null, null)

        /** The union of the targets' anchor boxes, grown by [paddingPct] percent on each side; null when no target is an anchor. */
        private fun focusBoxOf(ids: List<String>, paddingPct: Float, anchors: AnchorSpec): BoundingBox? {
            val boxes = anchors.definitions.filter { it.id in ids }.map { it.bbox }
            if (boxes.isEmpty()) return null
            val left = boxes.minOf { it.x }
            val top = boxes.minOf { it.y }
            val right = boxes.maxOf { it.x + it.w }
            val bottom = boxes.maxOf { it.y + it.h }
            val padX = (right - left) * paddingPct / 100f
            val padY = (bottom - top) * paddingPct / 100f
            return BoundingBox(left - padX, top - padY, right - left + 2 * padX, bottom - top + 2 * padY)
        }
    }
}
