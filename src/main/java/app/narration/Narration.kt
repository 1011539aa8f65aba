package app.narration

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.mutedTextColor
import app.theme.panelColor
import app.theme.titleColor
import com.beltedex.shared.store.TimedRoi
import com.beltedex.shared.util.MathDisplay
import com.beltedex.shared.voice.TurnTimingMap

/**
 * How much longer the turn's real audio runs than its timing map says: the audio duration over the
 * map's end. 1 when the map belongs to another turn or either length is unknown.
 */
fun pacingRatio(timing: TurnTimingMap?, segmentId: String?, audioDurationMs: Long): Float {
    if (timing == null || segmentId == null || timing.turnId != segmentId || audioDurationMs <= 0L) return 1f
    val mapped = timing.msAtEnd()
    return if (mapped > 0.0) (audioDurationMs / mapped).toFloat() else 1f
}

/** Playback ms at which the speaker reaches charOffset: the turn's timing map, else the seed rate. */
internal fun spokenAtMs(charOffset: Int, timing: TurnTimingMap?, ratio: Float): Long =
    ((timing?.charToMs(charOffset) ?: (charOffset * TurnTimingMap.DEFAULT_RATE_MS_PER_CHAR)) * ratio).toLong()

/**
 * Ids of the regions the tutor has pointed at by positionMs in this segment: a region of another
 * turn counts from the start, one of this turn once its offset is spoken, and all of them once the
 * turn's audio is over.
 */
fun roiCues(
    rois: List<TimedRoi>,
    segmentId: String?,
    positionMs: Long,
    timing: TurnTimingMap?,
    ratio: Float,
    audioIdle: Boolean,
): Set<String> = rois.filter { roi ->
    audioIdle || roi.fireTurnId.isBlank() || roi.fireTurnId != segmentId ||
        (roi.charOffset?.let { spokenAtMs(it, timing, ratio) } ?: (roi.msOffset * ratio).toLong()) <= positionMs
}.map { it.id }.toSet()

/** The segment's narration as a caption, its math as MathDisplay shows it; with highlightSpoken, the words already said stand out. */
@Composable
fun NarrationText(text: String, positionMs: Long, timing: TurnTimingMap?, ratio: Float, highlightSpoken: Boolean) {
    val shown = remember(text) { MathDisplay.toDisplay(text) }
    val spoken = if (!highlightSpoken) shown.length
    else MathDisplay.displayLength(text, caption.spokenChars(text, positionMs, timing, ratio), shown)
    Surface(color = panelColor().copy(alpha = 0.92f), shape = MaterialTheme.shapes.small) {
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(color = titleColor())) { append(shown.take(spoken)) }
                withStyle(SpanStyle(color = mutedTextColor())) { append(shown.drop(spoken)) }
            },
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
