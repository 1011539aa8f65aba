package app.notebook.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.mutedTextColor
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.store.TimedRoi
import ink.path.ArtifactMeta

/** The figure's image address: the artifact's content URL. */
val FocalArtifact.imageUrl: String? get() = contentUrl

/**
 * The lesson's focal figure (ArtifactVisuals.FocalArtifactImage) as the session card and the
 * segment screen draw it: the region the tutor points at now (meta), else the one held for zoom, is
 * outlined (and zoomed to), and the image's aspect ratio is reported once it is known.
 */
@Composable
fun FocalArtifactImage(
    focal: FocalArtifact,
    modifier: Modifier,
    items: List<TimedRoi>,
    meta: ArtifactMeta?,
    zoomRoiId: String?,
    label: String,
    variant: Int,
    onAspectRatio: ((Float) -> Unit)? = null,
) = ArtifactVisuals.FocalArtifactImage(
    focal, modifier, items, ArtifactMeta(meta?.value ?: zoomRoiId?.takeIf { it.isNotEmpty() }), focal.description.orEmpty(), label, variant, true,
    onAspectRatio?.let { report -> { size: Size -> if (size.isSpecified && size.height > 0f) report(size.width / size.height) } },
)

/**
 * The figure's drawing: the image fitted to the width with the selected region outlined in the
 * notebook's ink; when the viewer's auto-zoom is on (the settings' switch) the image zooms to that
 * region, animated unless motion is off. The description stands under the figure.
 */
fun FocalArtifactContent(
    intrinsicSize: Size,
    focal: FocalArtifact,
    semanticLabel: String,
    @Suppress("UNUSED_PARAMETER") meta: ArtifactMeta,
    @Suppress("UNUSED_PARAMETER") items: List<TimedRoi>,
    motionEnabled: Boolean,
    selectedRoi: TimedRoi?,
    description: String,
    @Suppress("UNUSED_PARAMETER") variant: Int,
    enabled: Boolean,
    viewerState: State<*>,
    painter: Painter,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val autoZoom = enabled && viewerState.value == true && selectedRoi != null
    val box = selectedRoi?.bbox
    // Zoom so that the region fills about two thirds of the figure, at most 3x, and bring it (pan) to the middle.
    val zoom = if (autoZoom && box != null) (0.66f / maxOf(box.w, box.h, 0.22f)).coerceIn(1f, 3f) else 1f
    val spec = if (motionEnabled) tween<Float>(300) else snap()
    val scale by animateFloatAsState(zoom, spec, label = "figure_zoom")
    val pan by animateFloatAsState(if (zoom > 1f) 1f else 0f, spec, label = "figure_pan")
    val cx = box?.let { it.x + it.w / 2f } ?: 0.5f
    val cy = box?.let { it.y + it.h / 2f } ?: 0.5f
    val ratio = if (intrinsicSize.isSpecified && intrinsicSize.height > 0f) intrinsicSize.width / intrinsicSize.height else null
    val ink = NotebookRenderer.flareTint
    Column(Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth().clipToBounds().semantics { contentDescription = focal.altText ?: semanticLabel }, Alignment.Center) {
            // The image's box keeps its aspect ratio within the height it is given, so the outline stays on its region.
            Box(
                (if (ratio != null) Modifier.aspectRatio(ratio) else Modifier.fillMaxWidth()).graphicsLayer {
                    scaleX = scale; scaleY = scale
                    translationX = (0.5f - cx) * size.width * scale * pan
                    translationY = (0.5f - cy) * size.height * scale * pan
                },
            ) {
                Image(painter, null, if (ratio != null) Modifier.fillMaxSize() else Modifier.fillMaxWidth(), contentScale = ContentScale.Fit)
                Canvas(Modifier.matchParentSize()) {
                    val roi = selectedRoi ?: return@Canvas
                    drawRect(
                        ink,
                        topLeft = Offset(roi.bbox.x * size.width, roi.bbox.y * size.height),
                        size = Size(roi.bbox.w * size.width, roi.bbox.h * size.height),
                        style = Stroke(width = 2.dp.toPx()),
                    )
                }
            }
        }
        if (description.isNotBlank()) Text(description, color = mutedTextColor(), style = MaterialTheme.typography.bodySmall)
    }
}
