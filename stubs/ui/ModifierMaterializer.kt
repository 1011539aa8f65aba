// Stands in for ui.ModifierMaterializer, a readable name of androidx.compose.ui.ComposedModifierKt (k1.a_2):
// materializeModifier, which an inlined Layout calls; hands on to the real function.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierMaterializer {
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = k1.a_2.c(modifier, composer)
}
