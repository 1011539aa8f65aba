package app.doubts.ui

import androidx.compose.runtime.MutableState
import app.practice.ui.AssignmentUiHelpers
import app.ui.compose2.ScreenComposables

// R8's outlined state writes under the holders that the loads call them on: each sets the flag.

/** state.value = value (the notifications load's loading flag). */
fun ScreenComposables.writeBoolean(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** state.value = value (the assignments load's loading flag). */
fun AssignmentUiHelpers.setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
