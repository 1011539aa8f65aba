// Stands in for app.ui.util.BooleanState and Composables, the decompiler's relocated copies of Compose runtime's
// MutableState<Boolean> and mutableStateOf: the real ones.
package app.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

typealias BooleanState = MutableState<Boolean>

object Composables {
    @JvmStatic
    fun booleanState(value: Boolean): BooleanState = mutableStateOf(value)
}
