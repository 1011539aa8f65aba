/*
 * Runs as a suspending job that plays celebration feedback, waits, then clears the shared
 * visibility flag so the celebration disappears.
 */
package app.notebook.ui

import androidx.compose.runtime.MutableState
import app.tutor.ui.AppEvent
import feedback.FeedbackPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CelebrationDismissJob(
    private val isPaused: Boolean,
    private val isEnded: Boolean,
    private val celebrationHandler: FeedbackPlayer,
    private val isVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A paused or ended session skips the feedback but still waits out the delay before
        // hiding.
        if (!isPaused && !isEnded) {
            celebrationHandler.playFeedback(AppEvent.Celebration)
        }
        // Keep the celebration on screen for six seconds, then hide it
        delay(6000L)
        isVisible.value = false
    }
}
