/*
 * Holds the dashboard screen's state in StateFlows that a UI observes and fills them from the
 * repository. A load sets Loading, fetches the dashboard, picks a primary goal, may fetch that
 * goal's weekly plan, and then publishes Success or Error. Refresh wraps a load and keeps the
 * refreshing flag raised until that load's job ends. Session creation is a separate suspend call
 * that checks an entitlement before creating the session and fetching its voice config. Loads run
 * in one main-dispatcher scope, and once destroy cancels it, loadDashboard and refresh no longer
 * run their bodies.
 */
package com.beltedex.shared.store

import app.repo.BelteDexRepo
import com.beltedex.shared.model.Achievement
import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.model.StudyStreak
import com.beltedex.shared.model.WeeklyPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Dashboard state manager.
 *
 * ## Overview
 * Owns the lifecycle of the Dashboard screen: loading, refreshing, state management.
 * Uses StateFlow for reactive state observation.
 */
class DashboardStore(private val repo: BelteDexRepo) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Most recently started dashboard load
    private var loadJob: Job? = null

    // ══════════════════════════════════════════════════════════════════════════
    // STATE
    // ══════════════════════════════════════════════════════════════════════════

    sealed interface UiState {
        data object Loading : UiState
        data class Success(
            val userName: String,
            val streak: StudyStreak,
            val goals: List<Goal>,
            val recommendations: List<Recommendation>,
            val recentSessions: List<RecentSession>,
            val weeklyPlan: WeeklyPlan?,
            val achievements: List<Achievement>
        ) : UiState
        data class Error(val message: String) : UiState
    }

    /**
     * Starts as Loading, so observers see a loading state before the first load publishes
     * anything.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    // Active goal, or the first goal when none is active
    private val _activeGoal = MutableStateFlow<Goal?>(null)
    val activeGoal: StateFlow<Goal?> = _activeGoal.asStateFlow()

    // ══════════════════════════════════════════════════════════════════════════
    // ACTIONS
    // ══════════════════════════════════════════════════════════════════════════

    fun loadDashboard() {
        // The job is stored so that refresh can wait for this load, and because launch returns at
        // once, loadJob is already set when refresh reads it.
        loadJob = scope.launch {
            _uiState.value = UiState.Loading

            try {
                val dashboard = repo.getDashboard()
                // For example, goals with statuses paused, active, active give the first active
                // goal, a list with no active goal gives its first goal, and an empty list gives
                // null.
                val primaryGoal = dashboard.goals.find { it.status == "active" } ?: dashboard.goals.firstOrNull()
                _activeGoal.value = primaryGoal

                // Fetch weekly plan if there's an active goal
                val plan = primaryGoal?.let { goal ->
                    goal.planId?.let { planId ->
                        try { repo.fetchWeeklyPlan(planId) } catch (e: Exception) { null }
                    }
                }

                // A failed weekly-plan fetch is caught above and leaves weeklyPlan null, so the
                // dashboard still reaches Success, and weeklyPlan is also null when there is no
                // primary goal or it has no planId.
                _uiState.value = UiState.Success(
                    userName = dashboard.userName,
                    streak = dashboard.streak,
                    goals = dashboard.goals,
                    recommendations = dashboard.recommendations,
                    recentSessions = dashboard.recentSessions,
                    weeklyPlan = plan,
                    achievements = emptyList()
                )
            } catch (e: Exception) {
                // A null exception message falls back to the fixed text.
                _uiState.value = UiState.Error(e.message ?: "Failed to load dashboard")
            }
        }
    }

    fun refresh() {
        scope.launch {
            _isRefreshing.value = true
            // Refresh by re-fetching, the UI will update via state
            loadDashboard()
            // Waits for the load just started, so isRefreshing drops only after uiState holds
            // Success or Error.
            loadJob?.join()
            _isRefreshing.value = false
        }
    }

    /**
     * Creates a voice learning session for a concept node.
     *
     * Checks the "voice_teaching" entitlement first and throws
     * [EntitlementDeniedException] when it is not allowed.
     */
    suspend fun createSession(nodeId: Int, subject: String? = null): SessionStartInfo {
        // Check entitlement before creating the session
        val entitlement = repo.checkEntitlement(featureCode = "voice_teaching")
        // A denied check stops before any session is created, and a null decisionReason becomes an
        // empty reason.
        if (!entitlement.allowed) {
            throw EntitlementDeniedException(
                message = "No active subscription or credits exhausted. Please subscribe to continue learning.",
                reason = entitlement.decisionReason ?: ""
            )
        }

        val result = repo.createSession(goalId = nodeId, conceptId = subject)

        // Fetch the voice config for the new session
        val voiceConfig = repo.getVoiceConfig(result.sessionId)

        return SessionStartInfo(
            sessionId = result.sessionId,
            wsUrl = voiceConfig.wsUrl,
            token = voiceConfig.token,
            conceptName = result.conceptName,
            subject = result.subject
        )
    }

    fun destroy() {
        // Cancels every load or refresh still running in scope, while createSession runs in its
        // caller's coroutine and is not affected.
        scope.cancel()
    }
}
