// Stands in for layout.BoxLayouts, a readable name of androidx.compose.foundation.layout.BoxKt: Box's measure policy
// (v.m_2.d).
package layout

import androidx.compose.ui.Alignment

object BoxLayouts {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = v.m_2.d(alignment, propagateMinConstraints)
}
