/*
 * Shows the tutor button's text, which reads "Asking…" only while an open chat is streaming; a
 * null or idle chat shows "Ask tutor".
 */
package app.session.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.beltedex.shared.store.TutorChatStore

@Composable fun RowScope.AskButtonLabel(open: TutorChatStore.ChatState.Open?) {
    Text(
        text = if (open != null && open.isStreaming) "Asking…" else "Ask tutor",
    )
}
