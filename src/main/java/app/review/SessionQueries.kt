package app.review

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.LibraryAskRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Throws the exception that a resumed coroutine's [result] carries, if it failed. */
fun throwIfFailed(result: Result<*>) {
    result.exceptionOrNull()?.let { throw it }
}

/**
 * Asks [query] in a library session (POST the library ask): [busy] is true while it runs; the answer
 * lands in [answer], or the failure's message in [error]. In compiled form (SuspendAction hands in its
 * continuation): returns COROUTINE_SUSPENDED while the ask is under way.
 */
fun runSessionQuery(
    repository: BelteDexRepo,
    query: String,
    busy: MutableState<Any?>,
    error: MutableState<Any?>,
    answer: MutableState<Any?>,
    continuation: Continuation<Any?>,
): Any? = suspend { askInSession(repository, query, busy, error, answer) }.startCoroutineUninterceptedOrReturn(continuation)

private suspend fun askInSession(
    repository: BelteDexRepo,
    query: String,
    busy: MutableState<Any?>,
    error: MutableState<Any?>,
    answer: MutableState<Any?>,
) {
    busy.value = true
    error.value = null
    try {
        answer.value = repository.askLibrary(LibraryAskRequest(question = query)).answer
    } catch (e: Exception) {
        error.value = e.message ?: "Couldn't get an answer"
    } finally {
        busy.value = false
    }
}
