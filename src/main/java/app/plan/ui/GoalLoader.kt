/*
 * Picks a goal from the repository's goal list and fills the plan tab's states for it in two
 * stages. While the loading flag is set, it stores the chosen goal, gathers that goal's exam ids
 * and waits for ProjectionLoader to finish with them. After the flag is cleared, it starts
 * separate coroutines on the caller's scope for the daily brief and the score projection. A failed
 * goal fetch gives an empty list, a failed brief gives a default DailyBrief, and a failed
 * projection gives null.
 */
package app.plan.ui

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.repository.SubjectReadiness
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Implements suspend (CoroutineScope) -> Unit, so an instance can be passed directly wherever a
 * suspending block taking a scope is expected.
 */
class GoalLoader(
    private val initialGoalId: Int,
    private val repository: BelteDexRepo,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
    private val loadingState: MutableState<Boolean>,
    private val selectedGoalState: MutableState<Goal?>,
    private val sessionState: MutableState<List<SubjectReadiness>>,
    private val streakState: MutableState<List<Any>>,
    private val briefState: MutableState<DailyBrief>,
    private val projectionState: MutableState<ScoreProjection?>
) : suspend (CoroutineScope) -> Unit {
    /** The goal's plan tab loads when it is first shown and again when its reload key changes. */
    override suspend fun invoke(scope: CoroutineScope) = load(scope)

    suspend fun load(scope: CoroutineScope) {
        loadingState.value = true
        var resolvedGoalId = initialGoalId
        try {
            val goals = runCatching { repository.getGoals() }.getOrDefault(emptyList())
            // A positive id that matches no goal falls back to the first goal. An empty list gives
            // null and a resolved id of 0, which skips every later load.
            val selectedGoal = if (initialGoalId > 0) {
                goals.firstOrNull { it.resolvedId == initialGoalId } ?: goals.firstOrNull()
            } else {
                goals.firstOrNull()
            }
            selectedGoalState.value = selectedGoal
            resolvedGoalId = selectedGoal?.resolvedId ?: 0

            // Example: resolveExamId() of 5, exams with ids 5 and 7, and examId 0 yield 5, 5, 7,
            // which distinct reduces to 5, 7; any id of 0 or below is dropped.
            val assessmentExamIds = selectedGoal?.let { goal ->
                buildList {
                    // The goal's resolved exam id followed by each of its listed exams.
                    if (goal.exams.isNotEmpty()) {
                        add(goal.resolveExamId())
                        addAll(goal.exams.map { it.examId })
                    }
                    // The goal's own exam id, when set.
                    if (goal.examId > 0) add(goal.examId)
                }.distinct().filter { it > 0 }
            } ?: emptyList()
            if (resolvedGoalId > 0) {
                // coroutineScope returns only after every coroutine started in it completes, so
                // the loading flag stays set until ProjectionLoader's work is done.
                coroutineScope {
                    ProjectionLoader(assessmentExamIds, repository, sessionState, streakState).invoke(this)
                }
            }
        } finally {
            // Runs even when the goal or projection step throws, so the loading flag is never left
            // set.
            loadingState.value = false
        }

        // Brief and projection load independently once the loading flag is cleared;
        // each card updates as its data arrives.
        if (resolvedGoalId > 0) {
            // Launched on the caller's scope, so load returns without waiting and both cards fill
            // concurrently; neither launch is reached if the try block threw.
            scope.launch {
                briefState.value = runCatching { repository.getDailyBrief(resolvedGoalId) }.getOrDefault(
                    DailyBrief()
                )
            }
            scope.launch {
                projectionState.value = runCatching { repository.getScoreProjection(resolvedGoalId) }.getOrNull()
            }
        }
    }
}
