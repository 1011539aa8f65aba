package app.concept.ui

import androidx.compose.runtime.MutableState
import app.assessment.ui.loadPlanAndScope
import app.repo.BelteDexRepo
import com.beltedex.shared.repository.CustomizePlanRequest
import com.beltedex.shared.repository.PlanRecord
import com.beltedex.shared.repository.ScopeTree
import kotlinx.coroutines.CoroutineScope

/**
 * The exam-scope editor's save (ConfirmOnceAction launches it): sends the kept exams, subjects and
 * concepts as the plan's customisation, then reloads the plan and its scope into the editor's states
 * (loadPlanAndScope's order) and reports the outcome in [message]; [saving] turns false at the end.
 */
@Suppress("UNCHECKED_CAST")
class PracticeLoader(
    private val repo: BelteDexRepo,
    private val scopeTree: MutableState<*>, private val excludedSubjects: MutableState<*>,
    private val otherExams: MutableState<*>, private val includePrimary: MutableState<*>,
    private val excludedConcepts: MutableState<*>, private val message: MutableState<*>,
    private val isLoading: MutableState<*>, private val error: MutableState<*>,
    private val plan: MutableState<*>, private val justLoaded: MutableState<*>,
    private val saving: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subjects = (scopeTree.value as ScopeTree?)?.subjects.orEmpty().map { it.subjectId }
        val excluded = excludedSubjects.value as Set<String>
        val request = CustomizePlanRequest(
            additionalExamIds = (otherExams.value as Set<Int>).toList(),
            includeCore = includePrimary.value as Boolean,
            includeSubjectIds = if (excluded.isEmpty()) null else subjects.filterNot { it in excluded },
            excludeConceptIds = (excludedConcepts.value as Set<String>).toList(),
        )
        val saved = repo.customizePlan(request)
        (message as MutableState<String?>).value = if (saved) "Plan updated" else "Couldn't update the plan"
        if (saved) {
            loadPlanAndScope(
                repo, isLoading as MutableState<Boolean>, error as MutableState<String?>,
                plan as MutableState<PlanRecord?>, scopeTree as MutableState<ScopeTree?>,
                includePrimary as MutableState<Boolean>, otherExams as MutableState<Set<Int>>,
                excludedSubjects as MutableState<Set<String>>, excludedConcepts as MutableState<Set<String>>,
                justLoaded as MutableState<Boolean>,
            )
        }
        (saving as MutableState<Boolean>).value = false
    }
}
