// Stands in for modifier.Alignments, HorizontalAlignment, VerticalAlignment and ModifierFactory, readable names of
// androidx.compose.ui's Alignment.Companion constants (k1.c_2) and ComposedModifierKt.materializeModifier (k1.a_2) in the
// auth screens' decompiled code; each hands on to the real one.
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class HorizontalAlignment internal constructor(private val alignment: Alignment.Horizontal) : Alignment.Horizontal by alignment {
    override fun equals(other: Any?) = other is HorizontalAlignment && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}

class VerticalAlignment internal constructor(private val alignment: Alignment.Vertical) : Alignment.Vertical by alignment {
    override fun equals(other: Any?) = other is VerticalAlignment && other.alignment == alignment
    override fun hashCode() = alignment.hashCode()
}

object Alignments {
    @JvmField val centerHorizontally = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val start = HorizontalAlignment(Alignment.Start)
    @JvmField val centerVertically = VerticalAlignment(Alignment.CenterVertically)
    @JvmField val center: Alignment = Alignment.Center
}

object ModifierFactory {
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = k1.a_2.c(modifier, composer)
}
