package app.assessment.ui2

import androidx.compose.runtime.MutableState

/** A dialog button's click: closes the dialog (its visibility flag to false), then runs the action. */
class StateCallbackAction(val action: () -> Any?, val visible: MutableState<Boolean>, kind: Int) : ea.a_2 {
    override fun invoke(): Any? {
        visible.value = false
        action()
        return Unit
    }
}
