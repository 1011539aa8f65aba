/*
 * Draws one row of a lazy list by reading item idx from items and casting the untyped onAction,
 * store and state to the types the chosen kind needs. One instance serves every row, so kind is
 * fixed for the list and each branch casts on every call. A wrong type fails with a cast error
 * when that row is drawn, or for the generic type arguments only when a value is used.
 */
package app.tutor.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.vallavik.ui.DragEndAction
import app.vallavik.ui.MemoryUnitCard
import app.goal.ui.DoubtToggleAction
import app.practice.ui.DoubtStatusCard
import app.tutor.ui.TopicAction
import com.beltedex.shared.model.Doubt
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.store.TutorChatStore.ChatState
import com.beltedex.shared.store.TutorChatStore.ChatTurn
import com.beltedex.shared.store.TutorChatStore

/**
 * Renders one lazy list item.
 *
 * `kind` selects use case:
 *   - 0 = tutor chat turn      (store = TutorChatStore, state = chat state)
 *   - 1 = doubt card           (store = expanded doubt ids, state = count overrides)
 *   - else = memory unit card  (store and state are passed on to the card action)
 */
class ItemContentRenderer(
    private val items: List<*>,
    private val onAction: Any?,
    private val store: Any?,
    private val state: State<*>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        when (kind) {
            0 -> {
                val value = items[idx] as ChatTurn
                // User turns show only their text. Every other role gets the full message with a
                // retry action.
                if (value.role == "user") {
                    ProgressMessage(value.text)
                } else {
                    val chatState = state.value as ChatState?
                    val openTurns =
                        if (chatState is ChatState.Open) chatState.turns else null
                    // The last turn of an open chat is treated as the streaming one; for example,
                    // with turns a, b and c, only c is marked. When the state is not Open, this id
                    // is null.
                    val streamingTurnId = openTurns?.lastOrNull()?.id
                    val isStreamingTarget = value.id == streamingTurnId
                    @Suppress("UNCHECKED_CAST")
                    val onRetry = onAction as (Any?) -> Unit
                    val chatStore = store as TutorChatStore
                    // Kind 0 of CallbackAdapter calls chatStore.reExplain with the string it
                    // receives, so the lambda below must be given a String.
                    val retry = remember(chatStore) { CallbackAdapter(chatStore, 0) }
                    ChatTurnMessage(value, isStreamingTarget, onRetry) { retry(it) }
                }
            }
            1 -> {
                val doubt = items[idx] as Doubt
                @Suppress("UNCHECKED_CAST")
                val expandedSet = store as MutableState<Set<String>>
                @Suppress("UNCHECKED_CAST")
                val readCounts = state as MutableState<Map<String, Int>>
                val isExpanded = expandedSet.value.contains(doubt.id)
                // A local override wins over the model's count. With {d1: 5} and a stored count of
                // 3, the card shows 5.
                val readCount = readCounts.value[doubt.id] ?: doubt.readCount
                @Suppress("UNCHECKED_CAST")
                val onToggle = onAction as (Any?) -> Unit
                // Rebuilt when the expansion, the doubt, the count or the toggle callback changes.
                // The two states are captured as they are.
                val onClick = remember(isExpanded, doubt, readCount, onToggle) {
                    DoubtToggleAction(isExpanded, doubt, readCount, onToggle, expandedSet, readCounts)
                }
                DoubtStatusCard(doubt, readCount, isExpanded, onClick)
            }
            else -> {
                val unit = items[idx] as MemoryUnit
                val topicAction = onAction as TopicAction
                @Suppress("UNCHECKED_CAST")
                val selectedIds = store as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val unitState = state as MutableState<Any?>
                // Rebuilt when the action, the selection state or the unit changes, so each row
                // keeps its own handler.
                val actionHandler = remember(topicAction, selectedIds, unit) {
                    DragEndAction(topicAction, unit, selectedIds, unitState)
                }
                MemoryUnitCard(unit, actionHandler)
            }
        }
    }
}
