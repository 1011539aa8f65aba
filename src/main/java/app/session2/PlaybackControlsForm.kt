package app.session2

import androidx.compose.runtime.Composer
import app.session.ui.runComposable

/** The player's controls in compiled form (ActionDispatcher kind 7): PlaybackControls. */
fun PlaybackControls(
    state: PlayerUi, onPlayPause: () -> Unit, onSeek: (Any?) -> Unit, onRestart: () -> Unit, composer: Composer, changed: Int,
) = runComposable(composer, changed) { PlaybackControls(state, onPlayPause, onSeek, onRestart) }
