package app.tutor.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.beltedex.shared.model.SessionReviewMeta

/** The session review's last item: a note on the session, sent with the session's id through [onSubmit]. */
class ReviewScreenLambda(
    private val meta: SessionReviewMeta,
    private val onSubmit: (String, String) -> Unit,
    @Suppress("unused") private val header: (LazyListScope) -> Unit,
    @Suppress("unused") private val footer: (LazyListScope) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val note = remember(meta.id) { mutableStateOf("") }
        Column(Modifier.fillMaxWidth()) {
            OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth(), label = { Text("A note on this session") })
            Button(onClick = { onSubmit(meta.id, note.value.trim()); note.value = "" }, enabled = note.value.isNotBlank()) { Text("Save note") }
        }
    }
}
