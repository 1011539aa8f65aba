package roi

import com.beltedex.shared.store.TimedRoi
import com.beltedex.shared.voice.TurnTimingMap

/** The figure region that the notebook page heads with, or none ([roiId] null). */
data class ActiveRoi(val roiId: String?)

/**
 * The active region of a page: the last of the current turn's regions that the reveal clock has
 * reached. A region is reached where the turn's timing says its character is spoken, else at its
 * offset, scaled by the reveal speed unless the timing has markers (as the notebook's lines fire).
 * Regions of other turns, and every region while no turn is running, leave none active.
 */
fun selectActiveRoi(
    rois: List<TimedRoi>,
    turnId: String?,
    elapsedMs: Long,
    timing: TurnTimingMap?,
    charsPerMs: Float,
    @Suppress("UNUSED_PARAMETER") expanded: Boolean,
): ActiveRoi {
    if (turnId == null) return ActiveRoi(null)
    val turnTiming = timing?.takeIf { it.turnId == turnId }
    val factor = if (turnTiming != null && turnTiming.hasMarkers()) 1.0 else charsPerMs.toDouble()
    val reached = rois.lastOrNull { roi ->
        if (roi.fireTurnId != turnId) return@lastOrNull false
        val charMs = roi.charOffset?.let { turnTiming?.charToMs(it) }
        val fireAt = if (charMs != null && charMs.isFinite() && charMs >= 0.0) charMs else roi.msOffset * factor
        fireAt <= elapsedMs
    }
    return ActiveRoi(reached?.id)
}
