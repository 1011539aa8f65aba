// Stands in for app.ui.layout.Arrangement, ColumnLayout and ColumnLayouts, readable copies of
// androidx.compose.foundation.layout's Arrangement.Top, ColumnKt.columnMeasurePolicy (v.t_2) and Spacer (v.c_2) in the
// plan schedule's decompiled code, called with the caller's composer; each hands on to the v.* facades.
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Arrangement {
    @JvmField val TOP: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
}

object ColumnLayout {
    @JvmStatic
    fun columnMeasurePolicy(vertical: androidx.compose.foundation.layout.Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
        v.t_2.a(vertical, horizontal, composer, changed)
}

object ColumnLayouts {
    /** Spacer(modifier) */
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = v.c_2.h(modifier, composer)
}
