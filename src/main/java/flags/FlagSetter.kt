package flags

import androidx.compose.runtime.MutableState

/**
 * A click that sets a sheet's state: kind 9 raises the flag (the delete confirmation shows), any other kind clears
 * the state to null (Cancel closes the memory sheet).
 */
class FlagSetter(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = if (kind == 9) true else null
    }
}
