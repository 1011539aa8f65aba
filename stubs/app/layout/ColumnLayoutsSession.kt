// Stands in for app.layout.ColumnLayouts, a readable name of the R8-merged statics of androidx.compose.foundation.layout
// (PaddingKt: v.c_2) in the session review's decompiled code; each member hands on to v.c_2.
package app.layout

import androidx.compose.ui.Modifier

object ColumnLayouts {
    @JvmStatic fun padding(modifier: Modifier, horizontal: Number, vertical: Number): Modifier = v.c_2.A(modifier, horizontal, vertical)
}
