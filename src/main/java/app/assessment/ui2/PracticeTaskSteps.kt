package app.assessment.ui2

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.navigation.routes.SuspendActionTask
import app.repo.BelteDexRepo
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.repository.PracticeQuestion
import com.beltedex.shared.repository.PracticeSession
import model.ActionTarget

/** The steps that PracticeTask's click handlers launch. */

/** Exports the session review; SuspendActionTask.exportSessionReview under the name PracticeTask calls. */
suspend fun submitSessionReview(
    repo: BelteDexRepo, sessionId: String, payload: SessionReviewPayload, context: Context,
    snackbar: SnackbarHostState, submitting: MutableState<Boolean>,
) = SuspendActionTask.exportSessionReview(repo, sessionId, payload, context, snackbar, submitting)

/** Creates a challenge from the sprint [sprintId] and hands its id on; a failure's message goes to [result]. */
suspend fun submitRequest(
    repo: BelteDexRepo, sprintId: String, onResult: (String) -> Unit,
    result: MutableState<String?>, busy: MutableState<Boolean>,
) {
    try {
        val created = repo.createChallenge(sprintId)
        result.value = null
        onResult(created.challengeId)
    } catch (e: Exception) {
        result.value = e.message ?: "Couldn't create the challenge. Please try again."
    } finally {
        busy.value = false
    }
}

/** Files [question] as answered and fetches question [number] of the session's concept. */
suspend fun loadNextQuestion(
    repo: BelteDexRepo, question: PracticeQuestion, number: Int, session: MutableState<PracticeSession?>,
    answered: MutableState<List<PracticeQuestion>>, questionIndex: MutableIntState,
) {
    val current = session.value ?: return
    val next = repo.fetchNextQuestion(current.conceptId)
    answered.value = answered.value + question
    val nextQuestion = next.nextQuestion ?: return
    session.value = current.copy(question = nextQuestion, questionsAnswered = number - 1)
    questionIndex.intValue = number - 1
}

/** Hands the two trimmed inputs to [onSubmit], then calls [onSuccess]; a failure's message goes to [error]. */
suspend fun submitForm(
    onSubmit: (String, String, String) -> Unit, onSuccess: () -> Unit, busy: MutableState<Boolean>,
    error: MutableState<String?>, firstInput: MutableState<String>, secondInput: MutableState<String>,
) {
    busy.value = true
    error.value = null
    try {
        onSubmit(firstInput.value.trim(), secondInput.value.trim(), "")
        onSuccess()
    } catch (e: Exception) {
        error.value = e.message ?: "Something went wrong. Please try again."
    } finally {
        busy.value = false
    }
}

/** Saves [value] under [target]'s preference key, then calls [onDone]; a refusal's message goes to [error]. */
suspend fun applyValue(
    repo: BelteDexRepo, value: String, target: ActionTarget, onDone: () -> Unit,
    busy: MutableState<Boolean>, error: MutableState<String?>,
) {
    try {
        if (repo.savePreferences(target.version, mapOf(target.key to value), true)) {
            error.value = null
            onDone()
        } else {
            error.value = "Couldn't save. Please try again."
        }
    } catch (e: Exception) {
        error.value = e.message ?: "Couldn't save. Please try again."
    } finally {
        busy.value = false
    }
}
