package app.practice

import androidx.compose.runtime.MutableState

/** A switch's change handler: stores the new checked value in the shared state. */
class StateToggleLambda(private val state: MutableState<Any?>, kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = checked
    }
}
