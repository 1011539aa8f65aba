// Stands in for pa.a0_2, the R8-merged statics of kotlinx.coroutines (BuildersKt.launch, CoroutineScope(),
// SupervisorJob(), delay, withTimeoutOrNull, coroutineScope): each member hands on to the real one.
package pa

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object a0_2 {
    /** launch(scope, context) { block }; mask bit 1: the context was left at its default. */
    @JvmStatic
    fun s(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)

    /** CoroutineScope(context) */
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** SupervisorJob() */
    @JvmStatic
    fun b(): Job = SupervisorJob()

    @JvmStatic
    suspend fun h(timeMillis: Long) = delay(timeMillis)

    @JvmStatic
    suspend fun <T> C(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(timeMillis, block)

    @JvmStatic
    suspend fun <R> g(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
