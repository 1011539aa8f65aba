/*
 * Renders a fixed-width side sheet holding SessionGoalPanel above a Close button in one column.
 * The goal, a caption built from the history, the plan's goal names, the recommendation and its
 * callbacks all go straight to SessionGoalPanel. Closing only writes false into the caller's open
 * state, which the caller must watch to hide the sheet.
 */
package goals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.panels.SessionGoalPanel
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotGoal

/** The goal list sliding in from the right: SessionGoalPanel over the session's plan, with a close button. */
@Composable
fun GoalPanel(
    goal: SnapshotGoal?,
    sessionView: SessionView?,
    history: List<*>,
    onNext: () -> Unit,
    recommendation: Recommendation?,
    onAskRecommendation: (String?) -> Unit,
    open: MutableState<Boolean>,
) {
    Surface(Modifier.width(300.dp).fillMaxHeight(), tonalElevation = 4.dp) {
        Column(Modifier.padding(16.dp)) {
            // An empty history gives no caption, while 3 entries give "3 turns so far". Each plan
            // goal shows its concept name, or its title when the name is blank, and a missing view
            // or plan passes null. Weight 1 lets the goal panel take the height that the Close
            // button leaves free, which keeps the button at the bottom.
            SessionGoalPanel(
                goal, if (history.isEmpty()) null else "${history.size} turns so far",
                sessionView?.plan?.goals?.map { it.conceptName.ifBlank { it.title } }, onNext,
                Modifier.weight(1f), recommendation, { onAskRecommendation(it) },
            )
            TextButton({ open.value = false }) { Text("Close") }
        }
    }
}
