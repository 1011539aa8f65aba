package app.session.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.mutedTextColor
import app.theme.titleColor
import com.beltedex.shared.model.VisualBulletGroup
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SnapshotGoal
import com.beltedex.shared.voice.TurnTimingMap
import kotlinx.coroutines.delay

// The segment screen's side panels and the playback clock that times them.

/** The turn's pacing ratio (app.narration's, which the review player uses too). */
fun pacingRatio(timing: TurnTimingMap?, segmentId: String?, audioDurationMs: Long): Float =
    app.narration.pacingRatio(timing, segmentId, audioDurationMs)

/**
 * The playback position of the turn on show, read every 100 ms: the voice manager's position where
 * there is one, else the time since startMs (0 without either). The voice manager's is read afresh too
 * wherever it is drawn, so a new turn's caption, composed between two reads, starts from its own
 * position, not the last read's (the turn before's).
 */
@Composable
fun rememberPlaybackPosition(startMs: Long?, position: (() -> Long)?): State<Long> {
    val polled = produceState(0L, startMs, position) {
        while (true) {
            value = position?.invoke() ?: startMs?.let { (System.currentTimeMillis() - it).coerceAtLeast(0L) } ?: 0L
            delay(100L)
        }
    }
    return remember(polled, position) { object : State<Long> { override val value get() = polled.value.let { position?.invoke() ?: it } } }
}

/** The first `revealed` bullets of the timed groups, then of the extra bullets, in order. */
fun visibleBullets(groups: List<VisualBulletGroup>, extra: List<String>, revealed: Int): List<String> =
    (groups.flatMap { it.bullets } + extra).take(revealed.coerceAtLeast(0))

/** The segment's bullets as a list, or its narration while it has none. */
@Composable
fun SegmentBullets(narrationMd: String?, bullets: List<String>, modifier: Modifier) {
    Column(modifier.verticalScroll(rememberScrollState()).padding(4.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (bullets.isEmpty()) narrationMd?.takeIf { it.isNotBlank() }?.let { Text(it, color = titleColor()) }
        bullets.forEach { Text("• $it", color = titleColor()) }
    }
}

/** The lesson's goal: its concept, the subtitle, the goals of the plan and the suggested next step. */
@Composable
fun SessionGoalPanel(
    goal: SnapshotGoal?,
    subtitle: String?,
    chapters: List<String>?,
    onAction: () -> Unit,
    modifier: Modifier,
    recommendation: Recommendation?,
    onRecommendationSelected: (String) -> Unit,
) {
    Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        goal?.let { Text(it.conceptName.ifBlank { it.title }, style = MaterialTheme.typography.titleSmall, color = titleColor()) }
        subtitle?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = mutedTextColor()) }
        chapters.orEmpty().forEachIndexed { i, name -> Text("${i + 1}. $name", style = MaterialTheme.typography.bodySmall) }
        if (!chapters.isNullOrEmpty()) TextButton(onAction) { Text("Today's plan") }
        if (recommendation != null) {
            Text(recommendation.why.ifBlank { recommendation.scopeName }, style = MaterialTheme.typography.bodySmall)
            OutlinedButton({ onRecommendationSelected(recommendation.scopeConceptId) }) { Text(recommendation.label.ifBlank { recommendation.kind }) }
        }
    }
}
