package messaging

import androidx.compose.runtime.MutableState

/**
 * The message row's send (button or the keyboard's Send key): hands the non-blank text to onSend, clears the field
 * and marks the message as sent in sendState.
 */
@Suppress("UNCHECKED_CAST")
class SendMessageAction(
    private val onSend: Any?, private val input: MutableState<Any?>, private val sendState: MutableState<Any?>, kind: Int,
) : () -> Unit {
    override fun invoke() {
        val text = (input.value as String).trim()
        if (text.isEmpty()) return
        (onSend as (Any?) -> Any?)(text)
        input.value = ""
        sendState.value = true
    }
}
