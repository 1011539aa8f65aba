package app.home

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A list's Retry; kind 0 reloads the learner's questions: loading on and the error cleared at once,
 * then the repository's doubts, or the failure's message, and loading off.
 */
@Suppress("UNCHECKED_CAST")
class RetryLoadAction(
    private val repo: BelteDexRepo, private val loading: MutableState<Boolean>, private val error: MutableState<String?>,
    private val scope: CoroutineScope, private val questions: MutableState<List<*>>, @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        loading.value = true
        error.value = null
        scope.launch {
            try {
                questions.value = repo.getDoubts()
            } catch (e: Exception) {
                error.value = e.message ?: "Couldn't load questions"
            } finally {
                loading.value = false
            }
        }
    }
}
