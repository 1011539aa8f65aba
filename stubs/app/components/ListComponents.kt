// Stands in for app.components.ListComponents, a readable name of foundation's LazyColumn in compiled form (t6.g_2.n):
// itemList(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
// userScrollEnabled, overscrollEffect, content) with its $default bits; hands on to t6.g_2.n.
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ListComponents {
    @JvmStatic
    fun itemList(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, arrangement: Arrangement.Vertical?,
        alignment: androidx.compose.ui.Alignment.Horizontal?, fling: androidx.compose.foundation.gestures.FlingBehavior?,
        userScrollEnabled: Boolean, overscroll: androidx.compose.foundation.OverscrollEffect?, content: Function1<*, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = t6.g_2.n(modifier, state, contentPadding, arrangement, alignment, fling, userScrollEnabled, overscroll, content, composer, changed, defaults)
}
