package app.plan.ui

import androidx.compose.runtime.MutableState
import app.assessment.ui.UiHelpers
import app.repo.BelteDexRepo
import com.beltedex.shared.repository.PlanScheduleItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A schedule item's action, launched from its row: `kind` 0 and 3 pin or unpin the item, 1 and 4 skip it, any
 * other completes it (3 to 5 are the same actions on a row inside a day). The plan is the one whose id
 * [planIdState] holds; after the action the week's schedule is loaded again into [scheduleState], with
 * [errorState] and [loadingState] as UiHelpers.loadScheduleDetail sets them. The completion is unused.
 */
class GenerateSessionAiReviewContinuation(
    private val planIdState: MutableState<String?>,
    private val repository: BelteDexRepo,
    private val item: PlanScheduleItem,
    private val scheduleState: MutableState<Any?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val planId = planIdState.value ?: return
        when (kind) {
            0, 3 -> repository.pinItem(item.id, planId, !item.pinned)
            1, 4 -> repository.skipPlanItem(planId, item.id)
            else -> repository.completeItem(planId, item.id, emptyMap())
        }
        UiHelpers.loadScheduleDetail(repository, planIdState, scheduleState, errorState, loadingState)
    }
}
