// Stands in for app.layout's Arrangements, ColumnPolicies, RowPolicies, BoxPolicies, Spacers and LayoutWeight, readable
// names of androidx.compose.foundation.layout's Arrangement.Top/Start, the Column/Row/Box measure policies (v.t_2,
// v.v1_2, v.m_2), Spacer (v.c_2.h) and the weight element (v.e1_2) in the solution steps card's decompiled code; each
// hands on to the v.* facades.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object Arrangements {
    @JvmField val vertical: Arrangement.Vertical = Arrangement.Top
    @JvmField val horizontal: Arrangement.Horizontal = Arrangement.Start
}

object ColumnPolicies {
    @JvmStatic fun measurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        v.t_2.a(vertical, horizontal, composer, changed)
}

object RowPolicies {
    @JvmStatic fun measurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        v.v1_2.a(horizontal, vertical, composer, changed)
}

object BoxPolicies {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = v.m_2.d(alignment, propagateMinConstraints)
}

object Spacers {
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = v.c_2.h(modifier, composer)
}

/** RowScope/ColumnScope weight(weight, fill) */
class LayoutWeight(weight: Float, fill: Boolean) : Modifier by v.e1_2(weight, fill)
