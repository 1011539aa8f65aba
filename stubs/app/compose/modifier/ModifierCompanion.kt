// Stands in for app.compose.modifier.ModifierCompanion, a readable copy of androidx.compose.ui.Modifier.Companion
// (k1.o_2) in the plan schedule's decompiled code: the empty modifier, handing on to the real one.
package app.compose.modifier

import androidx.compose.ui.Modifier

object ModifierCompanion : Modifier by Modifier {
    override fun toString() = "Modifier"
}
