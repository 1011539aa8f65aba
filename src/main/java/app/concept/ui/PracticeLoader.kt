package app.concept.ui

import androidx.compose.runtime.MutableState
import app.assessment.ui.loadPlanAndScope
import app.repo.BelteDexRepo
import com.beltedex.shared.repository.CustomizePlanRequest
import com.beltedex.shared.repository.PlanRecord
import com.beltedex.shared.repository.ScopeTree
import kotlinx.coroutines.CoroutineScope

/**
 * The exam-scope editor's save (ConfirmOnceAction launches it): sends the choices in the states as the plan's
 * customisation (the primary exam, the other exams checked, the subjects kept of [tree] and the concepts left
 * out), reloads the plan and its scope into the same states on success, tells the outcome in [message], and
 * clears [inProgress] at the end.
 */
@Suppress("UNCHECKED_CAST")
class PracticeLoader(
    private val repo: BelteDexRepo, tree: MutableState<*>, subjectsOut: MutableState<*>, exams: MutableState<*>,
    includePrimary: MutableState<*>, conceptsOut: MutableState<*>, message: MutableState<*>, loading: MutableState<*>,
    error: MutableState<*>, plan: MutableState<*>, justLoaded: MutableState<*>, inProgress: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    private val tree = tree as MutableState<ScopeTree?>
    private val subjectsOut = subjectsOut as MutableState<Set<String>>
    private val exams = exams as MutableState<Set<Int>>
    private val includePrimary = includePrimary as MutableState<Boolean>
    private val conceptsOut = conceptsOut as MutableState<Set<String>>
    private val message = message as MutableState<String?>
    private val loading = loading as MutableState<Boolean>
    private val error = error as MutableState<String?>
    private val plan = plan as MutableState<PlanRecord?>
    private val justLoaded = justLoaded as MutableState<Boolean>
    private val inProgress = inProgress as MutableState<Boolean>
    private var examLoad: (suspend () -> Unit)? = null

    /**
     * The mock-exam screen's form (ExamLoadAction's branch 0): loads the learner's goals, each with its exam, into
     * [exams] while [loading] is raised, stamps [loadedAt] and tells a failure in [message]; the other states hold
     * the screen's choices and stay as they are.
     */
    constructor(
        repo: BelteDexRepo, exams: MutableState<*>, message: MutableState<*>, loading: MutableState<*>,
        goal: MutableState<*>, topic: MutableState<*>, filter: MutableState<*>, sort: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") examId: androidx.compose.runtime.MutableFloatState, loadedAt: runtime.ColumnSlot,
        anchor: MutableState<*>, completion: kotlin.coroutines.Continuation<Unit>?,
    ) : this(repo, goal, topic, filter, sort, anchor, message, loading, message, goal, anchor, loading, completion) {
        examLoad = {
            this.loading.value = true
            try {
                (exams as MutableState<List<com.beltedex.shared.model.Goal>>).value = repo.getGoals()
                loadedAt.longValue = System.currentTimeMillis()
            } catch (e: Exception) {
                this.message.value = e.message ?: "Couldn't load your exams"
            } finally {
                this.loading.value = false
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        examLoad?.let { return it() }
        try {
            val subjects = tree.value?.subjects.orEmpty().map { it.subjectId }
            val request = CustomizePlanRequest(
                additionalExamIds = exams.value.toList(),
                includeCore = includePrimary.value,
                includeSubjectIds = if (subjectsOut.value.isEmpty()) null else subjects.filterNot { it in subjectsOut.value },
                excludeConceptIds = conceptsOut.value.toList(),
            )
            if (repo.customizePlan(request)) {
                message.value = "Plan scope saved"
                loadPlanAndScope(repo, loading, error, plan, tree, includePrimary, exams, subjectsOut, conceptsOut, justLoaded)
            } else {
                message.value = "Couldn't save the plan scope"
            }
        } finally {
            inProgress.value = false
        }
    }
}
