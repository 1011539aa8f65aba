package com.beltedex.shared.store

import app.repo.ApiException
import com.beltedex.shared.model.ConceptState
import com.beltedex.shared.model.ErrorTagFrequency
import com.beltedex.shared.model.EventSource
import com.beltedex.shared.model.EvidenceEvent
import com.beltedex.shared.model.StudentModel
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AppRepository

/**
 * Each call gets a fresh random id, so building the same event twice gives two distinct ids.
 */
public fun buildEvidenceEvent(
    type: String,
    conceptId: String,
    outcome: String,
    sourceType: String,
    sourceId: String,
    detail: String? = null,
    amount: Long = 0L,
    score: Float? = null,
    note: String? = null,
    metadata: Map<String, String> = emptyMap(),
): EvidenceEvent =
    EvidenceEvent(
        generateEventId(),
        type,
        conceptId,
        detail,
        outcome,
        amount,
        score,
        note,
        source = EventSource(sourceType, sourceId),
        metadata = metadata,
    )

// Random identifier in the version-4 UUID layout.
public fun generateEventId(): String {
    val hex = "0123456789abcdef"
    // One of 8, 9, a or b, so the top two bits of this digit are always 10.
    val variant = "89ab"[Random.nextInt(4)]
    // The result has the 8-4-4-4-12 layout, 36 characters, such as
    // xxxxxxxx-xxxx-4xxx-9xxx-xxxxxxxxxxxx.
    return buildString {
        repeat(8) { append(hex[Random.nextInt(16)]) }
        append('-')
        repeat(4) { append(hex[Random.nextInt(16)]) }
        // The fixed digit 4 opens the third group and marks the version.
        append("-4")
        repeat(3) { append(hex[Random.nextInt(16)]) }
        append('-')
        append(variant)
        repeat(3) { append(hex[Random.nextInt(16)]) }
        append('-')
        repeat(12) { append(hex[Random.nextInt(16)]) }
    }
}

public fun nowIsoApprox(): String = ""

/**
 * Holds the live [StudentModel] in memory and publishes it through [state].
 * Evidence is applied to the local model first and then flushed to [repo]
 * in the background.
 */
class StudentModelStore(private val repo: AppRepository) {
    /** The app's store (AppScreens.studentModelStoreLazy), on a repository that reads the current access token. */
    constructor() : this(AppRepository { com.beltedex.shared.util.TokenRegistry.getAccessToken() })

    /**
     * SupervisorJob keeps one failed flush or load from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _state = MutableStateFlow<StudentModel?>(null)
    val state: StateFlow<StudentModel?> = _state.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** Evidence events applied locally, capped at 50 entries. */
    private val _recentEvents = MutableStateFlow<List<EvidenceEvent>>(emptyList())
    val recentEvents: StateFlow<List<EvidenceEvent>> = _recentEvents.asStateFlow()

    /** Tracks how many events are pending a backend flush. Starts at 0, increments per applyEvidence call, decrements as each flush completes. */
    private val _pendingEventCount = MutableStateFlow(0)
    val pendingEventCount: StateFlow<Int> = _pendingEventCount.asStateFlow()

    private var currentGoalId: Int? = null

    /** Fires when the backend turns a load away as unauthorised (401); AppNavigation then opens login. */
    private val _sessionExpired = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sessionExpired: SharedFlow<Unit> = _sessionExpired.asSharedFlow()

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    /** Load the model for [goalId] and remember it as the current goal. */
    suspend fun load(goalId: Int) {
        // The goal is remembered before the fetch, so refresh can retry this goal even if the load
        // fails.
        currentGoalId = goalId
        _isLoading.value = true
        try {
            _state.value = repo.getStudentModel(goalId)
        } catch (e: Exception) {
            // On failure the previously published model stays in state.
            println("StudentModelStore.load failed: ${e.message}")
            if ((e as? ApiException)?.statusCode == 401) _sessionExpired.tryEmit(Unit)
        } finally {
            _isLoading.value = false
        }
    }

    /** Launch the suspend [load] from a non-suspend caller. */
    fun loadAsync(goalId: Int) {
        scope.launch { load(goalId) }
    }

    /** Reload the model for the current goal, if one is known. */
    suspend fun refresh() {
        // The last goal passed to load takes precedence over the goal of the published model.
        val goalId = currentGoalId ?: _state.value?.goalId ?: return
        load(goalId)
    }

    // ── Evidence application ─────────────────────────────────────────────────

    /** Apply an [EvidenceEvent] immediately to the in-memory model.
     *
     * The local update happens before the backend round-trip; the event is
     * then flushed to the server in the background.
     */
    fun applyEvidence(event: EvidenceEvent) {
        // With no model loaded, the event changes nothing locally but is still recorded, counted
        // and flushed.
        _state.update { model -> model?.let { applyEventLocally(it, event) } }
        // takeLast keeps the newest 50. Once 50 entries are held, the oldest is dropped.
        _recentEvents.update { (it + listOf(event)).takeLast(50) }
        _pendingEventCount.update { it + 1 }
        // Async flush — fire and forget.
        scope.launch { flushEvent(event) }
    }

    // ── Forecast + gap queries (read from in-memory model, no extra HTTP) ────

    /** Concepts below their required theta, ranked by marks-at-stake descending. */
    fun gapAnalysis(limit: Int = 10): List<ConceptState> {
        // A negative limit makes take throw.
        val model = _state.value ?: return emptyList()
        return model.conceptStates.values
            .filter { it.theta < it.requiredTheta }
            .sortedByDescending { it.marksAtStake }
            .take(limit)
    }

