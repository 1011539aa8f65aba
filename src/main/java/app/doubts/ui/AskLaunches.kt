package app.doubts.ui

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The ask card's request, launched as the first commit's SuspendAction (runSessionQuery): asks the library
 * [question] with [busy] held while it runs; the answer goes to [answer] (the card's `errorMessage` block), a
 * failure's message to [failure] (its `subtitle` line).
 */
internal fun CoroutineScope.launchAsk(
    repository: BelteDexRepo,
    question: String,
    busy: MutableState<Boolean>,
    answer: MutableState<String>,
    failure: MutableState<String?>,
) {
    val ask = app.session2.SuspendAction(repository, question, busy, failure, answer, null, 0)
    @Suppress("UNCHECKED_CAST")
    launch { suspendCoroutineUninterceptedOrReturn<Any?> { ask.invoke(this, it as Continuation<Unit>) } }
}

/** The top bar's clear: empties the question, the answer and the failure line. */
@Suppress("UNUSED_PARAMETER")
internal fun CoroutineScope.launchClear(
    repository: BelteDexRepo,
    query: MutableState<String>,
    busy: MutableState<Boolean>,
    answer: MutableState<String>,
    failure: MutableState<String?>,
) {
    launch {
        query.value = ""
        answer.value = ""
        failure.value = null
        busy.value = false
    }
}
