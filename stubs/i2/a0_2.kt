// Stand-in for R8's i2.a0_2 = androidx.compose.ui.layout.OnGloballyPositionedModifierKt: onGloballyPositioned in
// compiled form; hands on to the real modifier.
@file:Suppress("ClassName")

package i2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

object a0_2 {
    @JvmStatic
    fun m(modifier: Modifier, onPositioned: (Any?) -> Unit): Modifier = modifier.onGloballyPositioned { onPositioned(it) }
}
