/*
 * Builds click handlers for assessment screens. PracticeTask is itself a no-argument function, and
 * each other factory returns a lambda that reads Compose state when it is invoked. Most handlers
 * check their inputs, raise a busy flag synchronously, then launch a suspend worker in the given
 * scope and pass that flag along. Because the flag is raised before any coroutine runs, a guarded
 * handler rejects a second tap at once. submitDetailsTask launches nothing: it clears focus and
 * calls one of two callbacks directly.
 */
package app.assessment.ui2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import app.repo.BelteDexRepo
import com.beltedex.shared.model.SessionReviewPayload
import com.beltedex.shared.repository.PracticeQuestion
import com.beltedex.shared.repository.PracticeSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.ActionTarget

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain click callback is expected.
 * It does nothing while sessionState holds no payload.
 */
class PracticeTask(
    private val holder: Context,
    private val input: String,
    private val repositoryRef: BelteDexRepo,
    private val scope: CoroutineScope,
    private val extra: androidx.compose.material3.SnackbarHostState,
    private val sessionState: MutableState<SessionReviewPayload?>,
    private val submitting: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val payload = sessionState.value
        if (payload != null) {
            // Ignore repeated taps while a submission is already running.
            if (!submitting.value) {
                // Raised before launching so that a tap arriving before the coroutine starts
                // already sees true.
                submitting.value = true
                scope.launch {
                    submitSessionReview(repositoryRef, input, payload, holder, extra, submitting)
                }
            }
        }
    }
}

/**
 * Unlike the other factories, this one checks nothing before it hides the dialog and raises busy.
 */
fun dismissAndSubmitTask(
    scope: CoroutineScope,
    dialogVisible: MutableState<Boolean>,
    busy: MutableState<Boolean>,
    repositoryRef: BelteDexRepo,
    input: String,
    onResult: (String) -> Unit,
    result: MutableState<String?>
): () -> Unit = {
    dialogVisible.value = false
    busy.value = true
    scope.launch {
        submitRequest(repositoryRef, input, onResult, result, busy)
    }
}

fun nextQuestionTask(
    scope: CoroutineScope,
    answeredQuestions: MutableState<List<PracticeQuestion>>,
    session: MutableState<PracticeSession?>,
    repositoryRef: BelteDexRepo,
    question: PracticeQuestion,
    questionIndex: MutableIntState,
    currentQuestion: State<PracticeQuestion?>
): () -> Unit = {
    val nextNumber = answeredQuestions.value.size + 1
    // A practice round holds at most five questions.
    if (nextNumber <= 5) {
        // currentQuestion is read at tap time, while question is the one captured when the handler
        // was built, and that is the one passed to loadNextQuestion.
        if (session.value != null && currentQuestion.value != null) {
            scope.launch {
                loadNextQuestion(repositoryRef, question, nextNumber, session, answeredQuestions, questionIndex)
            }
        }
    }
}

fun submitFormTask(
    scope: CoroutineScope,
    firstInput: MutableState<String>,
    secondInput: MutableState<String>,
    busy: MutableState<Boolean>,
    onSubmit: (String, String, String) -> Unit,
    onSuccess: () -> Unit,
    error: MutableState<String?>
): () -> Unit = {
    if (firstInput.value.isNotBlank()) {
        // Busy is set before launching, so a second tap before submitForm runs is rejected.
        if (secondInput.value.isNotBlank() && !busy.value) {
            busy.value = true
            scope.launch {
                submitForm(onSubmit, onSuccess, busy, error, firstInput, secondInput)
            }
        }
    }
}

/**
 * The code is trimmed and uppercased, so " ab1 " becomes "AB1". A blank code goes to onSubmit when
 * it exists. Otherwise onSubmitWithCode gets the call, even with a blank code, and with both
 * callbacks null nothing is called. The name and detail are trimmed, while selection is passed as
 * is.
 */
fun submitDetailsTask(
    focusManager: FocusManager,
    onSubmit: ((String, String, String) -> Unit)?,
    onSubmitWithCode: ((String, String, String, String) -> Unit)?,
    codeInput: MutableState<String>,
    nameInput: MutableState<String>,
    detailInput: MutableState<String>,
    selection: MutableState<String>
): () -> Unit = {
    focusManager.clearFocus()
    val code = codeInput.value.trim().uppercase()
    if (code.isBlank() && onSubmit != null) {
        onSubmit(nameInput.value.trim(), detailInput.value.trim(), selection.value)
    } else if (onSubmitWithCode != null) {
        // This branch is reached when the code is non-blank, or when it is blank but onSubmit is
        // null.
        onSubmitWithCode(nameInput.value.trim(), detailInput.value.trim(), selection.value, code)
    }
}

fun applyValueTask(
    scope: CoroutineScope,
    selectedValue: MutableState<String?>,
    busy: MutableState<Boolean>,
    repositoryRef: BelteDexRepo,
    target: ActionTarget,
    onDone: () -> Unit,
    error: MutableState<String?>
): () -> Unit = {
    val value = selectedValue.value
    if (value != null) {
        // Only a non-null selection gets this far. busy is raised without checking whether it is
        // already set.
        busy.value = true
        scope.launch {
            applyValue(repositoryRef, value, target, onDone, busy, error)
        }
    }
}
