// Stands in for modifier.ModifierCompanion, a readable name of androidx.compose.ui.Modifier.Companion (k1.o_2): the empty
// modifier, handing on to the real one.
package modifier

import androidx.compose.ui.Modifier

object ModifierCompanion : Modifier by Modifier {
    override fun toString() = "Modifier"
}
