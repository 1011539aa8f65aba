/*
 * Implements a suspend function type taking a CoroutineScope, so a speed change can be launched as
 * a coroutine body that runs entirely under the view model's mutex.
 */
package app.session2

import android.os.SystemClock
import androidx.media3.common.PlaybackParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Applies a new playback speed to the state and the player, then restarts progress tracking. */
class ProgressAnimationCoroutine(
    private val viewModel: PlaybackViewModel,
    private val speed: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Holding the mutex keeps the rate update, player change and tick reset together with
        // respect to other holders of the same lock.
        viewModel.mutex.withLock {
            val state = viewModel.state
            state.value = state.value.copy(rate = speed)
            // With no player, only the state's rate changes.
            viewModel.player?.setPlaybackParameters(PlaybackParameters(speed))
            viewModel.lastTickTime = SystemClock.elapsedRealtime()
            viewModel.scheduleProgress(viewModel.state.value.durationMs)
        }
    }
}
