package input

import androidx.compose.runtime.MutableState

/** A text field's change (app.dashboard.ScreenContentLambda, kind 13): the new text goes to the state. */
class StateUpdateAction(private val state: MutableState<*>, kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
