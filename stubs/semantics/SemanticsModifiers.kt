// Stands in for semantics.SemanticsModifiers, a readable name of androidx.compose.ui.semantics.SemanticsModifierKt:
// Modifier.semantics with its block handed on as a function of the receiver.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, block: (Any?) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { block(this) }
}
