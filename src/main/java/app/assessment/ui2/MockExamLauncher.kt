/*
 * Tries to start a mock exam from the current selections, reporting success through the callback
 * and failure through shared error and loading state.
 */
package app.assessment.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import kotlin.coroutines.cancellation.CancellationException

/**
 * Starts a mock exam, trying the candidate sizes in turn until one gives an assessment id.
 * If none works, the last error (or a fallback message) is shown.
 */
suspend fun MockExamLauncher(
    repo: BelteDexRepo,
    onAssessmentStarted: (String) -> Unit,
    sizeSettings: MutableIntState,
    attemptSizes: MutableState<List<Int>>,
    questionSettings: MutableIntState,
    timeLimitSettings: MutableState<Int?>,
    subjectSelected: MutableState<String?>,
    randomizedState: MutableState<Boolean>,
    isTimedState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
) {
    var lastError: String? = null
    // Stored attempt sizes come first, then the current size, with repeats and non-positive values
    // dropped; for example [20, 10, 20] plus 0 gives [20, 10].
    for (size in (attemptSizes.value + listOf(sizeSettings.intValue)).distinct().filter { it > 0 }) {
        try {
            val response = repo.startMockExam(
                size = size,
                questionCount = questionSettings.intValue,
                maxTimeMinutes = timeLimitSettings.value,
                subject = subjectSelected.value,
                randomized = randomizedState.value,
                timed = isTimedState.value,
            )
            // A blank id moves on to the next size without recording an error; on success the size
            // is remembered in sizeSettings.
            if (response.assessmentId.isBlank().not()) {
                sizeSettings.intValue = size
                onAssessmentStarted(response.assessmentId)
                loadingState.value = false
                return
            }
        } catch (error: Exception) {
            // Cancellation is rethrown so the coroutine stops rather than trying further sizes.
            if (error is CancellationException) throw error
            lastError = error.message
        }
    }
    // An empty candidate list, or only blank ids, leaves lastError null and shows the fallback
    // text.
    errorMessageState.value = lastError
        ?: "Mock exam not available for your current plan. Try Custom Quiz or wait for content to sync."
    loadingState.value = false
}
