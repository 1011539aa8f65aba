package app.ui.session

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Sends the note field's text, trimmed, unless it is blank, then empties the field and the last text seen, as the
 * session's submitNote does for a plain text field.
 */
fun submitNote(onSubmit: (String) -> Unit, field: MutableState<TextFieldValue>, lastText: MutableState<String>) {
    val trimmed = field.value.text.trim()
    if (trimmed.isNotEmpty()) {
        onSubmit(trimmed)
    }
    field.value = TextFieldValue("")
    lastText.value = ""
}
