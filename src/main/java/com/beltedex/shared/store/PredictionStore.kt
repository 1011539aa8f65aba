/*
 * Holds one goal's score projection, its score gaps and a loading flag as state flows, filled from
 * the repo on a background scope. A refresh starts when loadAsync is called or when the student
 * model's version changes. Each refresh takes a sequence number under a mutex so that only the
 * newest one writes its result, and a counter keeps isLoading true until all running refreshes
 * end. rebaseFromAssessment stores the projection it gets, while runWhatIf returns one without
 * storing it. Fetch failures are printed and return null or keep the old value.
 */
package com.beltedex.shared.store

import com.beltedex.shared.model.RebaseResult
import com.beltedex.shared.model.ScoreGap
import com.beltedex.shared.model.ScoreProjection
import app.repo.BelteDexRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PredictionStore(
    private val repo: BelteDexRepo,
    private val studentModel: StudentModelStore
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var currentGoalId: Int? = null
    private val refreshLock = Mutex()
    private var refreshSeq = 0
    private var activeRefreshes = 0

    private val _projection = MutableStateFlow<ScoreProjection?>(null)
    val projection: StateFlow<ScoreProjection?> = _projection.asStateFlow()

    private val _gaps = MutableStateFlow<List<ScoreGap>>(emptyList())
    val gaps: StateFlow<List<ScoreGap>> = _gaps.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        // Refresh the projection whenever the student model version changes.
        scope.launch {
            // The first model value always passes, and after that only a changed modelVersion
            // triggers a refresh.
            studentModel.state
                .distinctUntilChangedBy { it?.modelVersion }
                .collect { model ->
                    val goalId = model?.goalId ?: currentGoalId ?: return@collect
                    refresh(goalId)
                }
        }
    }

    fun destroy() {
        scope.cancel()
    }

    fun loadAsync(goalId: Int) {
        // Set here as well as in refresh, so the goal is recorded even before the launched
        // coroutine runs.
        currentGoalId = goalId
        scope.launch { refresh(goalId) }
    }

    fun loadGapsAsync(goalId: Int, topN: Int = 10) {
        scope.launch {
            try {
                // A failure leaves the previous list in place.
                _gaps.value = repo.fetchScoreGaps(goalId = goalId, topN = topN)
            } catch (e: Exception) {
                println("PredictionStore.loadGaps failed: ${e.message}")
            }
        }
    }

    suspend fun rebaseFromAssessment(goalId: Int): RebaseResult? {
        return try {
            val result = repo.rebaseScoreProjection(goalId)
            _projection.value = result.new
            result
        } catch (e: Exception) {
            println("PredictionStore.rebaseFromAssessment failed: ${e.message}")
            null
        }
    }

    /**
     * The goal is recorded before fetching so runWhatIf uses it. A failed fetch keeps the last
     * projection, and isLoading clears when the last running refresh finishes.
     */
    suspend fun refresh(goalId: Int) {
        val seq = refreshLock.withLock {
            currentGoalId = goalId
            activeRefreshes++
            _isLoading.value = true
            // If refresh A gets 1 and B gets 2, but A's fetch ends last, then 1 != 2, so A's
            // result is dropped.
            ++refreshSeq
        }
        try {
            val result = repo.getScoreProjection(goalId)
            refreshLock.withLock { if (seq == refreshSeq) _projection.value = result }
        } catch (e: Exception) {
            println("PredictionStore.refresh failed: ${e.message}")
        } finally {
            // Lets the decrement run even after cancellation; without it, isLoading could stay
            // true.
            withContext(NonCancellable) {
                refreshLock.withLock { if (--activeRefreshes == 0) _isLoading.value = false }
            }
        }
    }

    suspend fun runWhatIf(selectedExercises: List<String>): ScoreProjection? {
        // Returns null until some goal has been loaded.
        val goalId = currentGoalId ?: return null
        return try {
            repo.fetchScoreProjection(goalId, selectedExercises)
        } catch (e: Exception) {
            println("PredictionStore.runWhatIf failed: ${e.message}")
            null
        }
    }
}
