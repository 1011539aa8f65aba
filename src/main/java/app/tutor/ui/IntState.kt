package app.tutor.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A state that holds one value ([value], its own unless given), set and cleared through a; Neutral is the plain one. */
class IntState(val value: MutableState<Any?> = mutableStateOf(null)) {
    fun a(newValue: Any?) { value.value = newValue }

    companion object {
        @JvmField val Neutral = IntState()
    }
}
