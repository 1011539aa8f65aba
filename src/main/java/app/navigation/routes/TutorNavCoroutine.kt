/*
 * Helpers for tutor navigation coroutines. refreshGoalSteps finds the goal for an exam id and
 * writes a list of distinct positive exam ids into Compose state, falling back to the lone id on
 * failure. syncMonthIndex scrolls the pager to the page for a year and month. collectIndexed sends
 * one flow into a shared channel and closes it when a shared counter reaches zero.
 */
package app.navigation.routes

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import app.stores.AppStores
import java.util.concurrent.atomic.AtomicInteger
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow

suspend fun refreshGoalSteps(
    repo: BelteDexRepo,
    examId: Int,
    examIdState: MutableIntState,
    examSteps: MutableState<List<Int>>,
) {
    try {
        val goals = repo.getGoals()
        // Lookup order is resolvedId, then the goal's own examId, then any child exam.
        val goal = goals.firstOrNull { it.resolvedId == examId }
            ?: goals.firstOrNull { it.examId == examId }
            ?: goals.firstOrNull { g -> g.exams.any { it.examId == examId } }
        // distinct keeps first occurrences and filter drops ids ≤ 0. For example, goal.examId 0,
        // examId 7, children [7,9] and parent 3 give [7,9,3].
        val steps = if (goal != null) {
            val parent = goal.resolveExamId()
            val children = goal.exams.map { it.examId }
            (listOf(goal.examId, examId) + (children + listOf(parent))).distinct().filter { it > 0 }
        } else {
            listOf(examId).filter { it > 0 }
        }
        examSteps.value = steps
        // The first step becomes the current exam. examId is used only when the list is empty.
        examIdState.intValue = examSteps.value.firstOrNull() ?: examId
    } catch (_: Exception) {
        examIdState.intValue = examId
        examSteps.value = if (examId > 0) listOf(examId) else emptyList()
    }
}

suspend fun syncMonthIndex(
    pagerState: x.r_2,
    year: Int,
    yearRange: ja.d_2,
    displayedMonth: u0.a0_2,
) {
    // For example, yearRange.first 2020, year 2022 and b 3 give 2*12+3-1 = 26.
    val idx = (year - yearRange.first) * 12 + displayedMonth.b - 1
    pagerState.scrollToItem(idx)
}

// Collects one flow of the array into the merged channel; the last finisher closes the channel.
private suspend fun collectIndexed(
    flows: Array<Flow<Any?>>,
    index: Int,
    remaining: AtomicInteger,
    merged: ra.e_2<Any?>,
) {
    try {
        flows[index].collect(ta.m_2(merged, index))
    } finally {
        // finally decrements even on failure or cancellation, so the last collector to end closes
        // the channel.
        if (remaining.decrementAndGet() == 0) merged.close(null)
    }
}
