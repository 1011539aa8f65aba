// Stand-in for R8's x.b_2 = androidx.compose.foundation.lazy.LazyItemScope and x.f_2 = LazyListScope (Kotlin
// callers; Java uses the real names), with f_2's statics in f_2Kt; each hands on to the real library.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package x

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope

typealias f_2 = androidx.compose.foundation.lazy.LazyListScope

/** The statics R8 kept on x.f_2 (LazyListScope.item/items with their default masks), for Kotlin callers. */
object f_2Kt {
    /** item(key, content); R8 dropped contentType (always its default). */
    @JvmStatic fun p(scope: LazyListScope, key: Any?, content: Any, mask: Int) =
        scope.item(if (mask and 1 != 0) null else key, content = composable(content))

    /** items(count, key, itemContent); R8 dropped contentType (always its default). */
    @JvmStatic fun r(scope: LazyListScope, count: Int, key: Function1<*, *>?, itemContent: Any, mask: Int) =
        scope.items(count, if (mask and 2 != 0) null else key as ((Int) -> Any)?, itemContent = composable(itemContent))
}

/**
 * A composable block as the function type its caller takes, cast without Kotlin's arity check: the runtime's
 * composable lambdas implement every FunctionN, and that check counts them as two-argument functions.
 */
private fun <T> composable(block: Any): T = block as T