    /**
     * Pick the single best concept to drill for rank-flip pressure.
     *
     * Excludes concepts in the first [limit] entries of dailyCalsaLiaHistory.
     * Among remaining concepts below their required theta, returns the one with
     * the highest (marksAtStake × sigma) score.
     */
    fun weakestConceptForCalsaLia(limit: Int = 3): ConceptState? {
        val model = _state.value ?: return null
        // Concept ids from the first limit entries of dailyCalsaLiaHistory are skipped. A negative
        // limit makes take throw.
        val excluded = model.dailyCalsaLiaHistory
            .take(limit)
            .map { it.conceptId }
            .toSet()
        return model.conceptStates.values
            .asSequence()
            .filter { it.conceptId !in excluded }
            .filter { it.theta < it.requiredTheta }
            .maxByOrNull { (it.marksAtStake.takeIf { m -> m > 0 } ?: 0.1f) * it.sigma }
    }

    /** Ask the server for a full recompute and publish the returned model. */
    suspend fun forceRecompute() {
        val goalId = currentGoalId ?: _state.value?.goalId ?: return
        try {
            _isLoading.value = true
            _state.value = repo.recomputeStudentModel(goalId)
        } catch (e: Exception) {
            println("StudentModelStore.forceRecompute failed: ${e.message}")
        } finally {
            _isLoading.value = false
        }
    }

    /** Cancel the store's scope, including pending flushes. */
    fun destroy() {
        // Evidence applied after this is still applied locally and counted, but its flush never
        // runs.
        scope.cancel()
    }

    // ── Local evidence application ───────────────────────────────────────────

    /**
     * Apply one evidence event to the local model.
     *
     * Simple posterior update:
     *   - CORRECT  →  theta += 0.05, increment correctCount
     *   - otherwise →  theta -= 0.03
     *   - sigma shrinks by 0.02 and attempts grows by 1 either way.
     *   - Error tag note: if errorTag is known, increment its frequency.
     */
    private fun applyEventLocally(model: StudentModel, event: EvidenceEvent): StudentModel {
        val cs = model.conceptStates
        val conceptId = event.conceptId
        val existing = cs[conceptId]
        val isCorrect = event.outcome == "CORRECT"
        val thetaDelta = if (isCorrect) 0.05f else -0.03f

        val updatedConcept: ConceptState
        // An unseen concept gets a placeholder. Its theta is 0.05 or -0.03 and its requiredTheta
        // is 1.0, so it counts as a gap. Its error tag is not recorded.
        if (existing != null) {
            val newCCount = if (isCorrect) existing.correctCount + 1 else existing.correctCount
            // Null and "UNKNOWN" tags leave errorPatterns untouched. A known tag's count rises by
            // 1, and a new tag starts at 1.
            val newErrors = if (event.errorTag != null && event.errorTag != "UNKNOWN") {
                val list = existing.errorPatterns.toMutableList()
                val idx = list.indexOfFirst { it.tag == event.errorTag }
                if (idx >= 0) list[idx] = list[idx].let { it.copy(count = it.count + 1, lastSeenAt = event.seenAt) }
                else list.add(ErrorTagFrequency(event.errorTag, 1, event.seenAt))
                list
            } else existing.errorPatterns
            // Theta stays in [-3, 3] and sigma in [0.05, 2]. For example, theta 2.98 after a
            // correct answer becomes 3.0, and sigma 0.06 becomes 0.05.
            updatedConcept = existing.copy(
                theta = (existing.theta + thetaDelta).coerceIn(-3f, 3f),
                sigma = (existing.sigma - 0.02f).coerceIn(0.05f, 2f),
                lastSeenAt = event.seenAt ?: existing.lastSeenAt,
                correctCount = newCCount,
                attempts = existing.attempts + 1,
                errorPatterns = newErrors,
            )
        } else {
            // Unknown concept — create a minimal placeholder.
            updatedConcept = ConceptState(
                conceptId = conceptId,
                conceptName = conceptId,
                subject = null,
                theta = thetaDelta,
                sigma = 0.98f,
                lastSeenAt = event.seenAt,
                forgettingDecay = 0f,
                errorPatterns = emptyList(),
                averageTimePerQuestionMs = 0L,
                difficultyCeiling = 0f,
                marksAtStake = 0f,
                requiredTheta = 1.0f,
                masteryStatus = "NOT_STARTED",
                attempts = 1,
                correctCount = if (isCorrect) 1 else 0,
            )
        }

        // Each local event bumps modelVersion, while lastUpdatedAt keeps the server's value.
        return model.copy(
            conceptStates = cs + (conceptId to updatedConcept),
            modelVersion = model.modelVersion + 1,
            lastUpdatedAt = model.lastUpdatedAt,
        )
    }

    private suspend fun flushEvent(event: EvidenceEvent) {
        try {
            val result = repo.ingestEvidence(listOf(event))
            // The count drops on success and on failure alike, so it tracks flushes still in
            // flight rather than unsent events. The clamp keeps it from going below 0.
            _pendingEventCount.update { (it - 1).coerceAtLeast(0) }
            // If the server signals a full recompute, fetch the fresh model.
            if (result.shouldRefreshModel) refresh()
        } catch (e: Exception) {
            // The event is not retried; the local model keeps the optimistic update.
            println("StudentModelStore.flushEvent failed (${e.message}); will not retry until next app open")
            _pendingEventCount.update { (it - 1).coerceAtLeast(0) }
        }
    }
}
