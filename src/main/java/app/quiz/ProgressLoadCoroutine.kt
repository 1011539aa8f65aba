/*
 * Suspend helpers that do slow work and report it only by writing the MutableState objects they
 * are given: a six-second slow-grading watch, a progress-tree load and a display-name save.
 */
package app.quiz

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.progress2.ProgressTreeUiState
import app.session.SessionManager
import com.beltedex.shared.model.GradeResult
import kotlinx.coroutines.delay

/** Shows the slow-grading notice if no result has arrived six seconds after grading started. */
suspend fun watchForSlowGrading(
    slowNotice: MutableState<Boolean>,
    isGrading: MutableState<Boolean>,
    gradeResult: MutableState<GradeResult?>
) {
    // Cleared first, so an earlier notice does not linger even when this call returns straight
    // away because grading is not running.
    slowNotice.value = false
    if (!isGrading.value) {
        return
    }
    delay(6000L)
    if (gradeResult.value == null) {
        slowNotice.value = true
    }
}

suspend fun loadProgressTree(state: MutableState<ProgressTreeUiState>) {
    state.value = state.value.copy(
        loading = true,
        error = null,
        noGoal = false
    )
    // Every branch clears loading, and an exception without a message falls back to the fixed
    // text.
    state.value = try {
        val progressTreeResponse = ApiClient.repository.getProgressTree()
        if (progressTreeResponse.noGoal) {
            state.value.copy(
                loading = false,
                noGoal = true
            )
        } else {
            state.value.copy(
                loading = false,
                tree = progressTreeResponse
            )
        }
    } catch (exception: Exception) {
        state.value.copy(
            loading = false,
            error = exception.message ?: "Could not load your progress."
        )
    }
}

suspend fun saveDisplayName(
    nameInput: MutableState<String>,
    isSaving: MutableState<Boolean>,
    showEditor: MutableState<Boolean>
) {
    // The trimmed name is sent. ApiClient.displayName and the session update only when saved is
    // true, but the saving and editor flags clear either way once the call returns.
    val saved = ApiClient.repository.updateDisplayName(nameInput.value.trim())
    if (saved) {
        val stringValue = nameInput.value.trim()
        ApiClient.displayName = stringValue
        SessionManager.saveSessionOptionalRefresh(
            ApiClient.authToken,
            nameInput.value.trim()
        )
    }
    isSaving.value = false
    showEditor.value = false
}
