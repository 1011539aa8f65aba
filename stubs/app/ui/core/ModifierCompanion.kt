// Stands in for app.ui.core.ModifierCompanion, a readable copy of androidx.compose.ui.Modifier.Companion (k1.o_2) in
// the session review's decompiled code: the empty modifier, handing on to the real one.
package app.ui.core

import androidx.compose.ui.Modifier

object ModifierCompanion : Modifier by Modifier {
    override fun toString() = "Modifier"
}
