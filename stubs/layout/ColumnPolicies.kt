// Stands in for layout.ColumnPolicies, a readable name of androidx.compose.foundation.layout.ColumnKt's
// columnMeasurePolicy (v.t_2), which an inlined Column calls with the caller's composer; hands on to the real one.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object ColumnPolicies {
    @JvmStatic fun measurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
        v.t_2.a(vertical, horizontal, composer, changed)
    @JvmStatic fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
        layout.ColumnMeasurePolicy(v.t_2.a(vertical, horizontal, composer, changed))
}
