// Stands in for foundation's internal clickable node (R8's p.g_2) and its TapIndicationDelay (p.b0_2.a), which have no
// public form; only the library creates the node, so nothing in the app reaches these members. D0 says whether a press
// waits (inside a scrollable container), v is the press in progress.
@file:Suppress("ClassName", "FunctionName")

package p

import androidx.compose.foundation.interaction.PressInteraction

class g_2 {
    @JvmField var v: PressInteraction.Press? = null
    fun D0(): Boolean = false
}

object b0_2 {
    const val a: Long = 100L
}
