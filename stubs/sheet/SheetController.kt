// Stands in for sheet.SheetController and sheet.SheetDefaults, R8 pseudo-package copies of a bottom sheet's
// anchored-drag state and its defaults (app.challenge's sheet tasks): hands on to foundation's public
// AnchoredDraggableState over the sheet's anchors (model.SheetAnchor), its current and target values read as States.
package sheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import model.SheetAnchor

class SheetController(
    val state: AnchoredDraggableState<SheetAnchor>,
    val snapAnimationSpec: AnimationSpec<Float>? = null,
) {
    val currentValue: State<SheetAnchor> = derivedStateOf { state.currentValue }
    val targetValue: State<SheetAnchor> = derivedStateOf { state.targetValue }

    fun isSnapEnabled(): Boolean = snapAnimationSpec != null

    /** Drags towards [target] at [priority]; [block] gets the latest target. */
    suspend fun drag(target: SheetAnchor, priority: MutatePriority, block: suspend (SheetAnchor) -> Unit) =
        state.anchoredDrag(target, priority) { _, latest -> block(latest) }

    suspend fun animateTo(target: SheetAnchor, spec: AnimationSpec<Float>?) =
        if (spec != null) state.animateTo(target, spec) else state.animateTo(target)
}

object SheetDefaults {
    val AnimationSpec: AnimationSpec<Float> = tween(durationMillis = 300)
}
