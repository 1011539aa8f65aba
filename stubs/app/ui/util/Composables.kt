// Stands in for app.ui.util.Composables and BooleanState: androidx.compose.runtime's mutableStateOf and MutableState of a
// Boolean under an app package; hands on to the real ones.
package app.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

typealias BooleanState = MutableState<Boolean>

object Composables {
    @JvmStatic fun booleanState(value: Boolean): BooleanState = mutableStateOf(value)
}
