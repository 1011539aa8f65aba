package choice

import androidx.compose.runtime.MutableState

/**
 * The clicks of app.dashboard.ScreenContentLambda's tabs and top-bar buttons: kinds 5 to 7 select tab 0 to 2 and kinds
 * 25 and 26 tab 0 and 1 (the state holds the selected index); the other kinds toggle the flag that the state holds.
 */
class StateClickAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as MutableState<Any?>
        target.value = when (kind) {
            in 5..7 -> kind - 5
            25, 26 -> kind - 25
            else -> !(target.value as Boolean)
        }
    }
}
