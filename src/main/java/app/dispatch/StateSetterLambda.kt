package app.dispatch

import androidx.compose.runtime.MutableState

/**
 * The click actions of AnnotationItem's buttons, each setting the shared state by kind: 2 toggles the
 * toolbar's flag, 7 clears the topic selection, 17-20 pick the activity filter ("all", "teaching",
 * "practice", "assessment").
 */
class StateSetterLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            2 -> !(state.value as Boolean)
            7 -> emptySet<Any?>()
            17 -> "all"
            18 -> "teaching"
            19 -> "practice"
            else -> "assessment"
        }
    }
}
