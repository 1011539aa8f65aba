package app.tutor.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.tutor.ui2.ChatTurnMessage
import app.tutor.ui2.ProgressMessage
import com.beltedex.shared.store.TutorChatStore

/**
 * The tutor chat's message list (TutorScreenLambda's kind 2, which stays out as R8's merge): one row
 * per turn keyed by its id, the user's as a question bubble and the tutor's as an answer, then a
 * thinking line while the reply streams.
 */
class ChatTurnList(
    private val open: TutorChatStore.ChatState.Open,
    private val onTurnAction: (Any?) -> Unit,
    private val chatStore: TutorChatStore,
    @Suppress("unused") private val chatState: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val turns = open.turns
        scope.itemsIndexed(turns, key = { _, turn -> turn.id }) { index, turn ->
            if (turn.role == "user") {
                ProgressMessage(turn.text)
            } else {
                ChatTurnMessage(turn, index == turns.lastIndex, { onTurnAction(it) }, { style -> chatStore.rephrase(turn, style) })
            }
        }
        if (open.isStreaming) {
            scope.item { Text("Thinking…") }
        }
    }
}
