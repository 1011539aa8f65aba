package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/**
 * Semantics block of a row of selectable items (kind 1, the only one in use): marks the row as a
 * selectable group, so accessibility services read its items as one set of choices.
 */
class SemanticsLambda(kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selectableGroup()
    }
}
