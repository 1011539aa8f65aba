/*
 * Works as one callback that writes into a single shared MutableState, and the integer kind fixed
 * at construction picks which branch each invoke runs. Most branches cast the argument to the
 * expected type and store it. A few transform the value first, toggle a set, fill in semantics, or
 * run a function held in the state. Every branch returns Unit except kinds 12 and 13, which return
 * a DisposeCallback over the same state.
 */
package app.session.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import app.auth.authFieldCount
import app.chapter.DisposeCallback
import java.util.Locale

class ChatStateUpdater(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(param1: Any?): Any? {
        when (kind) {
            // An argument of the wrong type throws ClassCastException at the cast, because no
            // branch checks the type first.
            0, 4, 5, 6, 7, 11 -> state.value = param1 as String
            1, 3, 18 -> state.value = param1 as Boolean
            2 -> {
                val id = param1 as String
                @Suppress("UNCHECKED_CAST")
                val current = state.value as Set<String>
                // Toggles membership by removing an id that is present and adding one that is
                // absent, building a new set so the state receives a changed value.
                state.value = if (id in current) current - id else current + id
            }
            8 -> state.value = param1 as Float
            9 -> state.value = param1
            // Snaps the value to the nearest 0.05, so 0.37 gives round(7.4) / 20 = 0.35.
            10 -> state.value = kotlin.math.round((param1 as Float) * 20f) / 20f
            12 -> return DisposeCallback(state, 0)
            13 -> return DisposeCallback(state, 1)
            14 -> state.value = param1 as Float
            15 -> {
                val receiver = param1 as SemanticsPropertyReceiver
                receiver.role = Role.Button
                receiver.contentDescription = "Collapse figure"
                receiver.onClick(label = "Collapse figure", action = { StateAction(state, 28)(); true })
            }
            16 -> state.value = true
            @Suppress("UNCHECKED_CAST")
            17 -> (state.value as Function0<Unit?>).invoke()
            19, 20, 21, 22, 23 -> {
                val exampleText = param1 as String
                authFieldCount
                state.value = exampleText
            }
            24 -> {
                val topicText = param1 as String
                val upper = topicText.uppercase(Locale.ROOT)
                authFieldCount
                state.value = upper
            }
            25, 26 -> {
                val learningOutcome = param1 as String
                authFieldCount
                state.value = learningOutcome
            }
            27, 28 -> {
                val lesson = param1 as String
                state.value = lesson
            }
            else -> state.value = ma.q_2.t1(8, param1 as String)
        }
        return Unit
    }
}
