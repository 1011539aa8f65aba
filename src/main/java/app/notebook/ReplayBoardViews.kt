package app.notebook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.layout.BoardLayout
import app.theme.mutedTextColor
import app.theme.titleColor
import app.notebook.ui.FocalArtifactImage
import app.notebook.ui.NotebookLineLabel
import app.notebook.ui.id
import coil.compose.AsyncImage
import ink.path.ArtifactMeta
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TimedRoi

/**
 * The notebook page on show (the learner's pick, else the latest): its image and its lines. Lines of
 * the segment that is playing appear once the audio reaches them (their offset scaled by
 * pacingRatio, or fitted into the estimate when the segment's audio length is unknown); lines of
 * earlier turns stand whole.
 */
@Composable
fun NotebookBoard(
    store: SessionStore,
    segmentId: String?,
    positionMs: Long,
    audioDurationMs: Long,
    estimatedSpeechMs: Long,
    modifier: Modifier,
    layout: BoardLayout,
    flags: Int,
    pacingRatio: Float,
) {
    val state by store.notebook.state.collectAsState()
    val page = state.pages.firstOrNull { it.key == state.displayKey } ?: state.pages.lastOrNull() ?: return
    val spanMs = if (audioDurationMs > 0L) audioDurationMs else estimatedSpeechMs
    fun shown(line: NotebookStore.NotebookLine): Boolean =
        line.instant || line.turnId != segmentId || spanMs <= 0L || (line.msOffset * pacingRatio).toLong() <= positionMs
    Column(
        modifier.verticalScroll(rememberScrollState()).padding(layout.marginDp.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(page.title, color = titleColor(), fontSize = (layout.lineTextSp + 3).sp, fontWeight = FontWeight.SemiBold)
        page.imageUrl?.let { url ->
            AsyncImage(url, contentDescription = page.title, modifier = Modifier.fillMaxWidth().heightIn(max = 220.dp))
        }
        for (line in page.lines) {
            if (!shown(line)) continue
            // Each line is the first commit's NotebookLineLabel: its math text no wider than the board, scrolling sideways.
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                NotebookLineLabel(line, (layout.lineTextSp + 6).sp.packed, layout.lineTextSp.sp.packed).invoke(this, currentComposer, 0)
            }
        }
    }
}

/** The unit's packed form, as the compiled line label takes it. */
private val TextUnit.packed: Long get() = TextUnit::class.java.getMethod("unbox-impl").invoke(this) as Long

/**
 * The lesson's focal figure, the first commit's (ArtifactVisuals.FocalArtifactImage): the last region the tutor has
 * pointed at (cues) drawn in, the region held for zoom zoomed to while auto-zoom is on. The explanation stands under
 * the figure.
 */
@Composable
fun FocalArtifactView(
    focal: FocalArtifact,
    modifier: Modifier,
    rois: List<TimedRoi>,
    cues: Set<String>,
    zoomRoiId: String?,
    explanation: String?,
    flags: Int,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        focal.title?.let { Text(it, color = titleColor(), style = MaterialTheme.typography.titleMedium) }
        FocalArtifactImage(focal, Modifier.fillMaxWidth().weight(1f), rois, ArtifactMeta(cues.lastOrNull()), zoomRoiId, focal.id, flags)
        if (!explanation.isNullOrBlank()) {
            Text(explanation, color = mutedTextColor(), style = MaterialTheme.typography.bodySmall)
        }
    }
}
