// Stands in for ui.BaseModifier, a readable name of androidx.compose.ui.Modifier.Companion (k1.o_2): the empty
// modifier, the real one.
package ui

import androidx.compose.ui.Modifier

object BaseModifier {
    @JvmField val EMPTY: Modifier = Modifier
}
