package app.session.ui

import androidx.compose.runtime.MutableState

/** MutableStateSetter(state, 9) is ChatStateUpdater's kind 9: it stores the value it is given in [state]. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun MutableStateSetter(state: MutableState<*>, kind: Int): ChatStateUpdater =
    ChatStateUpdater(state as MutableState<Any?>, kind)

/** ValueStateSetter(state, 0 or 1) is FloatSliderCallback's kinds 0 and 1: they store a Float in the state. */
typealias ValueStateSetter = FloatSliderCallback
