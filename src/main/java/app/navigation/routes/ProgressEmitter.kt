/*
 * Runs as a coroutine body that records one progress value through a newly created session
 * repository, discarding any Exception thrown while creating it or recording.
 */
package app.navigation.routes

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ProgressEmitter(
    private val progress: Float,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val client = AppStores.createSessionRepository()
            client.recordTimeSpent(progress = progress)
        } catch (
            e: Exception,
        ) {
            // Failures to record progress are ignored.
        }
    }
}
