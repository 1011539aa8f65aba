/*
 * Lays out a lesson focal figure above its title: the image box gets a height fitted to the
 * image's aspect ratio, and the title fills the rest of the column. The aspect ratio starts
 * unknown for each image URL. FocalArtifactImage fills it in through a callback, which retargets
 * the animated height. ROIs come from the notebook page whose URL matches, and highlights are
 * derived from those ROIs and the image state. A notebook zoom hold selects an ROI only when that
 * ROI belongs to this figure.
 */
package app.session.ui

import app.theme.primaryTextColor
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.NbZoomHold
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.TimedRoi
import com.beltedex.shared.voice.TurnTimingMap
import app.learn.LessonPhase
import app.notebook.ui.FocalArtifactImage

class FocalFigureLayout(
    val imageUrl: String,
    val compact: Boolean,
    val notebookState: NotebookStore.NotebookState?,
    val segment: Segment,
    val scale: Float,
    val index: Int,
    val highlighted: Boolean,
    val imageState: State<Long>,
    val timingMap: TurnTimingMap?,
    val focalArtifact: FocalArtifact?,
    val role: LessonPhase,
    val fallbackLabel: String,
) {
    /** The figure in the compiled form that the session card calls with its composer. */
    @JvmName("invokeWith")
    fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) = runComposable(composer, changed) { invoke(scope) }

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Keyed on imageUrl, so a new image resets the ratio to null and the figure falls back to
        // 55% of the height until the new image reports its ratio.
        val aspectRatio = remember(imageUrl) { mutableStateOf<Float?>(null) }

        // Fit the figure to the width at its aspect ratio, capped at 55% of the available height
        val ratio = aspectRatio.value
        // For example, with a 360dp width, a 600dp height and a ratio of 1.5, fitting to the width
        // gives 240dp and the cap is 330dp, so the height is 240dp. At a ratio of 0.5 the fit is
        // 720dp, so the 330dp cap wins. Compact mode snaps to the target, and otherwise the height
        // moves over 240 ms.
        val figureHeight by animateDpAsState(
            targetValue = if (ratio != null) min(scope.maxWidth / ratio, scope.maxHeight * 0.55f) else scope.maxHeight * 0.55f,
            animationSpec = if (compact) snap() else tween(240),
            label = "focal_fig_h",
        )

        // Retrieve ROIs for this segment's image
        val pages = notebookState?.pages
        // Takes the first page whose imageUrl matches. A null notebook state or no match gives an
        // empty list, so the figure has no ROIs.
        val tagged: List<TimedRoi> = remember(pages, imageUrl) {
            notebookState?.pages?.firstOrNull { it.imageUrl == imageUrl }?.rois ?: emptyList()
        }

        val highlights = remember(segment.segmentId, tagged, scale, index, highlighted, timingMap) {
            // The remember keys rebuild this when the segment, ROIs or other inputs change.
            // imageState is read inside the block, so its changes recompute the highlights without
            // a new remember. The structural policy keeps readers from being notified when the
            // recomputed result equals the previous one.
            derivedStateOf(structuralEqualityPolicy()) {
                resolveRoiHighlights(tagged, segment, imageState.value, timingMap, scale, highlighted)
            }
        }

        // Determine selected ROI for zoom (from the notebook's zoom hold)
        val zoomHold: NbZoomHold? = notebookState?.zoomHold
        // With no hold, or a hold on another figure's ROI, null is passed to FocalArtifactImage.
        val selectedRoiId: String? = if (zoomHold != null) {
            // Only zoom if the held ROI matches this figure's ROIs
            if (tagged.any { it.id == zoomHold.roiId }) zoomHold.roiId else null
        } else null

        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.fillMaxWidth().height(figureHeight)) {
                // Label falls back to the caller's text when the segment has no concept name
                val resolvedLabel = segment.conceptName.ifEmpty { fallbackLabel }

                // Maps the phase to the index FocalArtifactImage takes: ASSESS is 1, INFER is 2
                // and every other phase is 0.
                val roleIdx = when (role) {
                    LessonPhase.ASSESS -> 1
                    LessonPhase.INFER -> 2
                    else -> 0
                }

                // The trailing callback stores the reported aspect ratio, which recomposes this
                // figure and retargets figureHeight.
                FocalArtifactImage(
                    focalArtifact!!,
                    Modifier.fillMaxSize().padding(8.dp),
                    tagged,
                    highlights.value,
                    selectedRoiId,
                    resolvedLabel,
                    roleIdx,
                ) { aspectRatio.value = it }
            }

            // weight(1f) gives the title all the height left in the column after the figure box.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f).padding(20.dp),
                contentAlignment = Alignment.Center,
            ) {
                val titleText = segment.conceptName.ifEmpty { fallbackLabel }

                Text(
                    text = titleText,
                    color = primaryTextColor(),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                )
            }
        }
    }
}
