package app.quiz

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics block that describes a token by its [label], appending ", selected"
 * when the token is [selected].
 */
class TokenSemanticsLambda(
    private val label: String,
    private val selected: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The if expression is the whole right operand, so "cat" selected gives "cat, selected",
        // and unselected gives just "cat".
        receiver.contentDescription = label + if (selected) ", selected" else ""
    }
}
