package state

import androidx.compose.runtime.MutableState

/** A text field's onValueChange: stores the new text in its state. */
class TextUpdate(private val state: MutableState<Any?>, kind: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        state.value = text
    }
}
