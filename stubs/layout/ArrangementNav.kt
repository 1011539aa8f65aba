// Stands in for layout.Arrangement and layout.ColumnMeasurePolicy, readable names of androidx.compose.foundation.layout's
// Arrangement constants (v.i_2) and of the measure policy that ColumnKt.columnMeasurePolicy (v.t_2) returns, as the auth
// screens' inlined Columns use them; Dp as a number. Each hands on to the real one.
package layout

import androidx.compose.ui.layout.MeasurePolicy

object Arrangement {
    @JvmField val top = VerticalArrangement(v.i_2.c)
    @JvmField val start: androidx.compose.foundation.layout.Arrangement.Horizontal = v.i_2.a
    @JvmField val spaceBetween: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = v.i_2.g
    @JvmStatic fun spacedBy(space: Number): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = v.i_2.h(space)
}

/** The measure policy of a Column. */
class ColumnMeasurePolicy internal constructor(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is ColumnMeasurePolicy && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
