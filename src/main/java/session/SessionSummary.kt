package session

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.notebook.ui.NotebookRenderer
import com.beltedex.shared.store.SessionStore
import control.SessionController

/**
 * The session card's live notebook page (NotebookRenderer), which scrolls itself in the card: the
 * spoken estimate is scaled by the turn's speech speed.
 */
@Composable
fun SessionSummary(
    session: SessionStore,
    segmentId: String,
    positionMs: Long,
    speechSpeed: Float?,
    estimatedMs: Long,
    modifier: Modifier,
    controller: SessionController,
    phaseIndex: Int,
    pacing: Float,
    @Suppress("UNUSED_PARAMETER") hasMicroCheck: Boolean,
    onAction: (String) -> Unit,
) {
    val estimate = if (speechSpeed != null && speechSpeed > 0f) (estimatedMs / speechSpeed).toLong() else estimatedMs
    NotebookRenderer(
        session, segmentId, positionMs, 0L, estimate,
        modifier, controller, phaseIndex, pacing, onAction,
    )
}
