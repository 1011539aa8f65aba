package app.assessment.ui2

import androidx.compose.runtime.MutableState

/** A remembered button click: hides what its flag shows (the flag to false), then runs the action. */
class RememberedClick(val action: () -> Any?, val shown: MutableState<Boolean>, kind: Int) : ea.a_2 {
    override fun invoke(): Any? {
        shown.value = false
        action()
        return Unit
    }
}
