// Stands in for coroutines.CoroutineLauncher, a readable name of kotlinx.coroutines' BuildersKt.launch in the form that
// R8 left (pa.a0_2.s); app.coroutines.core.CoroutineLauncher is the same under an app package. Hands on to pa.a0_2.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class CoroutineLauncher protected constructor() {
    companion object {
        /** launch(scope, context) { block }; mask bit 1: the context was left at its default. */
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            pa.a0_2.s(scope, context, block, mask)

        /** The same launch under the name of its synthetic default-arguments form (launch$default). */
        @JvmStatic
        @JvmName("launch\$default")
        fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            pa.a0_2.s(scope, context, block, mask)
    }
}
