package app.artifact

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.store.TimedRoi
import ink.path.ArtifactMeta

/** A notebook page's figure shown whole: the focal figure (app.notebook.ui) with the active region (else the held one) outlined and zoomed to. */
@Composable
fun FocalArtifactImage(
    artifact: FocalArtifact,
    modifier: Modifier,
    rois: List<TimedRoi>,
    captionProviderMs: ArtifactMeta?,
    scrollToRoiId: String?,
    pageKey: String?,
) = app.notebook.ui.FocalArtifactImage(artifact, modifier, rois, captionProviderMs, scrollToRoiId, pageKey.orEmpty(), 0)
