/*
 * Three stateless pieces for a voice session screen: a goal card with the concept's name and
 * micro-concept bullets, a progress bar for the current depth step, and a card for the tutor's
 * proposed next action. None keeps state of its own; hiding the goal and acting on the proposal go
 * back through the caller's callbacks.
 */
package app.session.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.beltedex.shared.voice.ConceptGoal
import com.beltedex.shared.voice.PendingCta

/** The concept the session is working on and its micro-concepts; the learner may put it away. */
@Composable
fun ConceptGoalCard(goal: ConceptGoal, onDismiss: () -> Unit) {
    Surface(shape = RoundedCornerShape(14.dp), color = ThemeColors.surface(), shadowElevation = 2.dp) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When the goal carries no name, this falls back to the concept id, and then to an
                // empty string.
                Text(goal.conceptName ?: goal.conceptId.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                TextButton(onDismiss) { Text("Hide") }
            }
            goal.microConcepts.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** How deep the current goal has gone: step of total, with the depth's name. */
@Composable
fun DepthProgressIndicator(step: Int?, total: Int?, depth: String?) {
    // Draws nothing when either number is missing or the total is zero or negative, which also
    // keeps the division below from dividing by zero.
    if (step == null || total == null || total <= 0) return
    Column(Modifier.fillMaxWidth(0.6f), horizontalAlignment = Alignment.CenterHorizontally) {
        // The ratio is clamped, so a step past the total, say 7 of 5, shows a full bar while the
        // label still reads 7 of 5.
        LinearProgressIndicator(progress = { (step.toFloat() / total).coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
        // A null depth is dropped, giving for example "Basics · 2 of 4", or just "2 of 4" without
        // a depth.
        Text(listOfNotNull(depth, "$step of $total").joinToString(" · "), style = MaterialTheme.typography.labelSmall)
    }
}

/** What the tutor proposes to do next; taking it hands the proposal back. */
@Composable
fun PendingCtaCard(cta: PendingCta, onSubmit: ((PendingCta) -> Unit)?, modifier: Modifier = Modifier) {
    Surface(modifier.padding(horizontal = 16.dp), shape = RoundedCornerShape(14.dp), color = ThemeColors.surface(), shadowElevation = 4.dp) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Without a reason, the tool name is shown with its underscores as spaces, so
            // open_quiz reads "open quiz".
            Text(cta.reason ?: cta.tool.replace('_', ' '), Modifier.weight(1f))
            // A null onSubmit leaves the card read-only, with no Go button.
            if (onSubmit != null) Button({ onSubmit(cta) }) { Text("Go") }
        }
    }
}
