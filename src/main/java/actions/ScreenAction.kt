package actions

import androidx.compose.runtime.MutableState
import com.beltedex.shared.store.DiagnosticStore

/**
 * A screen's click handler, chosen by kind. Kind 11 is the diagnostic's Submit: it hands the
 * selected choice id in state to the store, which sends it to be graded; with nothing selected it
 * does nothing.
 */
class ScreenAction(private val kind: Int, private val target: Any?, private val state: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        if (kind == 11) {
            val answer = state.value ?: return
            (target as DiagnosticStore).submitAnswer(answer)
        }
    }
}
