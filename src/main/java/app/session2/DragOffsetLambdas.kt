package app.session2

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * A swipeable card's drag (DispatchingLambda kind 0, which stays out with that R8-merged class):
 * consumes the change and moves the card's offsets by the drag, the vertical one at 30%.
 */
class DragOffsetLambda(private val offsetX: FloatState, private val offsetY: FloatState) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        (offsetX as MutableFloatState).floatValue += dragAmount.x
        // Vertical drag is scaled to 30%. A 10 px drag moves the vertical value by 3.
        (offsetY as MutableFloatState).floatValue += dragAmount.y * 0.3f
    }
}

/** A swipeable card's cancelled drag (ActionCallback kind 2, which stays out with that R8-merged class): both offsets back to 0. */
class DragOffsetReset(private val offsetX: FloatState, private val offsetY: FloatState) : () -> Unit {
    override fun invoke() {
        (offsetX as MutableFloatState).floatValue = 0.0f
        (offsetY as MutableFloatState).floatValue = 0.0f
    }
}
