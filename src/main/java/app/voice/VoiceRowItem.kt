package app.voice

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

/**
 * The voice list's fixed rows before its voices (app.doubts.ui.SelectionStateLambda, kind 0): row 1 the list's
 * title, row 2 the voice chosen now (the default while none is).
 */
@Composable
fun VoiceRowItem(selectedState: MutableState<Any?>, row: Int) {
    if (row == 1) Text("Voice", fontWeight = FontWeight.SemiBold)
    else Text("Selected: " + (selectedState.value ?: "default"))
}
