package notes

import androidx.compose.runtime.MutableState

/** The notes' action click (app.dashboard.ScreenContentLambda's last kind) as the panel buttons' (panels.PanelStateAction). */
class NotesStateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() = panels.PanelStateAction(state, kind).invoke()
}
