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
        // Its title, the concept, in the first commit's label (RecentSessionLabel).
        app.session2.RecentSessionLabel(session, MaterialTheme.colorScheme.primary)
        Text("${session.subject} · ${session.durationMin} min · +${(session.masteryGained * 100).toInt()}% mastery",
            style = MaterialTheme.typography.bodySmall)
    }
}
