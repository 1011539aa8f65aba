package app.common

import androidx.compose.runtime.MutableState

/**
 * The click of a toggle that moves between two states: the shown one (first, a Boolean) is turned off and the
 * other (second) on. Kind is the R8 lambda's variant number that its callers pass (6 for the session's bottom action).
 */
class ToggleAction(val first: MutableState<Boolean>, val second: MutableState<*>, kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        first.value = false
        (second as MutableState<Any?>).value = true
    }
}
