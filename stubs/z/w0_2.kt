// Stands in for R8's z.w0_2, the lazy layout's semantics node (androidx.compose.foundation.lazy.layout), whose
// scroll-to-index action launches a coroutine that R8 merged into an app task (DataLoadTask's last kind): j is
// the node's semantic state and d its scrollToItem(index). Kotlin cannot name the library's internal node, so
// this class stands for that shape; the library's own node runs its own action.
@file:Suppress("ClassName")

package z

class w0_2(@JvmField val j: SemanticState)

/** The lazy layout's semantic state as the action calls it: d scrolls to the item at index. */
fun interface SemanticState {
    suspend fun d(index: Int)
}
