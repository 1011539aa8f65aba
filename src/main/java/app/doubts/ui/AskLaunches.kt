package app.doubts.ui

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.LibraryAskRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The ask card's request: asks the library [question]; the answer goes to [answer] (the card's
 * `errorMessage` block), a failure's message to [failure] (its `subtitle` line). [busy] holds while it runs.
 */
internal fun CoroutineScope.launchAsk(
    repository: BelteDexRepo,
    question: String,
    busy: MutableState<Boolean>,
    answer: MutableState<String>,
    failure: MutableState<String?>,
) {
    busy.value = true
    failure.value = null
    launch {
        try {
            answer.value = repository.askLibrary(LibraryAskRequest(question = question)).answer
        } catch (e: Exception) {
            failure.value = e.message ?: "Couldn't answer that. Please try again."
        } finally {
            busy.value = false
        }
    }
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
