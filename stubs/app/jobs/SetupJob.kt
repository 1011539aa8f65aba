// Stands in for compose-foundation's internal mouse-selection detector job over its MouseSelectionObserver
// (app.setup.SetupOptions), which only the library implements: each gesture reports the press, then each move
// while the pointer stays down.
package app.jobs

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import app.callbacks.CallbackRepository
import app.setup.SetupOptions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetupJob(
    private val repository: CallbackRepository,
    private val options: SetupOptions,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.awaitEachGesture {
        val down = awaitFirstDown()
        options.onStart(down.position)
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
            if (!change.pressed) break
            options.onDrag(change.position)
        }
    }
}
