package app.session.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/** Collects [flow] into [state] for as long as the calling coroutine runs; a null flow does nothing. */
internal fun <T> SubjectFlowCollector(
    flow: SharedFlow<T>?,
    state: MutableState<T>,
): suspend CoroutineScope.() -> Unit = {
    var previous: T? = null
    if (flow != null) {
        // A SharedFlow never completes on its own; repeated equal values, and a leading null,
        // never reach state.
        flow.collect { value ->
            if (value != previous) {
                previous = value
                state.value = value
            }
        }
    }
}
