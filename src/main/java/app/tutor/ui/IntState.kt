package app.tutor.ui

import androidx.compose.runtime.mutableStateOf

/** A state that holds one value, set and cleared through a; Neutral is the plain one. */
class IntState {
    val value = mutableStateOf<Any?>(null)

    fun a(newValue: Any?) { value.value = newValue }

    companion object {
        @JvmField val Neutral = IntState()
    }
}
