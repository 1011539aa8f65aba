/*
 * For kind 0, stores each new field value and calls callback only when the text differs from the
 * last one seen; any other kind defers to submitNote with the same state.
 */
package app.ui2

import app.ui.session.submitNote

class TextChangeHandler(
    private val callback: (String) -> Unit,
    private val textState: w0.x0_2<androidx.compose.ui.text.input.TextFieldValue>,
    private val lastValue: w0.x0_2<String>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val value = argument as androidx.compose.ui.text.input.TextFieldValue
                textState.value = value
                val last = lastValue.value
                val text = value.text
                // A selection-only change keeps the same text, so textState is refreshed but
                // callback is skipped.
                lastValue.value = text
                if (last != text) {
                    callback(text)
                }
            }
            else -> submitNote(callback, textState, lastValue)
        }
    }
}
