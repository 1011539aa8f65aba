// Stand-in for R8's s2.p_2 = androidx.compose.ui.semantics.SemanticsModifierKt; hands on to it.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package s2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics

object p_2 {
    @JvmStatic fun b(modifier: Modifier, properties: Function1<*, *>): Modifier =
        modifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit)
    @JvmStatic fun c(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}
