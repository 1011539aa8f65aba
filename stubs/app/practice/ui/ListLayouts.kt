// Stands in for app.practice.ui.ListLayouts, a readable name of foundation's LazyColumn in compiled form (t6.g_2.n):
// VerticalList(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
// userScrollEnabled, overscrollEffect, content) with its $default bits; hands on to t6.g_2.n.
package app.practice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ListLayouts {
    @JvmStatic
    fun VerticalList(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, arrangement: Arrangement.Vertical?,
        alignment: androidx.compose.ui.Alignment.Horizontal?, fling: androidx.compose.foundation.gestures.FlingBehavior?,
        userScrollEnabled: Boolean, overscroll: androidx.compose.foundation.OverscrollEffect?, content: Function1<*, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = t6.g_2.n(modifier, state, contentPadding, arrangement, alignment, fling, userScrollEnabled, overscroll, content, composer, changed, defaults)
}
