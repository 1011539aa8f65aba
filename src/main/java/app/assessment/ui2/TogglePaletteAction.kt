package app.assessment.ui2

import androidx.compose.runtime.MutableState

/** The question palette's toggle as the click that app.home's palette card takes: FlagToggleAction's (mode 5 sets the flag false). */
class TogglePaletteAction(state: MutableState<*>, mode: Int) : () -> Unit {
    private val action = FlagToggleAction(state, mode)
    override fun invoke() {
        action.invoke()
    }
}
