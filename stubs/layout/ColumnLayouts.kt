// Stands in for layout.ColumnLayouts, a readable name of the R8-merged statics of androidx.compose.foundation.layout
// (PaddingKt, SpacerKt: v.c_2); each member hands on to v.c_2.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ColumnLayouts {
    @JvmStatic fun padding(modifier: Modifier, all: Number): Modifier = v.c_2.z(modifier, all)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Number, vertical: Number): Modifier = v.c_2.A(modifier, horizontal, vertical)
    /** Spacer(modifier) in compiled form */
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = v.c_2.h(modifier, composer)
}
