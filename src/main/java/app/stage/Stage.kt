package app.stage

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.common.resolveImageUrl
import coil.compose.AsyncImage
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.TimedRoi
import com.beltedex.shared.voice.TurnTimingMap

// The session stage: the lesson's focal image with the regions the tutor has spoken of marked on it.

/**
 * The regions of [rois] that the narration has reached at [positionMs] (each region's offset stretched or shrunk by
 * the speech [speed]); none while the turn's audio is idle.
 */
fun roiHighlightAt(rois: List<TimedRoi>, positionMs: Long, speed: Float, idle: Boolean, segment: Segment?, timing: TurnTimingMap?): Set<String> {
    if (idle) return emptySet()
    val scale = if (speed > 0f) speed else 1f
    return rois.filter { (it.msOffset / scale).toLong() <= positionMs }.map { it.id }.toSet()
}

/**
 * The focal image at [url] (nothing without one), a tap toggling the zoom; the [highlighted] regions and the zoom
 * hold's [focalRoiId] are outlined over it, in the accent colour.
 */
@Composable
fun StageImage(
    url: String?, rois: List<TimedRoi>, highlighted: Set<String>, zoomed: Boolean, onToggleZoom: () -> Unit,
    modifier: Modifier, focalRoiId: String?, label: String, stageMode: Int,
) {
    val resolved = resolveImageUrl(url) ?: return
    BoxWithConstraints(modifier.clickable(onClickLabel = "Zoom") { onToggleZoom() }) {
        val zoom = if (zoomed) 1.6f else 1f
        val width = maxWidth
        val height = maxHeight
        Box(Modifier.fillMaxSize().scale(zoom)) {
            AsyncImage(resolved, label, Modifier.fillMaxSize())
            val accent = AppColors.current.accent
            for (roi in rois) {
                if (roi.id !in highlighted && roi.id != focalRoiId) continue
                val box = roi.bbox
                Box(
                    Modifier.offset(width * box.x, height * box.y)
                        .size(width * box.w, height * box.h)
                        .border(2.dp, accent, RoundedCornerShape(4.dp)),
                )
            }
        }
    }
}
