package app.session.progress

import app.narration.roiCues
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.TimedRoi
import com.beltedex.shared.voice.TurnTimingMap
import ink.path.ArtifactMeta

/** How far the segment has played: how many of its bullets show, and its caption cues (start ms, sentence). */
data class SegmentProgress(val revealedBullets: Int, val subtitleCues: List<Pair<Long, String>>)

/**
 * The segment's progress at positionMs: bullets are revealed evenly over the turn's audio (or the
 * spoken estimate of its narration, 75 ms a character), and each sentence of the narration is a cue
 * that starts when the speaker reaches it.
 */
fun segmentProgressAt(segment: Segment, positionMs: Long, pacing: Float): SegmentProgress {
    val text = segment.narrationMd ?: segment.speechText ?: ""
    val spanMs = if (segment.audioDurationMs > 0L) segment.audioDurationMs else text.length * 75L
    val total = segment.bulletGroups.sumOf { it.bullets.size }
    val revealed = if (spanMs <= 0L) total else Math.ceil(total * (positionMs.toDouble() / spanMs).coerceIn(0.0, 1.0)).toInt()
    val cues = ArrayList<Pair<Long, String>>()
    var start = 0
    Regex("[^.!?]+[.!?]*\\s*").findAll(text).forEach { m ->
        m.value.trim().takeIf { it.isNotEmpty() }?.let { cues.add((start * TurnTimingMap.DEFAULT_RATE_MS_PER_CHAR * pacing).toLong() to it) }
        start = m.range.last + 1
    }
    return SegmentProgress(revealed, cues)
}

/** The region the tutor points at now (as the figure's selection): the last one cued by this position, none before the first. */
fun activeRoiAt(rois: List<TimedRoi>, segment: Segment, positionMs: Long, timing: TurnTimingMap?, pacing: Float, audioIdle: Boolean): ArtifactMeta {
    val cued = roiCues(rois, segment.segmentId, positionMs, timing, pacing, audioIdle)
    return ArtifactMeta(rois.lastOrNull { it.id in cued }?.id)
}
