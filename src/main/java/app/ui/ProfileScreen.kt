/*
 * Lists the learner's past attempts inside ListScreen, which receives the title, the load and
 * error state and the back and refresh callbacks. Each attempt map becomes a RecordCard, with an
 * Open button that passes its id to onOpen.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui.compose2.EmptyNote
import app.ui.compose2.ListScreen
import app.ui.compose2.RecordCard

object ProfileScreen {
    /** Feedback on the learner's past attempts; each opens on its own. */
    @Composable
    fun feedback(
        attempts: List<Map<String, Any>>,
        loading: Boolean,
        error: String?,
        onBack: () -> Unit,
        onRefresh: () -> Unit,
        onOpen: (id: String) -> Unit,
    ) {
        ListScreen("Feedback", loading, error, onBack, onRefresh) {
            // The note waits until loading ends, so an empty list during a fetch shows no note.
            if (!loading && attempts.isEmpty()) item { EmptyNote("No feedback yet.") }
            items(attempts.size) { i ->
                val record = attempts[i]
                RecordCard(record) {
                    // An attempt without an "id" key gets no button; any id is passed as its
                    // toString, so 42 becomes "42".
                    record["id"]?.let { id -> TextButton({ onOpen(id.toString()) }) { Text("Open") } }
                }
            }
        }
    }
}
