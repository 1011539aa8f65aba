// Stand-in for R8's r.n_2: androidx.compose.foundation.gestures pointer-scope entry points merged by R8
// (awaitEachGesture, awaitPointerEventScope); Java callers pass their continuation; hands on to the real ones.
package r

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

object n_2 {
    /** PointerInputScope.awaitEachGesture(block). */
    @JvmStatic
    suspend fun l(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) =
        scope.awaitEachGesture(block)

    /** PointerInputScope.awaitPointerEventScope(block). */
    @JvmStatic
    suspend fun <R> o(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> R): R =
        scope.awaitPointerEventScope(block)
}
