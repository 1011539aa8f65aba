/*
 * Loads study recommendations for a goal and publishes them as one HubSnapshot state flow. load
 * first checks a cache keyed on the snapshot's lastRefresh and lastLoadGoalId, then marks the
 * snapshot as loading. It fetches five repository results concurrently and turns weak topics,
 * today's concepts and due SRS cards into ranked candidates through StudyCardBuilder. It then
 * splits those candidates into a hero card and capped sections. invalidate only zeroes
 * lastRefresh, so the next load skips the cache.
 */
package com.beltedex.shared.store

import app.learn.HubSnapshot
import app.learn.RankedRecommendation
import app.learn.StartPractice
import app.repo.BelteDexRepo
import app.study.StudyCardBuilder
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.model.SrsCard
import com.beltedex.shared.model.TodayConceptsResponse
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.WeakTopic
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the recommendations snapshot.
 *
 * Contract
 * --------
 *  - [snapshot] is a normalized [HubSnapshot] holding the hero card and the
 *    sectioned card lists built from the merged, ranked candidates.
 *  - [load] is safe to call multiple times — for the same goal it
 *    short-circuits within a 5-minute window unless [force] is set.
 *  - Fields that fail to load surface as empty rather than failing the
 *    whole snapshot.
 */
class SmartRecommendationsStore(private val repo: BelteDexRepo) {

    /**
     * The initial value has lastRefresh 0, so the first load can never return early from the cache
     * check.
     */
    private val _snapshot = MutableStateFlow(
        HubSnapshot(
            hero = null,
            highImpactGaps = emptyList<Any>(),
            weakAreas = emptyList<Any>(),
            srsItems = emptyList<Any>(),
            daysUntilExam = -1,
            readinessPct = 0,
            currentScore = 0f,
            targetScore = 0f,
            streakDays = 0,
            todayConcepts = emptyList<Any>(),
            todayCompleted = 0,
            todayTotal = 0,
            srsDueCount = 0,
            mockExamSuggested = false,
            isLoading = false,
            isEmpty = true,
            lastRefresh = 0L,
            error = null,
        )
    )
    val snapshot: StateFlow<HubSnapshot> = _snapshot.asStateFlow()

    /**
     * Holds -1 until the first successful load and is updated only after a full snapshot is
     * published.
     */
    private var lastLoadGoalId: Int = -1
    private val cacheTtlMs = 300_000L // 5 minutes

    /**
     * Previous cards and figures stay visible until the refetch replaces them.
     */
    fun invalidate() {
        // Force the next [load] call to refetch instead of short-circuiting.
        _snapshot.value = _snapshot.value.copy(lastRefresh = 0L)
    }

