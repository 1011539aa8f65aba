package app.practice.actions

import androidx.compose.runtime.MutableState
import app.practice.PracticeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A list's Retry; kind 1 reloads the assignments: loading on and the error cleared at once, then the
 * view model's assignments, or the failure's message, and loading off.
 */
@Suppress("UNCHECKED_CAST")
class RetryLoadAction(
    private val scope: CoroutineScope, private val loading: MutableState<*>, private val error: MutableState<*>,
    private val viewModel: PracticeViewModel, private val assignments: MutableState<*>, kind: Int,
) : ea.a_2 {
    override fun invoke(): Any? {
        (loading as MutableState<Boolean>).value = true
        (error as MutableState<String?>).value = null
        scope.launch {
            try {
                (assignments as MutableState<List<*>>).value = viewModel.loadAssignments()
            } catch (e: Exception) {
                error.value = e.message ?: "Couldn't load assignments"
            } finally {
                loading.value = false
            }
        }
        return Unit
    }
}
