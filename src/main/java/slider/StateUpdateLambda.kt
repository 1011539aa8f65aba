package slider

import androidx.compose.runtime.MutableState

/** A slider's drag step: keeps the value in [state] only (the caller is told when the drag ends). */
class StateUpdateLambda(private val state: MutableState<Float>, variant: Int) : (Float) -> Unit {
    override fun invoke(value: Float) {
        state.value = value
    }
}
