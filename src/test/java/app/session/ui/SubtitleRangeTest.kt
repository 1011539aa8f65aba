/*
 * Turns playback positions into subtitle cues through segmentProgressAt and feeds them, with the
 * narration and a position state, to SentenceRangeCalculator; the returned character range, or
 * null, is cut from the text and trimmed.
 */
package app.session.ui

import androidx.compose.runtime.mutableStateOf
import app.session.progress.segmentProgressAt
import com.beltedex.shared.model.Beat
import com.beltedex.shared.model.Segment
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The lesson's subtitle (SubtitleOverlay) at a playback position: the beat being spoken, else the sentence around the
 * position, a decimal and an abbreviation kept inside their sentence.
 */
class SubtitleRangeTest {
    private val text = "A net force of 10.5 N acts on a 2 kg block, e.g. a brick. Doubling the force doubles the acceleration! Force is in newtons."
    private val durationMs = text.length * 75L
    /**
     * The beat spans characters 58 to 102, exactly the second sentence; its time, 58 × 75 ms, is
     * where character 58 starts.
     */
    private val segment = Segment(narrationMd = text, audioDurationMs = durationMs, beats = listOf(Beat("b1", 58L * 75, listOf(58, 102), listOf("g1"))))

    private fun subtitleAt(positionMs: Long): String? {
        val cues = segmentProgressAt(segment, positionMs, 1f).subtitleCues
        val range = SentenceRangeCalculator(cues, text, durationMs, mutableStateOf(positionMs)).invoke() as Pair<*, *>?
        return range?.let { text.substring(it.first as Int, it.second as Int).trim() }
    }

    @Test
    fun theSubtitleIsTheBeatBeingSpokenElseTheSentenceAroundThePosition() {
        // 2,000 ms falls near character 26, before the beat; 4,450 ms is inside it; 8,250 ms is
        // character 110, past the beat's end at 102.
        assertEquals("A net force of 10.5 N acts on a 2 kg block, e.g. a brick.", subtitleAt(2_000L))
        assertEquals("Doubling the force doubles the acceleration!", subtitleAt(58L * 75 + 100))
        assertEquals("Force is in newtons.", subtitleAt(110L * 75))
    }
}
