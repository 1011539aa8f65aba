// Stands in for app.compose.modifier.ModifierFactory and Alignments, readable copies of androidx.compose.ui's
// ComposedModifierKt.materializeModifier (k1.a_2) and Alignment.Companion's constants in the plan schedule's decompiled
// code; each hands on to the real one.
package app.compose.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ModifierFactory {
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = k1.a_2.c(modifier, composer)
}

object Alignments {
    @JvmField val START: Alignment.Horizontal = Alignment.Start
}
