package panels

import androidx.compose.runtime.MutableState

/**
 * The clicks of app.dashboard.ScreenContentLambda's panel buttons: a text state is cleared (the clear buttons), a flag
 * is toggled (the panel's open and close buttons), anything else is reset to null.
 */
class PanelStateAction(private val state: MutableState<*>, kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as MutableState<Any?>
        target.value = when (val value = target.value) {
            is String -> ""
            is Boolean -> !value
            else -> null
        }
    }
}
