// Stands in for t.l_2, R8's short name of androidx.compose.foundation.interaction.MutableInteractionSource, a type the
// library creates: the name is the real type, and t.l_2() makes one through the library's own factory.
@file:Suppress("ClassName", "FunctionName")

package t

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias l_2 = MutableInteractionSource

fun l_2(): MutableInteractionSource = MutableInteractionSource()
