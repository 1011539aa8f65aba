// Stands in for layout.RowLayouts, ColumnLayout, Box, RowMeasurePolicy, VerticalArrangement and LayoutWeight, readable
// names of androidx.compose.foundation.layout's Row/Column/Box measure policies (v.v1_2, v.t_2, v.m_2), the Arrangement
// interfaces and the weight element (v.e1_2) in the home and progress cards' decompiled code; Dp as a number. Each hands
// on to the v.* facades.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of a Row. */
class RowMeasurePolicy internal constructor(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is RowMeasurePolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** A vertical Arrangement. */
class VerticalArrangement internal constructor(private val arrangement: androidx.compose.foundation.layout.Arrangement.Vertical) :
    androidx.compose.foundation.layout.Arrangement.Vertical by arrangement {
    override fun equals(other: Any?) = other is VerticalArrangement && other.arrangement == arrangement
    override fun hashCode() = arrangement.hashCode()
}

object RowLayouts {
    @JvmStatic fun measurePolicy(horizontal: androidx.compose.foundation.layout.Arrangement.Horizontal, vertical: Alignment.Vertical,
                                 composer: Composer, changed: Int) = RowMeasurePolicy(v.v1_2.a(horizontal, vertical, composer, changed))
}

object ColumnLayout {
    @JvmStatic fun measurePolicy(vertical: androidx.compose.foundation.layout.Arrangement.Vertical, horizontal: Alignment.Horizontal,
                                 composer: Composer, changed: Int) = ColumnMeasurePolicy(v.t_2.a(vertical, horizontal, composer, changed))
}

object Box {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = v.m_2.d(alignment, propagateMinConstraints)
}

/** RowScope/ColumnScope weight(weight, fill) */
class LayoutWeight(weight: Number, fill: Boolean) : Modifier by v.e1_2(weight, fill) {
    private val element = v.e1_2(weight, fill)
    override fun equals(other: Any?) = other is LayoutWeight && other.element == element
    override fun hashCode() = element.hashCode()
}
