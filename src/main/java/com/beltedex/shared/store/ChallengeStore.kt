/*
 * Loads the daily and weekly challenge for a goal from the repository on a background scope. It
 * exposes both challenges, plus a loading flag, as read-only state flows for observers.
 */
package com.beltedex.shared.store

import repo.AppRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChallengeStore(private val repo: AppRepository) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later load calls still
     * run until destroy cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _today = MutableStateFlow<DailyChallenge?>(null)
    val today: StateFlow<DailyChallenge?> = _today

    private val _week = MutableStateFlow<WeeklyChallenge?>(null)
    val week: StateFlow<WeeklyChallenge?> = _week

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    fun destroy() = scope.cancel()

    fun load(goalId: Int) {
        scope.launch {
            _isLoading.value = true
            // Each fetch has its own try, so a failed daily fetch still lets the weekly one run.
            // On failure the flow keeps its previous value.
            try { _today.value = repo.getTodayChallenge(goalId) }
            catch (e: Exception) { println("ChallengeStore.today failed: ${e.message}") }
            try { _week.value = repo.getWeekChallenge(goalId) }
            catch (e: Exception) { println("ChallengeStore.week failed: ${e.message}") }
            _isLoading.value = false
        }
    }
}
