// Stands in for R8's z.r0_2 = androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt: a is the library's
// animateScrollToItem(index, scrollOffset, numOfItemsForTeleport, density), whose scrollOffset R8 folded away (its
// callers always pass 0); hands on to the library's own animation.
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.ui.unit.Density

object r0_2 {
    suspend fun a(scope: LazyLayoutScrollScope, index: Int, numOfItemsForTeleport: Int, density: Density) =
        scope.animateScrollToItem(index, 0, numOfItemsForTeleport, density)
}
