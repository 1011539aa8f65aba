package app.ui3

import com.beltedex.shared.store.SmartRecommendationsStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The recommendations' forced reload for [goalId] and [examId], launched by ScheduleRefreshTask; its
 * modes 1-3 (reload, refresh, retry) all load past the cache.
 */
class RecommendationsRefreshCoroutine(
    val store: SmartRecommendationsStore,
    val goalId: Int,
    val examId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (mode) {
        1 -> reloadRecommendations(store, goalId, examId)
        2 -> refreshRecommendations(store, goalId, examId)
        else -> retryRecommendations(store, goalId, examId)
    }
}
