package app.sessionlist

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.beltedex.shared.model.RecentSession

/** A recent session's row (ScreenContentBuilder kind 2): concept, subject, length and mastery gained. */
@Composable
fun SessionListItem(kind: Int, session: RecentSession) {
    Column {
        Text(session.conceptName.ifBlank { session.subject }, style = MaterialTheme.typography.bodyLarge)
        Text("${session.subject} · ${session.durationMin} min · +${(session.masteryGained * 100).toInt()}% mastery",
            style = MaterialTheme.typography.bodySmall)
    }
}
