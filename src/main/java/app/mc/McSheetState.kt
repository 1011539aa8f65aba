package app.mc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** Whether the micro-check sheet is expanded to its full height. */
class McSheetState {
    var expanded by mutableStateOf(false)
}

@Composable
fun rememberMcSheetState(): McSheetState = remember { McSheetState() }
