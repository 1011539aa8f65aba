package app.plan.ui

import androidx.compose.runtime.MutableState
import app.assessment.ui.loadPlanAndScope
import app.repo.BelteDexRepo
import kotlinx.coroutines.CoroutineScope

// Loads the plan from the repository into the given states.
internal suspend fun CoroutineScope.planLoadPlanGoal(
    repo: BelteDexRepo,
    raceDate: MutableState<String?>, goalExams: MutableState<List<String>>, activeSessions: MutableState<List<String>>,
    dailyMinutes: MutableState<Int>, todaySchedule: MutableState<List<DayScheduleItem>>,
    rebuildState: MutableState<String>, isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>, weekSchedule: MutableState<List<DaySchedule>>,
) {
    // The arguments are positional, and goalExams and activeSessions share a type, so swapping
    // them would still compile. Keep this order matched to loadPlanAndScope.
    loadPlanAndScope(
        repo, raceDate, goalExams, activeSessions, dailyMinutes, todaySchedule,
        rebuildState, isLoading, errorMessage, weekSchedule,
    )
}
