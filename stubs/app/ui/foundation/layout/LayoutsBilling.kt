// Stands in for app.ui.foundation.layout, a readable copy of androidx.compose.foundation.layout's statics in the
// subscription cancel section's decompiled code (Arrangement, Row/Column/Box measure policies, size modifiers, Spacer,
// the weight element), called with the caller's composer, Dp as a number; each hands on to the v.* facades.
package app.ui.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Arrangement as RealArrangement

object Arrangement {
    @JvmField val start: RealArrangement.Horizontal = RealArrangement.Start
    @JvmField val top: RealArrangement.Vertical = RealArrangement.Top
}

/** The measure policy a Row uses (RowMeasurePolicy). */
class RowMeasurePolicy internal constructor(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is RowMeasurePolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

/** The measure policy a Column uses (ColumnMeasurePolicy). */
class ColumnMeasurePolicy internal constructor(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is ColumnMeasurePolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}

object RowLayouts {
    @JvmStatic fun rowMeasurePolicy(horizontal: RealArrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int) =
        RowMeasurePolicy(v.v1_2.a(horizontal, vertical, composer, changed))
}

object ColumnLayouts {
    @JvmStatic fun columnMeasurePolicy(vertical: RealArrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnMeasurePolicy(v.t_2.a(vertical, horizontal, composer, changed))
}

object BoxLayouts {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        v.m_2.d(alignment, propagateMinConstraints)
}

object SizeModifiers {
    @JvmStatic fun size(modifier: Modifier, size: Number): Modifier = v.a2_2.o(modifier, size)
    @JvmStatic fun width(modifier: Modifier, width: Number): Modifier = v.a2_2.s(modifier, width)
}

object Spacers {
    /** Spacer(modifier) */
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = v.c_2.h(modifier, composer)
}

/** RowScope/ColumnScope weight(weight, fill): the library's weight element. */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by v.e1_2(weight, fill) {
    private val element = v.e1_2(weight, fill)
    override fun equals(other: Any?) = other is WeightModifier && other.element == element
    override fun hashCode() = element.hashCode()
}
