package app.player

import androidx.compose.runtime.mutableStateOf

/** Whether the player's progress indicator (the step list behind the bar) is open. */
class ProgressIndicatorHolder {
    val open = mutableStateOf(false)
}
