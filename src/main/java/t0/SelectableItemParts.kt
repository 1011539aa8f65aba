@file:Suppress("FunctionName")

package t0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import kotlinx.coroutines.CoroutineScope

/** The selectable item's shrink: animates its scale to 0.8 once selected, back to 1 otherwise (kind 0). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun a9_2(kind: Int, scale: Animatable<Float, AnimationVector1D>, spec: FiniteAnimationSpec<*>, continuation: Any?,
         selected: Boolean): suspend CoroutineScope.() -> Unit = {
    scale.animateTo(if (selected) 0.8f else 1f, spec as FiniteAnimationSpec<Float>)
}

/** The selectable item's semantics (kind 0): its label as content description and whether it is selected. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun y8_2(kind: Int, label: String, option: Any?, selected: Boolean): (Any?) -> Unit = { receiver ->
    (receiver as SemanticsPropertyReceiver).contentDescription = label
    receiver.selected = selected
}
