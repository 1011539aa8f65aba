package app.session.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.voice.TurnTimingMap
import app.session.panels.pacingRatio
import app.session.panels.rememberPlaybackPosition
import com.beltedex.shared.voice.PendingCta
import com.beltedex.shared.voice.SnapshotGoal

/** The id a goal goes by on the chapter rail: its primary micro-concept, else its first, else its concept. */
fun goalId(goal: SnapshotGoal): String =
    goal.primaryMicroConceptId ?: goal.microConcepts.firstOrNull()?.microConceptId ?: goal.conceptId

/** A goal is complete when it has micro-concepts and every one is mastered. */
fun isGoalComplete(goal: SnapshotGoal): Boolean =
    goal.microConcepts.isNotEmpty() && goal.microConcepts.all { it.status == "mastered" }

/** The session's clock: the playback position (rememberPlaybackPosition). */
@Composable
fun rememberSessionTimer(startedAtMs: Long?, source: () -> Long): State<Long> = rememberPlaybackPosition(startedAtMs, source)

/** How far the turn's speech runs against its timing map: pacingRatio. */
fun turnProgress(timing: TurnTimingMap?, segmentId: String?, durationMs: Long): Float = pacingRatio(timing, segmentId, durationMs)

/** The "Connected" badge under the session header ([label] replaces the word). */
@Composable
fun ConnectionBadge(label: String?) {
    Text(
        label ?: "Connected", color = Color(0xFF047857), fontSize = 11.sp,
        modifier = Modifier.background(Color(0x1A047857), RoundedCornerShape(999.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
    )
}

/** The tutor's suggested next step (a tool to open): "Open" answers true, "Not now" false. */
@Composable
fun PendingCtaBanner(cta: PendingCta, onAction: (Boolean) -> Unit, modifier: Modifier) {
    Column(modifier.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(14.dp)).padding(12.dp)) {
        Text(cta.reason?.takeIf { it.isNotBlank() } ?: "Suggested next: ${cta.tool}")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button({ onAction(true) }) { Text("Open") }
            TextButton({ onAction(false) }) { Text("Not now") }
        }
    }
}
