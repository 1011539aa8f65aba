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
import com.beltedex.shared.util.CaptionTiming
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

/**
 * How many of a turn's first textLen characters the speaker has reached at positionMs ([CaptionTiming]): by the
 * turn's timing groups where it has some, else at its seed rate (its duration factor over 75 ms a character), the
 * turn's audio stretched by ratio. The caption and the figure's regions both count by it, so they keep together.
 */
internal fun spokenCharsAt(positionMs: Long, timing: TurnTimingMap?, ratio: Float, textLen: Int): Int =
    CaptionTiming.INSTANCE.charBoundaryAt(timing, (positionMs / ratio).toLong(),
        ((timing?.charToMs(1) ?: TurnTimingMap.DEFAULT_RATE_MS_PER_CHAR) / 75.0).toFloat(), textLen)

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
        roi.charOffset?.let { spokenCharsAt(positionMs, timing, ratio, it) >= it } ?: ((roi.msOffset * ratio).toLong() <= positionMs)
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
