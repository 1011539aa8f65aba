/*
 * Renders the raise-hand sheet as a column: a header, an optional prompt chip, the latest
 * assistant reply, a draft field, and Cancel and Send buttons. The draft lives in a caller-owned
 * MutableState that the text field writes on every change. Chat progress is read from the store's
 * state, where only the Open state carries turns and a streaming flag. Send launches
 * chatStore.sendMessage in the caller's coroutine scope rather than running it inside the click
 * handler.
 */
package app.session.ui

import app.theme.accentColor
import app.theme.primaryTextColor
import app.theme.surfaceColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PanTool
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.store.TutorChatStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Raise-hand sheet content: the prompt, the latest tutor reply, the question input and the actions.
 */
class TutorChatSheet(
    val prompt: String?,
    val chatState: State<TutorChatStore.ChatState>,
    val draftText: MutableState<String>,
    val onDismiss: () -> Unit,
    val sender: CoroutineScope,
    val chatStore: TutorChatStore,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.PanTool,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = accentColor(),
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "Raise hand",
                    color = primaryTextColor(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            val promptText = prompt
            // isNullOrBlank hides the chip for a null, empty or whitespace-only prompt.
            if (!promptText.isNullOrBlank()) {
                // The chip uses a fixed color rather than a theme color.
                Surface(shape = CircleShape, color = Color(0xFFF8E4D9)) {
                    Text(promptText, modifier = Modifier.padding(12.dp))
                }
            }

            // Any state other than Open becomes null, so no reply bubble is shown and sending is
            // treated as not streaming.
            val state = chatState.value as? TutorChatStore.ChatState.Open
            // Picks the newest turn whose role is exactly "assistant". With no such turn,
            // including when the list is empty, the bubble is left out.
            val lastTurn = state?.turns?.lastOrNull { it.role == "assistant" }
            if (lastTurn != null) {
                Surface(shape = RoundedCornerShape(12.dp), color = surfaceColor()) {
                    // ChatTurnBubble is called through its composer-taking form, with the current
                    // composer and a changed value of 0.
                    ChatTurnBubble(lastTurn).invoke(currentComposer, 0)
                }
            }

            // Text input
            OutlinedTextField(
                value = draftText.value,
                onValueChange = { draftText.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Ask a question") },
                minLines = 3,
                shape = RoundedCornerShape(12.dp),
            )

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Cancel only calls onDismiss and leaves both the draft and the chat store as they
                // are.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Text("Cancel")
                }

                // Send button
                val canSend = draftText.value.isNotBlank() && (state == null || !state.isStreaming)
                // Sending needs a draft with some non-whitespace text and no reply streaming, and
                // a state that is not Open counts as idle. The click reads draftText when it fires
                // and runs sendMessage in the sender scope, so the send does not block
                // composition.
                Button(
                    onClick = { sender.launch { chatStore.sendMessage(draftText.value) } },
                    modifier = Modifier.weight(1f),
                    enabled = canSend,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = accentColor()),
                ) {
                    // The label follows the same streaming flag that disables the button, so it
                    // reads Sending… exactly while a reply is streaming.
                    Text(if (state?.isStreaming == true) "Sending…" else "Send")
                }
            }
        }
    }
}
