// Stands in for ui.Modifier and ui.ComposedModifiers, readable names of androidx.compose.ui.Modifier (the empty
// modifier, its companion) and ComposedModifierKt's materializeModifier (k1.a_2) in the readiness cards.
package ui

import androidx.compose.runtime.Composer

typealias Modifier = androidx.compose.ui.Modifier

object ComposedModifiers {
    @JvmStatic fun materialize(modifier: androidx.compose.ui.Modifier, composer: Composer) = k1.a_2.c(modifier, composer)
}
