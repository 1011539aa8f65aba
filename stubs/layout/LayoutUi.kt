// Stands in for layout.Sizes, layout.LayoutHelpers, layout.RowPolicies and layout.RowScope, readable names of
// androidx.compose.foundation.layout's size and padding modifiers (a2_2, v.c_2), Spacer, RowKt's rowMeasurePolicy and
// RowScope, as an inlined Row and its children call them (Dp as a number). Each hands on to the real function; the
// alias is the real type.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

typealias RowScope = androidx.compose.foundation.layout.RowScope

/** RowScope's Modifier.weight(weight, fill) */
fun RowScope.weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

object Sizes {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun size(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)
    @JvmStatic fun width(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
    @JvmStatic fun height(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)
}

object LayoutHelpers {
    @JvmStatic fun padding(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** Spacer(modifier) */
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = v.c_2.h(modifier, composer)
}

object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        v.v1_2.a(horizontal, vertical, composer, changed)
}
