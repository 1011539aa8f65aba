package app.ui.common

import androidx.compose.runtime.MutableState

/** A field's onValueChange: writes each new value into [state]. */
class StateUpdateLambda(private val state: MutableState<*>, @Suppress("unused") private val variant: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
