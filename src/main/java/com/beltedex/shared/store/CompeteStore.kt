package com.beltedex.shared.store

import com.beltedex.shared.repository.CompetitionEnterResult
import com.beltedex.shared.repository.CompetitionItem
import com.beltedex.shared.repository.LeaderboardStanding
import com.beltedex.shared.repository.PublicLeaderboard
import app.repo.BelteDexRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Shared Compete-tab state: the public leaderboard per ranked exam
 * plus enrollable rank competitions.
 */
class CompeteStore(private val repo: BelteDexRepo) {

    /** A ranked leaderboard tab: exam code, display name and tab label. */
    data class RankedExam(val code: String, val name: String, val tab: String)

    companion object {
        val RANKED_EXAMS = listOf(
            RankedExam("neet-ug", "NEET", "NEET"),
            RankedExam("jee-main", "JEE Main", "JEE Main"),
            RankedExam("jee-advanced", "JEE Advanced", "JEE Advanced"),
        )
    }

    /**
     * With SupervisorJob, one failing child coroutine doesn't cancel the others or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _examCode = MutableStateFlow(RANKED_EXAMS.first().code)
    val examCode: StateFlow<String> = _examCode.asStateFlow()

    private val _competitions = MutableStateFlow<List<CompetitionItem>>(emptyList())
    val competitions: StateFlow<List<CompetitionItem>> = _competitions.asStateFlow()

    private val _board = MutableStateFlow<PublicLeaderboard?>(null)
    val board: StateFlow<PublicLeaderboard?> = _board.asStateFlow()

    private val _standing = MutableStateFlow<LeaderboardStanding?>(null)
    val standing: StateFlow<LeaderboardStanding?> = _standing.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** True when every section's fetch threw in the latest load. Cleared at the start of each load. */
    private val _loadFailed = MutableStateFlow(false)
    val loadFailed: StateFlow<Boolean> = _loadFailed.asStateFlow()

    /** Competition currently being entered. */
    private val _enteringId = MutableStateFlow<String?>(null)
    val enteringId: StateFlow<String?> = _enteringId.asStateFlow()

    /** Last enroll result per competition. */
    private val _enterResults =
        MutableStateFlow<Map<String, CompetitionEnterResult>>(emptyMap())
    val enterResults: StateFlow<Map<String, CompetitionEnterResult>> = _enterResults.asStateFlow()

    /** Set once any section of a load succeeds. */
    private var loadedOnce = false

    /** Monotonic token stamping each load round. A late-resolving older exam's failed
     *  `standing` must not clear the current board's standing. */
    private var loadGen = 0

    /**
     * Work launched after this never runs, so the store can't be reused.
     */
    fun destroy() {
        scope.cancel()
    }

    /** Enroll in a competition and record the result; on success the competitions
     *  list is re-fetched. Ignored while another enroll is in flight. */
    fun enter(competitionId: String) {
        // Only one enroll runs at a time; a second call during it is dropped, not queued.
        if (_enteringId.value != null) return
        _enteringId.value = competitionId
        scope.launch {
            val result = repo.enterCompetition(competitionId)
            // A new map is assigned so the StateFlow emits; a later result for the same id
            // replaces the earlier one.
            _enterResults.value = _enterResults.value + (competitionId to result)
            if (result.ok) {
                try {
                    _competitions.value = repo.getCompetitions()
                } catch (e: Exception) {
                    println("CompeteStore.refresh failed: ${e.message}")
                }
            }
            // Cleared only after the refresh, so the entering state lasts until the list is
            // updated.
            _enteringId.value = null
        }
    }

    /** Fetch competitions + the selected exam's board/standing concurrently. Each call
     *  catches its own failure so one failing fetch doesn't blank the others; loadGen
     *  keeps a superseded load from writing a stale board or standing. */
    fun load() {
        // The exam code is read at call time, so this round fetches for the exam that was selected
        // when load() was called.
        val code = _examCode.value
        // The generation is taken before launching, so any load() call made after this one makes
        // this round stale.
        val gen = ++loadGen
        scope.launch {
            _isLoading.value = true
            _loadFailed.value = false
            val results = listOf(
                async {
                    try {
                        // Competitions don't depend on the exam code, so they are written without
                        // the generation check.
                        _competitions.value = repo.getCompetitions()
                        true
                    } catch (e: Exception) {
                        println("CompeteStore.competitions failed: ${e.message}")
                        false
                    }
                },
                async {
                    try {
                        val b = repo.getLeaderboard(code)
                        if (gen == loadGen) _board.value = b
                        true
                    } catch (e: Exception) {
                        println("CompeteStore.board failed: ${e.message}")
                        // Clearing the board on failure keeps the previous exam's board from
                        // showing under a newly selected tab.
                        if (gen == loadGen) _board.value = null
                        false
                    }
                },
                async {
                    try {
                        val s = repo.getLeaderboardStanding(code)
                        if (gen == loadGen) _standing.value = s
                        true
                    } catch (e: Exception) {
                        println("CompeteStore.standing failed: ${e.message}")
                        if (gen == loadGen) _standing.value = null
                        false
                    }
                },
            ).awaitAll()
            // A superseded load leaves isLoading, loadFailed and loadedOnce alone, because the
            // newer load owns those flags and resets them when it finishes.
            if (gen != loadGen) return@launch
            // For results [false, true, false], loadedOnce becomes true and loadFailed stays
            // false.
            if (results.any { it }) loadedOnce = true
            // The load counts as failed only when every fetch failed.
            _loadFailed.value = results.none { it }
            _isLoading.value = false
        }
    }

    /** Load unless a load is in flight; what loaded before stays shown until the new round lands. */
    fun loadIfNeeded() {
        if (!_isLoading.value) load()
    }

    /** Switch the selected exam and reload; does nothing if it's already selected. */
    fun selectExam(code: String) {
        if (_examCode.value == code) return
        _examCode.value = code
        load()
    }
}
