package actions

import androidx.compose.runtime.MutableState

/** A top bar click that raises the flag in its state (the tutor chat's Sources button opens the folder sheet). */
class TopBarClickAction(val state: MutableState<Any?>, kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
