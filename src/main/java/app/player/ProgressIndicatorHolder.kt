package app.player

import androidx.compose.runtime.mutableStateOf

/** Whether the player's sheet is open to the full screen (its bar's Bigger, which ProgressAction toggles). */
class ProgressIndicatorHolder {
    val open = mutableStateOf(false)
}
