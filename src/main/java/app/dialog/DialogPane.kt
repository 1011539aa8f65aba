package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A dialog's pane: the caller's modifier and the content drawn inside the dialog's width bounds. */
class DialogPane(val modifier: Modifier, val content: @Composable () -> Unit)
