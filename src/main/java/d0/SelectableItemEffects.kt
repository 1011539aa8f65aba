@file:Suppress("FunctionName")

package d0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import messaging.SendMessageAction

/**
 * The selectable item's fade: animates its alpha to 0 once it is selected (back to 1 otherwise), then, when selected,
 * runs onSelect. The last parameter is the compiled continuation, unused here.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun w1_2(alpha: Animatable<Float, AnimationVector1D>, selected: Boolean, spec: FiniteAnimationSpec<*>, onSelect: () -> Unit,
         continuation: Any?): suspend CoroutineScope.() -> Unit = {
    alpha.animateTo(if (selected) 0f else 1f, spec as FiniteAnimationSpec<Float>)
    if (selected) onSelect()
}

/** The message field's keyboard Send action: the same send as the button's. */
fun m_2(onSend: Any?, input: MutableState<Any?>, sendState: MutableState<Any?>, kind: Int): (Any?) -> Unit {
    val send = SendMessageAction(onSend, input, sendState, kind)
    return { send() }
}
