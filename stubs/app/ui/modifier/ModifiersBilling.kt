// Stands in for app.ui.modifier, a readable copy of androidx.compose.ui's Modifier.Companion, Alignment.Companion's
// constants and ComposedModifierKt.materializeModifier (k1.a_2) in the subscription cancel section's decompiled code;
// each hands on to the real one.
package app.ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The empty modifier. */
object ModifierCompanion : Modifier by Modifier {
    override fun toString() = "Modifier"
}

/** An Alignment.Vertical constant of Alignment.Companion. */
class VerticalAlignment internal constructor(private val alignment: Alignment.Vertical) : Alignment.Vertical by alignment {
    override fun equals(other: Any?) = other is VerticalAlignment && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}

object Alignments {
    @JvmField val centerVertically = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}

object ModifierFactory {
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = k1.a_2.c(modifier, composer)
}
