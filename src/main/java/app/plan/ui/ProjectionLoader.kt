/*
 * Loads a subject's score projection and weak topics into Compose state holders, and finds the
 * first exam in a list that has subject readiness data. loadProjection sets the loading and error
 * flags around two repository calls made one after the other. loadExams starts one async lookup
 * per exam in the caller's scope, then awaits them in list order. ProjectionLoader wraps loadExams
 * as a suspend function type that takes a scope.
 */
package app.plan.ui

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.SubjectReadiness
import com.beltedex.shared.repository.WeakTopic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

internal suspend fun loadProjection(
    subjectList: Int,
    repository: BelteDexRepo,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    projectionState: MutableState<ScoreProjection?>,
    examsState: MutableState<List<WeakTopic>>,
) {
    // The error is cleared before loading, so a message from an earlier attempt never stays on
    // screen while a new load runs.
    loadingState.value = true
    errorState.value = null
    try {
        projectionState.value = repository.getScoreProjection(subjectList)
        // Runs only if the projection call succeeded. If that call throws, the weak topics keep
        // their previous value.
        examsState.value = repository.fetchWeakTopics(subjectList, 10)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it ends the coroutine and is not shown as an error message.
        throw e
    } catch (e: Exception) {
        errorState.value = e.message ?: "Couldn't load your score projection."
    } finally {
        // The flag is cleared only while the coroutine is still active, so a cancelled load leaves
        // loadingState true.
        if (currentCoroutineContext().isActive) loadingState.value = false
    }
}

internal suspend fun CoroutineScope.loadExams(
    planId: List<Int>,
    repository: BelteDexRepo,
    subjectsState: MutableState<List<SubjectReadiness>>,
    topicsState: MutableState<List<Any>>,
) {
    // All lookups start at once; the first exam in list order that has subject data wins.
    val pending = planId.map { examId -> examId to async(block = app.navigation.routes.DataFetchCoroutine(1, examId, repository)) }
    // The results are awaited in list order, so a later exam that finishes first still waits for
    // every earlier exam.
    var match: Pair<Int, ExamReadiness>? = null
    for ((examId, deferred) in pending) {
        // A result counts only if it is available and has a non-empty subject list. For example,
        // with exams [4, 9] where 4 has no subjects, exam 9 wins.
        val readiness = (deferred.await() as ExamReadiness?)?.takeIf { it.isAvailable && !it.subjects.isNullOrEmpty() }
        if (readiness != null) {
            match = examId to readiness
            break
        }
    }
    // With no match, both state holders keep whatever they held before.
    if (match == null) return
    val (examId, readiness) = match
    subjectsState.value = readiness.subjects ?: emptyList()
    // A failed topic fetch gives an empty list and does not fail the load.
    topicsState.value = runCatching { repository.fetchExamTopics(examId, 6) }.getOrDefault(emptyList())
}

/**
 * The goal loader's readiness step: [loadExams] over the goal's exams, as the launchable block
 * that GoalLoader runs in its own scope.
 */
class ProjectionLoader(
    private val examIds: List<Int>,
    private val repository: BelteDexRepo,
    private val subjectsState: MutableState<List<SubjectReadiness>>,
    private val topicsState: MutableState<List<Any>>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the scope passed in, so the async lookups are children of that scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.loadExams(examIds, repository, subjectsState, topicsState)
}