    /**
     * Example: with lastRefresh 1,000,000 and now 1,200,000, the 200,000 ms gap is under the TTL,
     * so a repeat call for the same goalId returns at once. A different goalId or force = true
     * always refetches.
     */
    suspend fun load(goalId: Int, examId: Int, force: Boolean = false) {
        val current = _snapshot.value
        val now = currentMs()
        if (!force
            && current.lastRefresh > 0
            && lastLoadGoalId == goalId
            && now - current.lastRefresh < cacheTtlMs
        ) return

        // Copies the current snapshot, so the old cards stay on screen while loading, and clears
        // any earlier error.
        _snapshot.value = current.copy(isLoading = true, error = null)

        try {
            // coroutineScope returns only after all five async fetches finish. An exception that
            // escapes a child cancels the siblings and reaches the catch below.
            val bundled = coroutineScope {
                // Example: examId 0 with goalId 7 queries weak topics and readiness for 7. Today's
                // concepts and the brief always use goalId.
                val eid = if (examId <= 0) goalId else examId
                val weakTopicsD = async {
                    runCatching { repo.fetchWeakTopics(eid, 10) }.getOrDefault(emptyList())
                }
                val todayD = async {
                    runCatching { repo.getTodayConcepts(goalId, 8) }.getOrNull()
                }
                val readinessD = async {
                    runCatching { repo.getExamReadiness(eid) }.getOrNull()
                }
                val briefD = async {
                    runCatching { repo.getDailyBrief(goalId) }.getOrNull()
                }
                val srsD = async {
                    runCatching { repo.getSrsDueCards(10) }.getOrDefault(emptyList())
                }
                BundledData(
                    weakTopics = weakTopicsD.await(),
                    todayConcepts = todayD.await(),
                    readiness = readinessD.await(),
                    brief = briefD.await(),
                    srs = srsD.await(),
                )
            }

            val daysUntilExam = bundled.brief?.daysUntilExam ?: -1
            // This fraction feeds the card builders. The percentage shown in the snapshot comes
            // separately from readinessPercent.
            val readinessPercent = bundled.readiness?.readinessFraction ?: 0f

            val candidates = arrayListOf<RankedRecommendation>()
            bundled.weakTopics.forEach {
                candidates += StudyCardBuilder.weakTopicCard(it, examId, readinessPercent, daysUntilExam)
            }
            val todayItems = bundled.todayConcepts?.concepts ?: emptyList()
            todayItems.forEach {
                candidates += StudyCardBuilder.todayCard(it, readinessPercent, daysUntilExam)
            }
            // Review cards receive the current time in seconds, not milliseconds.
            val reviewNows = currentMs() / 1000L
            val reviewCards = bundled.srs.map {
                StudyCardBuilder.reviewCard(it, reviewNows, readinessPercent, daysUntilExam)
            }
            candidates += reviewCards

            // Deduplicating before picking the hero means the hero comes from the merged, sorted
            // list.
            val merged = StudyCardBuilder.dedupeAndSortByKey(candidates)
            val hero = StudyCardBuilder.heroCard(merged, daysUntilExam, readinessPercent, goalId)

            // Keeps at most five practice-action cards and excludes the hero so it is not shown
            // twice. This list fills weakAreas.
            val curveRescue = merged.filter { it.action is StartPractice && it.id != hero?.id }.take(5)
            // A card qualifies with any positive scoreLift or urgency above 0.5. For example,
            // scoreLift 0 with urgency 0.6 is included. This list fills highImpactGaps.
            val studyGuide = merged.filter {
                (it.scoreLift > 0f || it.urgency > 0.5f) && it.id != hero?.id
            }.take(3)
            // Taken from reviewCards in build order rather than from merged, so these cards can
            // also appear in other sections.
            val reviews = reviewCards.take(5)

            // True when the exam is 0 to 21 days away, inclusive, or when no brief loaded. The -1
            // default for a missing brief is caught by the null check.
            val isOffHours = (daysUntilExam in 0..21) || bundled.brief == null
            val streakDays = bundled.brief?.streakDays ?: 0
            // Missing readiness gives -1 here, unlike the 0 in the initial snapshot.
            val readinessPct = bundled.readiness?.readinessPercent ?: -1
            val currentScore = bundled.brief?.currentScore ?: 0f
            val targetScore = bundled.brief?.targetScore ?: 0f
            val todayCompleted = todayItems.count { it.isCompleted }
            // isEmpty is true only when no candidate survives merging and no hero was chosen.
            val allCaughtUp = merged.isEmpty() && hero == null

            _snapshot.value = HubSnapshot(
                hero = hero,
                highImpactGaps = studyGuide,
                weakAreas = curveRescue,
                srsItems = reviews,
                daysUntilExam = daysUntilExam,
                readinessPct = readinessPct,
                currentScore = currentScore,
                targetScore = targetScore,
                streakDays = streakDays,
                todayConcepts = todayItems,
                todayCompleted = todayCompleted,
                todayTotal = todayItems.size,
                srsDueCount = bundled.srs.size,
                mockExamSuggested = isOffHours,
                isLoading = false,
                isEmpty = allCaughtUp,
                lastRefresh = currentMs(),
                error = null,
            )
            lastLoadGoalId = goalId
        } catch (e: Exception) {
            // Re-reads the snapshot, so the last good data is kept and only isLoading and error
            // change.
            _snapshot.value = _snapshot.value.copy(
                isLoading = false,
                error = e.message ?: "Failed to load",
            )
        }
    }

    private fun currentMs(): Long = currentTimeMillis()

    /**
     * Single results are nullable when their fetch fails. List results fall back to empty lists.
     */
    data class BundledData(
        val weakTopics: List<WeakTopic>,
        val todayConcepts: TodayConceptsResponse?,
        val readiness: ExamReadiness?,
        val brief: DailyBrief?,
        val srs: List<SrsCard>,
    )
}
