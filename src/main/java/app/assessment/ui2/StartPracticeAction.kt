/*
 * Starts a practice session through ApiRepository and publishes the result into Compose state
 * holders, in one of two modes fixed by the public constructor used. Kind 1 marks loading,
 * resolves the exam id once through a goal lookup, starts practice, then stores the session,
 * question and start time, or an entitlement flag or error text. Kind 0 restarts with the route
 * exam id and resets the holders. The two modes store different kinds of value in the same
 * holders, so each state must go in the slot that mode writes.
 */
package app.assessment.ui2

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.repo.ApiException
import app.repo.ApiRepository
import com.beltedex.shared.model.Goal
import com.beltedex.shared.repository.PracticeSession

class StartPracticeAction private constructor(
    val kind: Int,
    val repository: ApiRepository,
    val examId: Int,
    val conceptId: String,
    val nodeId: Int,
    val sessionState: MutableState<Any?>,
    val questionState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val examSelection: MutableIntState,
    val practiceState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val routeState: Any,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Overload for kind 1; routeState must be a MutableLongState because this mode writes a
     * timestamp into it.
     */
    constructor(
        repository: ApiRepository,
        examId: Int,
        conceptId: String,
        nodeId: Int,
        sessionState: MutableState<Any?>,
        questionState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        examSelection: MutableIntState,
        practiceState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        routeState: MutableLongState,
    ) : this(
        1,
        repository,
        examId,
        conceptId,
        nodeId,
        sessionState,
        questionState,
        errorState,
        examSelection,
        practiceState,
        messageState,
        routeState,
    )

    /**
     * Overload for kind 0, told apart from kind 1 by the order of conceptId and examId and by
     * routeState being a MutableIntState, which the restart resets to 0.
     */
    constructor(
        repository: ApiRepository,
        conceptId: String,
        examId: Int,
        nodeId: Int,
        sessionState: MutableState<Any?>,
        questionState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        practiceState: MutableState<Any?>,
        examSelection: MutableIntState,
        routeState: MutableIntState,
        messageState: MutableState<Any?>,
    ) : this(
        0,
        repository,
        examId,
        conceptId,
        nodeId,
        sessionState,
        questionState,
        errorState,
        examSelection,
        practiceState,
        messageState,
        routeState,
    )

    /**
     * The kind 0 restart in the compiled coroutine's form that StartSessionAction launches (the
     * continuation comes last).
     */
    constructor(
        repository: ApiRepository,
        conceptId: String,
        examId: Int,
        nodeId: Int,
        sessionState: MutableState<Any?>,
        questionState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        practiceState: MutableState<Any?>,
        examSelection: MutableIntState,
        routeState: MutableIntState,
        messageState: MutableState<Any?>,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, conceptId, examId, nodeId, sessionState, questionState, errorState, practiceState, examSelection,
        routeState, messageState)

    /** Run as a launched coroutine. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Restart path: no goal lookup and no loading flag. The route examId goes straight to
        // startPractice, and success replaces session and question, clears the error, sets
        // practiceState to an empty list and resets selection, route and message.
        if (kind == 0) {
            try {
                val session: PracticeSession =
                    repository.startPractice(conceptId, nodeId, examId)
                sessionState.value = session
                questionState.value = session.question
                errorState.value = null
                practiceState.value = emptyList<Int>()
                examSelection.intValue = 0
                (routeState as MutableIntState).intValue = 0
                messageState.value = ""
                return
            } catch (e: Exception) {
                // A failed restart is only logged, so every holder keeps its earlier value.
                Log.w("MasteryPractice", "restart failed: " + e.message)
                return
            }
        }
        // In kind 1, sessionState is the in-progress flag, questionState the error text and
        // errorState the entitlement flag.
        sessionState.value = true
        questionState.value = null
        errorState.value = false
        // The goal lookup runs only while the stored id is 0. A goal with examId 57 stores 57, and
        // a goal with 0 or less stores the route id.
        if (examSelection.intValue == 0) {
            try {
                val goal: Goal = repository.findGoal(examId)
                val realId: Int
                realId = if (goal.examId > 0) goal.examId else examId
                examSelection.intValue = realId
                Log.d(
                    "MasteryPractice",
                    "Goal detail: goalId=" + examId +
                        " -> real examId=" + goal.examId +
                        " -> using=" + examSelection.intValue,
                )
            } catch (e: Exception) {
                Log.w(
                    "MasteryPractice",
                    "getGoalDetail failed: " + e.message + ", using examId=" + examId + " as-is",
                )
                examSelection.intValue = examId
            }
        }
        // A stored exam id of zero or less falls back to the route parameter
        val effectiveExamId: Int
        val capturedExamId: Int
        val storedExamId: Int? = examSelection.intValue
        // intValue is never null, so only the sign matters: stored 57 with route 12 starts exam
        // 57, while stored 0 starts exam 12.
        if (!(storedExamId != null && storedExamId > 0)) {
            capturedExamId = examId
            effectiveExamId = capturedExamId
        } else {
            capturedExamId = storedExamId
            effectiveExamId = capturedExamId
        }
        Log.d(
            "MasteryPractice",
            "Starting practice: conceptId=" + conceptId + " nodeId=" + nodeId + " examId=" + effectiveExamId +
                " (routeParam=" + examId + ")",
        )
        try {
            val session: PracticeSession =
                repository.startPractice(conceptId, nodeId, effectiveExamId)
            Log.d(
                "MasteryPractice",
                "Practice started: sessionId=" + session.sessionId + " question=" + session.question?.id,
            )
            // practiceState gets the session, messageState its first question, which may be null,
            // and routeState the start time in milliseconds; the cast holds because the kind 1
            // constructor takes a MutableLongState.
            practiceState.value = session
            messageState.value = session.question
            (routeState as MutableLongState).longValue = System.currentTimeMillis()
            questionState.value = null
        } catch (e: Exception) {
            // Rethrowing cancellation skips the final reset below, so sessionState stays true
            // after a cancelled start.
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.e("MasteryPractice", "Failed to start practice: " + e.message, e)
            val errMsg = e.message ?: ""
            val apiErr = e as? ApiException
            val apiCode = apiErr?.statusCode
            // Entitlement means status 402 or 403, or a message containing one of the five words
            // in any case; a plain Exception saying "Upgrade required" counts.
            val isEntitlement =
                (apiCode != null && apiCode == 402) ||
                    (apiCode != null && apiCode == 403) ||
                    errMsg.contains("subscription", true) ||
                    errMsg.contains("credit", true) ||
                    errMsg.contains("entitlement", true) ||
                    errMsg.contains("payment", true) ||
                    errMsg.contains("upgrade", true)
            if (isEntitlement) {
                errorState.value = true
            } else {
                // A bare substring test: "HTTP 500" and also "limit 1500" give the fixed text,
                // "timeout" gives "Failed to start practice: timeout", and a null message gives
                // the prefix alone.
                val is500 = errMsg.contains("500", false)
                questionState.value = if (is500) {
                    "Practice questions aren't available for this concept yet. The server couldn't generate questions -- try a different concept."
                } else {
                    "Failed to start practice: ".plus(errMsg)
                }
            }
        }
        // Reached after both success and failure; only cancellation is rethrown above.
        sessionState.value = false
    }
}
