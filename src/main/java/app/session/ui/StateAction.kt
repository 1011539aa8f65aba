package app.session.ui

import androidx.compose.runtime.MutableState

/**
 * A click that sets, clears or toggles one state holder, as the Kotlin screens of the session
 * build it: the same actions by kind as [StateSetterAction], which it hands on to.
 */
class StateAction(val state: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        StateSetterAction(state, kind).invoke()
    }
}
