package app.sections

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.session2.SectionHeader
import com.beltedex.shared.model.SessionReviewPayload

/**
 * The session review's notes header (kind 10): the section's title with the payload's note count (the [items] shown are
 * none while hidden) and a show/hide toggle on [revealed].
 */
class SectionHeaderLambda(
    items: List<*>,
    private val payload: SessionReviewPayload,
    private val revealed: MutableState<Boolean>,
    kind: Int,
) {
    @Composable
    operator fun invoke() {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(Modifier.weight(1f)) { SectionHeader("Notes (${payload.notes.size})") }
            TextButton(onClick = { revealed.value = !revealed.value }) { Text(if (revealed.value) "Hide" else "Show") }
        }
    }
}
