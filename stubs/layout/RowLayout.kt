// Stands in for layout.RowLayout and layout.BoxLayout, readable names of androidx.compose.foundation.layout's Row and
// Box measure policies (v.v1_2, v.m_2) as the ui3 cards' inlined layouts call them; each hands on to the v.* facades.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object RowLayout {
    @JvmStatic fun measurePolicy(horizontal: androidx.compose.foundation.layout.Arrangement.Horizontal, vertical: Alignment.Vertical,
                                 composer: Composer, changed: Int) = RowMeasurePolicy(v.v1_2.a(horizontal, vertical, composer, changed))
}

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        measure.MeasurePolicy(v.m_2.d(alignment, propagateMinConstraints))
}
