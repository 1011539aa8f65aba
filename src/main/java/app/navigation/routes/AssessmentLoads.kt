package app.navigation.routes

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The session start that AssessmentAction's kind 0 launches: SessionStarter under another name, with
 * the same states in the same order (the session's state, its error, the busy flag that was just set,
 * the active session id that was just cleared), as SaveCredentialsAction launches it.
 */
@Suppress("UNCHECKED_CAST")
class ExamLoadCoroutine(
    goalId: Int,
    context: Context,
    sessionState: MutableState<*>,
    errorState: MutableState<*>,
    busyState: MutableState<*>,
    activeSessionState: MutableState<*>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    private val starter = SessionStarter(
        goalId, context, sessionState as MutableState<String>, errorState as MutableState<String?>,
        busyState as MutableState<Boolean>, activeSessionState as MutableState<String?>, completion,
    )

    override suspend fun invoke(scope: CoroutineScope) = starter.invoke(scope)
}

/**
 * The voice start that AssessmentAction's kind 2 launches: HubSessionCoroutine's kind 2 (the starter
 * is run; a session fills the session state and raises the ready flag, no session confirms the
 * question in the store; the busy flag is cleared either way).
 */
class AskLoadCoroutine(
    starter: Any?,
    store: Any?,
    number: Int,
    busyState: MutableState<*>,
    sessionState: MutableState<*>,
    readyState: MutableState<*>,
    completion: Continuation<Unit>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    private val body = HubSessionCoroutine(starter, store, number, busyState, sessionState, readyState, kind)

    override suspend fun invoke(scope: CoroutineScope) = body.invoke(scope)
}

/**
 * The subjects load that ResetStateAction launches once it has raised the loading flag and cleared
 * the error: SubjectsFilterCoroutine under another name, with the same arguments in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ResetStateCoroutine(
    goalId: Int,
    filterEnabled: Boolean,
    examIdState: androidx.compose.runtime.MutableIntState,
    subjectsState: MutableState<*>,
    conceptsState: MutableState<*>,
    errorState: MutableState<*>,
    loadingState: MutableState<*>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    private val load = SubjectsFilterCoroutine(
        goalId, filterEnabled, examIdState,
        subjectsState as MutableState<List<com.beltedex.shared.model.SubjectInfo>>,
        conceptsState as MutableState<List<com.beltedex.shared.model.Concept>>,
        errorState as MutableState<String?>, loadingState as MutableState<Boolean>,
    )

    override suspend fun invoke(scope: CoroutineScope) = load.invoke(scope)
}
