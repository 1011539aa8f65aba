@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.VoiceSessionSupplier
import app.learn.ExamConfig
import app.learn.LessonPhase
import app.session.panels.pacingRatio
import peltetro.model.PelteTro
import scene.state.BeatTransition

// Draws the segment view for one session segment, reading its timing, voice and notebook state.
@Composable
internal fun ShowSegment(
    segment: Segment?,
    sessionId: String,
    phase: LessonPhase,
    exam: ExamConfig,
    figure: FocalArtifact?,
    clip: Long?,
    board: WhiteboardState?,
    clock: ConductorState?,
    script: PelteTro?,
    transition: BeatTransition?,
    chat: List<ChatMessage>,
    display: McDisplay?,
    grade: GradeResult?,
    onPick: (String, Int, String?) -> Unit,
    onResubmit: (String, String, List<String>) -> Unit,
    micScroll: () -> Unit,
    onCardAction: () -> Unit,
    store: SessionStore?,
    recommendation: Recommendation?,
    onFeedback: (String) -> Unit,
    onNext: () -> Unit,
    skipPending: Boolean,
    onFastForward: (String) -> Unit,
    faded: Boolean,
    onRetry: () -> Unit,
) {
    // Without a segment only the lesson status is drawn, and no voice or notebook state is read.
    if (segment == null) {
        showLessonStatus(sessionId, phase)
        return
    }
    val duration = segment.audioDurationMs
    val segmentId = segment.segmentId
    val check = display?.check
    // A blank URL counts as no image.
    val figureImage = figure?.contentUrl?.takeIf { it.isNotBlank() }
    val isCanvas = board?.activeTabId != null
    val notebookState = store?.notebook?.state?.collectAsState()?.value
    // True only when some notebook page has at least one line; a missing store or notebook gives
    // false.
    val snapshotFallback = notebookState?.pages?.any { p -> p.lines.isNotEmpty() } == true
    val positionSource = remember(store) { store?.voiceManager?.let { VoiceSessionSupplier(it) } }
    val windowSize = rememberLongValue(clip, positionSource)
    // Defaults to 0 without a store; used as a remember key below so a version bump recomputes the
    // ratio even when turnTiming compares equal.
    val timingVersion = store?.voiceManager?.turnTimingVersion?.collectAsState()?.value ?: 0
    val turnTiming = store?.voiceManager?.turnTiming?.collectAsState()?.value
    val pacingRatio = remember(turnTiming, timingVersion, segmentId, duration) {
        pacingRatio(turnTiming, segmentId, duration)
    }
    // Rebuilt only when segmentId or pacingRatio change, so a new segment object with the same id
    // keeps the captured one; the structural policy means readers recompose only when the computed
    // value differs by equality.
    val revealedGroups = remember(segmentId, pacingRatio) {
        derivedStateOf(structuralEqualityPolicy()) { SegmentValueAction(segment, windowSize, pacingRatio) }
    }
    // True only when the transport reports idle for this segment; any null along the chain gives
    // false.
    val wrapUp = store?.voiceManager?.turnAudioTransport?.collectAsState()?.value?.idleFor(segmentId) == true
    val constructionFocus = clock?.activeSvgFocusIds ?: emptySet()
    val wsc = windowSizeClass(LocalConfiguration.current.screenWidthDp, LocalConfiguration.current.screenHeightDp)
    val reduceMotion = LocalReducedMotion.current
    val screenHeight = LocalConfiguration.current.screenHeightDp
    Column(
        modifier = Modifier.fillMaxWidth().background(ThemeColors.screenBackground()).padding(horizontal = 8.dp),
    ) {
        Spacer(Modifier.height(8.dp))
        // Weight 1f gives this card whatever height the spacers and the lower card leave.
        Card(
            modifier = Modifier.fillMaxWidth().weight(1f),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.cardSurface()),
            border = BorderStroke(1.dp, ThemeColors.cardBorder()),
        ) {
            SessionCardContent(
                snapshotFallback,
                store,
                segment,
                windowSize,
                wsc,
                phase,
                pacingRatio,
                check,
                onFastForward,
                figureImage,
                isCanvas,
                board,
                constructionFocus,
                script,
                transition,
                chat,
                onCardAction,
                skipPending,
                reduceMotion,
                notebookState,
                timingVersion,
                wrapUp,
                turnTiming,
                figure,
                sessionId,
            ).invoke(this, currentComposer, 0)
        }
        Spacer(Modifier.height(10.dp))
        if (check != null) {
            // Height is capped at 62% of the screen, e.g. an 800dp-tall screen gives at most
            // 496dp; clipping keeps content inside the card while its size animates, and reduced
            // motion snaps instead of the 240ms tween.
            Card(
                modifier = Modifier.fillMaxWidth()
                    .heightIn(max = (screenHeight * 0.62f).dp)
                    .clipToBounds()
                    .imePadding()
                    .animateContentSize(if (reduceMotion) snap() else tween(240)),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.cardSurface()),
                border = BorderStroke(1.dp, ThemeColors.cardBorder()),
            ) {
                MicroCheckCard(
                    display,
                    check,
                    onPick,
                    onResubmit,
                    micScroll,
                    grade,
                    onNext,
                    faded,
                    onRetry,
                    store,
                )
            }
        } else {
            // Only bullets from groups already revealed by the pacing are shown.
            val visibleItems = visibleBulletItems(
                segment.bulletGroups,
                segment.chatBullets,
                revealedGroups.value.revealedGroupIds,
            )
            showFeedbackBody(visibleItems, recommendation, onFeedback, reduceMotion, screenHeight)
        }
        Spacer(Modifier.height(8.dp))
    }
}
