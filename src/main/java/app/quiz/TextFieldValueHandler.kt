/*
 * Runs the optional onAction and then writes the received string into textState. Mode 1 toggles
 * instead: it clears the state to null when the same value arrives again.
 */
package app.quiz

import app.runtime.MutableValue

class TextFieldValueHandler(
    val onAction: (() -> Unit)?,
    val textState: MutableValue<String?>,
    val mode: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (mode) {
            0 -> {
                onAction?.invoke()
                textState.value = value
            }

            1 -> {
                onAction?.invoke()
                val current = textState.value
                textState.value = if (current == value) null else value
            }

            else -> {
                onAction?.invoke()
                textState.value = value
            }
        }
    }
}
