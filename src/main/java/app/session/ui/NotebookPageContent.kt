/*
 * Renders a full-screen notebook page whose ROI captions track the current voice turn. It finds
 * the page by image URL in the notebook state and derives the turn position from the voice
 * manager's timing. It then passes a derived caption provider and any zoom target to
 * FocalArtifactImage. A null sessionStore leaves the page, timing and transport absent, so the
 * image shows with no ROIs and no zoom target.
 */
package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.artifact.FocalArtifactImage
import app.voice.rememberSessionClock
import app.voice.turnPosition
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.voice.VoiceSessionSupplier

/**
 * One notebook page shown full-screen with its ROI shapes and a close button.
 */
@Composable
fun NotebookPageContent(
    sessionId: Long?,
    sessionStore: SessionStore?,
    imageUrl: String,
    turnKey: String,
    sectionStartMs: Long,
    onClose: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Remembered per onClose so the clickable gets the same lambda across recompositions until
    // onClose changes.
    val onBackdropClick = remember(onClose) { { onClose() } }
    // Taps on the backdrop dismiss as well, without a ripple.
    Box(
        Modifier.fillMaxSize().clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onBackdropClick,
        ),
    ) {
        val notebookState = sessionStore?.notebook?.state?.collectAsState()?.value
        // Matches on exact imageUrl equality; with no match the page is null, so the ROI list is
        // empty and pageKey is null.
        val page = notebookState?.pages?.firstOrNull { it.imageUrl == imageUrl }
        val rois = page?.rois ?: emptyList()
        val voiceSupplier = remember(sessionStore) {
            // Rebuilt only when sessionStore changes, and null when there is no store or no voice
            // manager.
            sessionStore?.voiceManager?.let { VoiceSessionSupplier(it, 4) }
        }
        val clock = rememberSessionClock(sessionId, voiceSupplier)
        val timingVersion = sessionStore?.voiceManager?.turnTimingVersion?.collectAsState()?.value ?: 0
        val timing = sessionStore?.voiceManager?.turnTiming?.collectAsState()?.value
        // timingVersion is a key so the position is recomputed when the version changes, even if
        // the timing value compares equal.
        val progress = remember(timing, timingVersion, turnKey, sectionStartMs) {
            turnPosition(timing, turnKey, sectionStartMs)
        }
        val transport = sessionStore?.voiceManager?.turnAudioTransport?.collectAsState()?.value
        // A null transport counts as not idle.
        val turnIdle = (transport != null && transport.idleFor(turnKey))
        val captions = remember(turnKey, rois, progress, timingVersion, turnIdle) {
            // The referential policy treats any newly produced caption value as a change for
            // readers, even when it equals the previous one.
            derivedStateOf(
                referentialEqualityPolicy(),
                RoiCaptionCalculation(rois, turnKey, clock, timing, progress, turnIdle),
            )
        }
        // The zoom target only applies when the hold belongs to this page.
        val zoomRoiId = notebookState?.zoomHold
            ?.takeIf { it.pageKey == page?.key }
            ?.roiId
        FocalArtifactImage(
            artifact = FocalArtifact(contentUrl = imageUrl),
            modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()
                .padding(horizontal = 12.dp, vertical = 40.dp),
            rois = rois,
            captionProviderMs = captions.value,
            scrollToRoiId = zoomRoiId,
            pageKey = page?.key,
        )
        // Declared after the image so it draws on top in the top-end corner, with a translucent
        // black circle sized to the 48dp button.
        IconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.TopEnd).statusBarsPadding().padding(12.dp).size(48.dp)
                .background(Color.Black.copy(alpha = 0.5f), CircleShape),
        ) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
