/*
 * Suspend helpers that each run one or two repository calls and write the outcome into Compose
 * MutableState holders supplied by the caller, so a screen can launch them from a coroutine and
 * recompose on the writes. Most catch any Exception and either turn it into an error message or
 * leave the target unset, then write the loading flag last so it changes once the work has ended.
 * The plan and schedule helpers hand their states straight to UiHelpers, and replanAndLoadSchedule
 * waits for its replan call before reading the schedule.
 */
package app.doubts.ui

import androidx.compose.runtime.MutableState
import app.assessment.ui.UiHelpers
import app.navigation.routes.OnboardingFlow
import app.practice.ui.AssignmentUiHelpers
import app.repo.BelteDexRepo
import app.ui.compose2.ScreenComposables
import com.beltedex.shared.model.LibraryAskRequest
import com.beltedex.shared.repository.PracticeSession
import com.beltedex.shared.repository.PracticeSummary
import kotlinx.coroutines.coroutineScope

internal suspend fun askLibraryQuestion(
    repository: BelteDexRepo,
    queryState: MutableState<String?>,
    answerState: MutableState<String?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        // A null query fails the cast inside the try, so it ends in the error path; a successful
        // answer does not clear an earlier error.
        val response = repository.askLibrary(LibraryAskRequest(question = (queryState.value as String).trim()))
        answerState.value = response.answer
    } catch (e: Exception) {
        errorState.value = e.message ?: "Couldn't answer that. Please try again."
    } finally {
        loadingState.value = false
    }
}

internal suspend fun loadNotifications(
    repository: BelteDexRepo,
    listState: MutableState<List<Any>?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        listState.value = repository.getNotifications()
        // Clearing the error on success stops a message from an earlier failed load staying beside
        // fresh data.
        errorState.value = (null as String?)
    } catch (e: Exception) {
        errorState.value = (e.message ?: "Failed to load notifications")
    } finally {
        ScreenComposables.writeBoolean(loadingState, false)
    }
}

internal suspend fun loadActivePlanState(
    repository: BelteDexRepo,
    queryState: MutableState<String?>,
    planState: MutableState<Any?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    UiHelpers.loadActivePlan(repository, queryState, planState, errorState, loadingState)
}

internal suspend fun replanAndLoadSchedule(
    repository: BelteDexRepo,
    queryState: MutableState<String?>,
    scheduleState: MutableState<Any?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    // With no query no replan is sent; an exception from replan is not caught here and stops the
    // schedule load.
    queryState.value?.let { repository.replan(it) }
    UiHelpers.loadScheduleDetail(repository, queryState, scheduleState, errorState, loadingState)
}

internal suspend fun loadPracticeSummary(
    repository: BelteDexRepo,
    summaryState: MutableState<PracticeSummary?>,
    sessionState: MutableState<PracticeSession?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        // A null session makes the !! throw inside the try, so the summary stays unset.
        summaryState.value = repository.getPracticeSummary(sessionState.value!!.sessionId)
    } catch (e: Exception) {
        // A failed load leaves the summary unset; the summary view is shown either way.
    }
    loadingState.value = true
}

internal suspend fun quitAndLoadPracticeSummary(
    repository: BelteDexRepo,
    summaryState: MutableState<PracticeSummary?>,
    sessionState: MutableState<PracticeSession?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        // Quit and load share one try, so a failed quit also skips the summary load.
        sessionState.value?.let { repository.quitPractice(it.sessionId) }
        summaryState.value = repository.getPracticeSummary(sessionState.value!!.sessionId)
    } catch (e: Exception) {
        // A failed quit or load leaves the summary unset; the summary view is shown either way.
    }
    loadingState.value = true
}

internal suspend fun startOnboardingFlow(
    repository: BelteDexRepo,
    queryState: MutableState<String?>,
    answerState: MutableState<String?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        // OnboardingFlow runs as the block of a child scope whose failures are all swallowed,
        // cancellation included, since CancellationException is an Exception.
        coroutineScope(OnboardingFlow(repository, queryState, answerState, errorState, null))
    } catch (e: Exception) {
    }
    loadingState.value = false
}

internal suspend fun loadAssignments(
    repository: BelteDexRepo,
    listState: MutableState<List<Any>?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) {
    try {
        listState.value = repository.getStudentAssignments()
        errorState.value = (null as String?)
    } catch (e: Exception) {
        errorState.value = (e.message ?: "Failed to load assignments")
    } finally {
        // Called in finally, so the flag is written after both success and failure, as in
        // loadNotifications.
        AssignmentUiHelpers.setFlag(loadingState, false)
    }
}
