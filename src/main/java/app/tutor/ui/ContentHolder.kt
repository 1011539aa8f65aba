package app.tutor.ui

import androidx.compose.runtime.mutableStateOf

/** Holds the app event that the screen shows (a celebration), set through a. */
class ContentHolder {
    val event = mutableStateOf<AppEvent?>(null)

    fun a(value: AppEvent?) { event.value = value }
}
