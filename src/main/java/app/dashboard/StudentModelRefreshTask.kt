package app.dashboard

import com.beltedex.shared.store.StudentModelStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The student model inspector's refresh job that StudentModelAction launches, under the compiled
 * name that the action calls it by: kind 0 reloads the model for the current goal, any other kind
 * has the server recompute it.
 */
class `StudentModelAction$refresh$1`(
    private val store: StudentModelStore,
    private val kind: Int,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) refreshStore(store) else forceRecomputeStore(store)
    }
}
