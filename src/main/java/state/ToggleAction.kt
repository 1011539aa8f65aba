package state

import androidx.compose.runtime.MutableState

/** A header's click: flips its Boolean state (expanded or collapsed). */
class ToggleAction(private val state: MutableState<Any?>, kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
    }
}
