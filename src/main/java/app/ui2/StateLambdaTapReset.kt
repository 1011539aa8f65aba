package app.ui2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * The app-facing kind of the R8-merged StateLambda (its other kinds are foundation's internals, left out with
 * StateLambda.kt): kind 6, the notebook figure's double-tap reset that PointerGestureHandler builds. Each tap
 * (its position unused) hides the reset button and puts the pinch zoom back: scale 1, pan 0, no last gesture.
 */
class StateLambda(
    val scale: MutableFloatState,
    val offsetX: MutableFloatState,
    val offsetY: MutableFloatState,
    val lastGestureAt: MutableLongState,
    val showReset: MutableState<Boolean>,
    val switchId: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        showReset.value = false
        scale.floatValue = 1f
        offsetX.floatValue = 0f
        offsetY.floatValue = 0f
        lastGestureAt.longValue = 0L
        return Unit
    }
}
