/*
 * Loads quiz topics for a plan. It first works out which exam ids might carry them, then tries
 * each in turn until one returns a non-empty topic list. loading brackets the whole run, and
 * progress records the exam id whose fetch most recently succeeded. errorMessage is written only
 * when no exam yielded topics, holding the last fetch error or a default message.
 */
package app.assessment.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.QuizTopicSubject
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadQuizTopics(repositoryRef: BelteDexRepo,
                           planId: Int,
                           loading: MutableState<Boolean>,
                           progress: MutableIntState,
                           topicsState: MutableState<List<QuizTopicSubject>>,
                           selectedTopicIds: MutableState<Set<String>>,
                           errorMessage: MutableState<String?>) {
    loading.value = true

    // Candidate exam ids: those of the goal matching the plan, else the plan id alone.
    val retrievedExamIds: List<Int> = try {
        val goals = repositoryRef.getGoals()
        // Goals are matched in this order: by resolved exam id, then by examId, then by any exam
        // row carrying the plan id.
        val goal = goals.firstOrNull { it.resolveExamId() == planId }
            ?: goals.firstOrNull { it.examId == planId }
            ?: goals.firstOrNull { candidate -> candidate.examRows.any { it.examId == planId } }
        if (goal != null) {
            // For example, examId 3, planId 7, rows [7, 9] and primary 3 give [3, 7, 7, 9, 3].
            // After distinct this is [3, 7, 9], and ids of zero or less are dropped.
            val relatedIds = goal.examRows.map { it.examId } + listOf(goal.primaryExamId())
            (listOf(goal.examId, planId) + relatedIds).distinct().filter { it > 0 }
        } else {
            listOf(planId).filter { it > 0 }
        }
    } catch (error: Exception) {
        // If planId is zero or negative, the list is empty, the loop is skipped and the default
        // message is shown.
        listOf(planId).filter { it > 0 }
    }

    var errorStr: String? = null
    var success = false

    // Use the first exam that returns any topics.
    for (retrievedId in retrievedExamIds) {
        try {
            val selectedTopics = repositoryRef.getSelectedTopics(retrievedId)
            val empty = selectedTopics.topics.isEmpty()
            // This is set for every successful fetch, even an empty one, before the emptiness
            // check.
            progress.intValue = retrievedId
            if (!empty) {
                topicsState.value = selectedTopics.topics
                // Only the first topic of the first subject is preselected. The set is empty if
                // that subject has no topics.
                selectedTopicIds.value = selectedTopics.topics.first().topics.take(1).map { it.id }.toSet()
                success = true
                break
            }
        } catch (error: Exception) {
            // Cancellation is rethrown so that cancelling the coroutine is not reported as a load
            // error.
            if (error is CancellationException) throw error
            errorStr = error.message ?: "Failed to load topics"
        }
    }

    if (!success) {
        // A later empty response does not clear an error recorded from an earlier exam.
        errorMessage.value = errorStr ?: "No quiz topics available for your current plan yet."
    }
    loading.value = false
}
