package app.results

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The playback speed sheet's content as the session's speed sheet calls it: ReadinessPanelContent's
 * speed panel (variant 1), which reports each chosen speed to [onSpeedChange].
 */
@Composable
fun ReadinessPanelContent(value: Float, onSpeedChange: (Float) -> Unit) {
    ReadinessPanelContent(value, onSpeedChange, 1).invoke(null, currentComposer, 0)
}
