package app.notebook

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.layout.BoardLayout
import app.theme.accentColor
import app.theme.mutedTextColor
import app.theme.titleColor
import coil.compose.AsyncImage
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TimedRoi
import com.beltedex.shared.util.MathDisplay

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
            Text(
                MathDisplay.toDisplay(line.text),
                color = if (line.cls == "note" || line.cls == "muted") mutedTextColor() else titleColor(),
                fontSize = layout.lineTextSp.sp,
                fontWeight = if (line.cls.startsWith("h")) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/**
 * The lesson's focal figure with its regions outlined once the tutor has pointed at them (cues); the
 * region held for zoom is drawn heavier. The explanation stands under the figure.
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
    val outline = accentColor()
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        focal.title?.let { Text(it, color = titleColor(), style = MaterialTheme.typography.titleMedium) }
        Box(Modifier.fillMaxWidth().weight(1f, fill = false)) {
            AsyncImage(
                focal.contentUrl,
                contentDescription = focal.altText ?: focal.title,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
            Canvas(Modifier.matchParentSize()) {
                for (roi in rois) {
                    if (roi.id !in cues) continue
                    val box = roi.bbox
                    drawRect(
                        outline,
                        topLeft = Offset(box.x * size.width, box.y * size.height),
                        size = Size(box.w * size.width, box.h * size.height),
                        style = Stroke(width = if (roi.id == zoomRoiId) 4.dp.toPx() else 2.dp.toPx()),
                    )
                }
            }
        }
        if (!explanation.isNullOrBlank()) {
            Text(explanation, color = mutedTextColor(), style = MaterialTheme.typography.bodySmall)
        }
    }
}
