package app.snapshot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.panels.SessionGoalPanel
import app.session.ui.runComposable
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotGoal

/**
 * The body of the session's goal panel (the sheet sliding in from the right): SessionGoalPanel over the session
 * plan's goals, the turns so far in [history], and a Close button that clears [open].
 */
class SnapshotPanelContent(
    private val goal: SnapshotGoal?, private val sessionView: SessionView?, private val history: List<*>,
    private val onNext: () -> Unit, private val recommendation: Recommendation?,
    private val onSelect: (Any?) -> Unit, private val open: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.padding(16.dp)) {
            SessionGoalPanel(
                goal, if (history.isEmpty()) null else "${history.size} turns so far",
                sessionView?.plan?.goals?.map { it.conceptName.ifBlank { it.title } }, onNext,
                Modifier.weight(1f), recommendation, { onSelect(it) },
            )
            TextButton({ open.value = false }) { Text("Close") }
        }
    }
}
