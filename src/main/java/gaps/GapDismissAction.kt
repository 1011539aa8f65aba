package gaps

import androidx.compose.runtime.MutableState

/**
 * The gap result card's button ("Continue" after a resolved gap, kind 0; "Back to practice" after an exited one,
 * kind 1): hides the card and clears the shown result and the pending one.
 */
class GapDismissAction(
    private val visible: MutableState<Any?>, private val result: MutableState<Any?>, private val pending: MutableState<Any?>,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        visible.value = false
        result.value = null
        pending.value = null
    }
}
