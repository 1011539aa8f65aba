// Stands in for b9.b0_2, the cursor modifier's blink effect over foundation's internal CursorAnimationState
// (m0.g_2), which has no public form; only the library's cursor modifier launches it, so it does nothing here.
package b9

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class b0_2(
    @Suppress("UNUSED_PARAMETER") state: m0.g_2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
