/*
 * Passes Media3 player events on to PlaybackViewModel: when play-when-ready drops for reason 2,
 * playback restarts, and any player error pauses playback.
 */
package app.session2

import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.launch

/** Forwards player events to the view model. */
internal class PlayerListener(private val viewModel: PlaybackViewModel) : Player.Listener {

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        // Reason 2: PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS.
        if (!playWhenReady && reason == 2) viewModel.restartPlayback()
    }

    override fun onPlayerError(error: PlaybackException) {
        // The pause runs as a coroutine in viewModelScope, so it is cancelled if the view model is
        // cleared.
        viewModel.viewModelScope.launch { viewModel.pausePlayback() }
    }
}
