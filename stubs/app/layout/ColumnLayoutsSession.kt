// Stands in for app.layout.ColumnLayouts, a readable name of the R8-merged statics of androidx.compose.foundation.layout
// (PaddingKt: v.c_2, FlowLayoutKt) in the session review's decompiled code; each member hands on to the library.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ColumnLayouts {
    @JvmStatic fun padding(modifier: Modifier, horizontal: Number, vertical: Number): Modifier = v.c_2.A(modifier, horizontal, vertical)

    /** foundation's FlowColumn (the items in columns, at most maxItems a column and maxLines columns) in compiled form. */
    @JvmStatic
    fun Column(
        modifier: Modifier, verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal,
        itemAlignment: Alignment.Horizontal, maxItems: Int, maxLines: Int, content: e1.h_2, composer: Composer, changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = app.session.ui.runComposable(composer, changed) {
        FlowColumn(modifier, verticalArrangement, horizontalArrangement, itemAlignment, maxItems, maxLines) {
            content.invoke(this, currentComposer, 6)
        }
    }
}
