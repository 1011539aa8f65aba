package app.plan.ui

import androidx.compose.runtime.MutableState
import app.assessment.ui.loadPlanAndScope
import app.repo.BelteDexRepo
import com.beltedex.shared.repository.PlanRecord
import com.beltedex.shared.repository.ScopeTree
import kotlinx.coroutines.CoroutineScope

// Loads the plan from the repository into the given states.
internal suspend fun CoroutineScope.planLoadPlanGoal(
    repo: BelteDexRepo,
    isLoading: MutableState<Boolean>, error: MutableState<String?>, plan: MutableState<PlanRecord?>,
    scopeTree: MutableState<ScopeTree?>, includePrimary: MutableState<Boolean>,
    includedExamChecks: MutableState<Set<Int>>, includedSubjectChecks: MutableState<Set<String>>,
    includedConceptIds: MutableState<Set<String>>, scopeJustLoaded: MutableState<Boolean>,
) {
    // The arguments are positional, and the three sets share two types, so swapping them would
    // still compile. Keep this order matched to loadPlanAndScope.
    loadPlanAndScope(
        repo, isLoading, error, plan, scopeTree, includePrimary,
        includedExamChecks, includedSubjectChecks, includedConceptIds, scopeJustLoaded,
    )
}

/**
 * The plan screen's load (mode 0, its first composition) and the scope editor's reload and retry
 * (modes 1 and 2): each loads the active plan and the scope tree into the nine states, in
 * loadPlanAndScope's order (loading, error, plan, tree, primary, exams, subjects, concepts,
 * just-loaded).
 */
@Suppress("UNCHECKED_CAST")
class PlanLoadContinuation(
    private val repo: BelteDexRepo,
    private val isLoading: MutableState<*>, private val error: MutableState<*>, private val plan: MutableState<*>,
    private val scopeTree: MutableState<*>, private val includePrimary: MutableState<*>,
    private val examChecks: MutableState<*>, private val subjectChecks: MutableState<*>,
    private val conceptIds: MutableState<*>, private val justLoaded: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.planLoadPlanGoal(
            repo, isLoading as MutableState<Boolean>, error as MutableState<String?>, plan as MutableState<PlanRecord?>,
            scopeTree as MutableState<ScopeTree?>, includePrimary as MutableState<Boolean>,
            examChecks as MutableState<Set<Int>>, subjectChecks as MutableState<Set<String>>,
            conceptIds as MutableState<Set<String>>, justLoaded as MutableState<Boolean>,
        )
    }
}
