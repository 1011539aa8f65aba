package app.session.progress

import app.narration.roiCues
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.TimedRoi
import com.beltedex.shared.voice.TurnTimingMap
import ink.path.ArtifactMeta

/**
 * How far the segment has played: how many of its bullets show, and the subtitle's explicit bounds (the speech span,
 * start and end, of the beat being spoken; none between beats, where the subtitle is the sentence at the position).
 */
data class SegmentProgress(val revealedBullets: Int, val subtitleCues: List<Int>)

/**
 * The segment's progress at positionMs: bullets are revealed evenly over the turn's audio (or the
 * spoken estimate of its narration, 75 ms a character), and a beat that reveals a bullet group is
 * being spoken from its offset until its span has been said at that rate.
 */
fun segmentProgressAt(segment: Segment, positionMs: Long, pacing: Float): SegmentProgress {
    val text = segment.narrationMd ?: segment.speechText ?: ""
    val spanMs = if (segment.audioDurationMs > 0L) segment.audioDurationMs else text.length * 75L
    val total = segment.bulletGroups.sumOf { it.bullets.size }
    val revealed = if (spanMs <= 0L) total else Math.ceil(total * (positionMs.toDouble() / spanMs).coerceIn(0.0, 1.0)).toInt()
    val msPerChar = if (text.isEmpty()) 0.0 else spanMs.toDouble() / text.length
    val spoken = segment.beats.lastOrNull { b ->
        val span = b.speechSpan
        b.revealGroupIds.isNotEmpty() && span.size == 2 && b.msOffset * pacing <= positionMs &&
            positionMs < b.msOffset * pacing + (span[1] - span[0]) * msPerChar
    }
    return SegmentProgress(revealed, spoken?.speechSpan.orEmpty())
}

/** The region the tutor points at now (as the figure's selection): the last one cued by this position, none before the first. */
fun activeRoiAt(rois: List<TimedRoi>, segment: Segment, positionMs: Long, timing: TurnTimingMap?, pacing: Float, audioIdle: Boolean): ArtifactMeta {
    val cued = roiCues(rois, segment.segmentId, positionMs, timing, pacing, audioIdle)
    return ArtifactMeta(rois.lastOrNull { it.id in cued }?.id)
}
