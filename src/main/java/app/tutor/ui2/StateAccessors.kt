package app.tutor.ui2

import androidx.compose.runtime.MutableState

// MutableState's value under the accessor names that the decompiled Kotlin of this package calls
// (getValue() and setValue(v), as Java sees the property).
internal fun <T> MutableState<T>.getValue(): T = value

internal fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}
