package app.filters

import androidx.compose.runtime.MutableState
import app.tutor.ui.ToggleAction

/** The folder filter chips' clicks: ToggleAction's mode 8 shows all folders (no filter), mode 9 the unfiled ones. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun FolderFilterAction(state: MutableState<Any?>, kind: Int) = ToggleAction(state, kind) as () -> Unit
