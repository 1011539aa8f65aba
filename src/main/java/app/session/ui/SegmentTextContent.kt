/*
 * Renders a segment's prose through SegmentText with the playback position, font scale and started
 * flag. Timings are passed only when they belong to that same segment.
 */
package app.session.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.beltedex.shared.model.Segment
import com.beltedex.shared.voice.TurnTimingMap
import notebook.SegmentText

class SegmentTextContent(
    val segment: Segment?,
    val position: MutableState<Long>,
    val timing: TurnTimingMap?,
    val fontScale: Float,
    val isStarted: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // narrationMd wins whenever it is non-null, even if it is blank, and then nothing renders.
        // speechText is used only when narrationMd is null.
        val prose: String? = segment?.narrationMd ?: segment?.speechText
        if (prose != null && !prose.isBlank()) {
            // Timings only apply when they belong to the segment being shown.
            val matching: TurnTimingMap? =
                if (timing != null && timing.turnId == segment?.segmentId) {
                    timing
                } else {
                    null
                }
            SegmentText(
                prose,
                position.value,
                matching,
                fontScale,
                isStarted.value)
        }
    }
}
