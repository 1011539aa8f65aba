package app.notebook.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import coil.compose.AsyncImagePainter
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
 * The figure's drawing, the first commit's RoiDiagramContent: the image fitted into the box, each region the tutor
 * points at (meta) drawn in once by hand, the pen over the figure (its mode the lesson's phase, variant), the
 * Auto-zoom chip, and while the settings' auto-zoom is on (the viewer's state) the zoom to the region on show. With
 * motion off the figure is interactive: the marks stand at once and the pen rests.
 */
fun FocalArtifactContent(
    intrinsicSize: Size,
    focal: FocalArtifact,
    semanticLabel: String,
    meta: ArtifactMeta,
    items: List<TimedRoi>,
    motionEnabled: Boolean,
    selectedRoi: TimedRoi?,
    @Suppress("UNUSED_PARAMETER") description: String,
    variant: Int,
    enabled: Boolean,
    viewerState: State<*>,
    painter: AsyncImagePainter,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val autoZoom = remember(enabled, viewerState.value) { mutableStateOf(enabled && viewerState.value == true) }
    RoiDiagramContent(
        focal, semanticLabel, items, selectedRoi, null, variant, !motionEnabled, enabled, autoZoom, intrinsicSize, meta, painter,
    )
}
