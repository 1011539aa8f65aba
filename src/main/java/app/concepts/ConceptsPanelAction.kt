package app.concepts

import androidx.compose.runtime.MutableState

/** The concepts side panel's actions: kind 18 (the edge tab) opens it, kind 19 (the scrim) closes it. */
class ConceptsPanelAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 18
    }
}
