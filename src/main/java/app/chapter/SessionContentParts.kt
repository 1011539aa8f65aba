package app.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.layout.BoardLayout
import app.notebook.ui.NotebookRenderer
import app.session.ui.SessionViewModel
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.RevealGateSource
import com.beltedex.shared.store.SessionStore
import kotlinx.coroutines.flow.StateFlow

// What the chapter's SessionContent reads under names that the session's classes give otherwise.

/** The segment being taught (SessionViewModel.currentSegment). */
val SessionViewModel.stateFlow: StateFlow<Segment?> get() = currentSegment

/** What the tutor says in the segment (its speech text). */
val Segment.spokenText: String? get() = speechText

/** What the segment shows as text (its narration). */
val Segment.displayText: String? get() = narrationMd

/** Where the segment's playback starts on the turn's clock: its own start. */
val Segment.startMs: Long get() = 0L

/**
 * The live notebook page on the session stage (the learner's pick, else the latest): each line written out unit by
 * unit as the turn's audio reaches it ([positionMs] from [startMs] on, the [estimatedMs] narration standing for the
 * audio's length, scaled by [speed]), lines of earlier turns whole. The
 * stage's layout, mode and mute controls belong to the stage beside it and are not drawn here.
 */
@Composable
operator fun NotebookRenderer.invoke(
    store: SessionStore, segmentId: String?, positionMs: Long, startMs: Long, estimatedMs: Long, modifier: Modifier,
    layout: BoardLayout, stageMode: Int, speed: Float, readOnly: Boolean, muted: Boolean, onMute: (Boolean) -> Unit,
    checkShown: Boolean, onToggleNotebook: (Boolean) -> Unit,
) {
    val state by store.notebook.state.collectAsState()
    val timing by store.voiceManager.turnTiming.collectAsState()
    val gate by remember(store) { RevealGateSource(store.voiceManager.turnAudioState) }.collectAsState(NotebookStore.RevealGate.IDLE)
    val page = state.pages.find { it.key == state.displayKey } ?: state.pages.lastOrNull() ?: return
    val elapsed = (positionMs - startMs).coerceAtLeast(0L).let { if (estimatedMs > 0L) it.coerceAtMost(estimatedMs) else it }
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(page.title.ifBlank { "Notebook" }, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        page.lines.forEach { line ->
            val units = store.notebook.visibleUnitCount(line, elapsed, gate, segmentId, timing, speed)
            if (units > 0) {
                val writing = units < NotebookStore.revealUnits(line.text).size
                NotebookRenderer.renderLine(line, writing, units, line.turnId == segmentId, line.underlined, Modifier)
            }
        }
    }
}
