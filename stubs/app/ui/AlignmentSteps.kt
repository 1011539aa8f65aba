// Stands in for app.ui.Alignments and app.ui.ModifierFactory, readable names of androidx.compose.ui's Alignment
// constants (a column's start, a row's vertical centre, a box's centre) and of Composer.materialize (k1.a_2.c); the
// objects are the real ones.
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val horizontal: Alignment.Horizontal = Alignment.Start
    @JvmField val vertical: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val box: Alignment = Alignment.Center
}

object ModifierFactory {
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = k1.a_2.c(modifier, composer)
}
