// Stands in for ui.ModifierFactory, a readable name of androidx.compose.ui.ComposedModifierKt (k1.a_2): composed is
// materializeModifier(composer, modifier); hands on to k1.a_2.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierFactory {
    @JvmStatic fun composed(modifier: Modifier, composer: Composer): Modifier = k1.a_2.c(modifier, composer)
}
