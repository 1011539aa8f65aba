@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SnapshotGoal
import com.beltedex.shared.voice.SnapshotMicroCheck
import app.learn.LessonPhase
import app.learn.ExamConfig
import app.session.panels.SegmentBullets
import app.session.panels.SessionGoalPanel
import app.session.panels.pacingRatio
import app.session.panels.rememberPlaybackPosition
import app.session.panels.visibleBullets
import app.session.progress.activeRoiAt
import app.session.progress.segmentProgressAt
import app.session.widgets.McCard
import app.session.widgets.screenSizeClass
import app.ui.theme.panelBorderColor
import app.ui.theme.panelContainerColor
import app.ui.theme.sessionBackgroundColor
import peltetro.model.PelteTro
import scene.state.BeatTransition

/**
 * Segment screen: the goal panel on the left, the segment's notebook, focal artifact or
 * whiteboard in the middle, and the micro-check or the segment's bullets on the right.
 */
@Composable
fun SegmentScreen(
    segment: Segment?,
    title: String?,
    phase: LessonPhase,
    examConfig: ExamConfig,
    whiteboard: WhiteboardState?,
    conductor: ConductorState?,
    pelteTro: PelteTro?,
    beatTransition: BeatTransition?,
    hints: List<String>,
    onSkip: () -> Unit,
    goal: SnapshotGoal?,
    subtitle: String?,
    chapters: List<String>?,
    display: McDisplay?,
    result: GradeResult?,
    onStepChange: (SnapshotMicroCheck, String, Int) -> Unit,
    onHint: (SnapshotMicroCheck, String, Int) -> Unit,
    onSend: () -> Unit,
    onRetry: () -> Unit,
    onAction: () -> Unit,
    recommendation: Recommendation?,
    onRecommendationSelected: (String) -> Unit,
    store: SessionStore?,
    artifact: FocalArtifact?,
    startMs: Long?,
    onNotebookEvent: (String) -> Unit,
    showSubtitles: Boolean,
    onMicroCheckClosed: () -> Unit
) {
    // With no segment only the lesson status is shown, and the early return means none of the
    // state reads, remembers or collectors below run for this composition.
    if (segment == null) {
        showLessonStatus(title, phase)
        return
    }

    val notebookState = store?.notebook?.state?.collectAsState()?.value
    // The `== true` turns a missing store, notebook or state into false, so the notebook panel is
    // never chosen without one.
    val hasNotebookLines = notebookState?.pages?.any { page -> page.lines.isNotEmpty() } == true
    // Reads the live playback position from the voice manager, when there is one.
    val positionProvider = remember(store) {
        // The provider is rebuilt only when the store changes, and is null when the store or its
        // voice manager is absent.
        store?.voiceManager?.let { voiceManager -> { voiceManager.playbackPositionMs() } }
    }
    val playbackPosition = rememberPlaybackPosition(startMs, positionProvider)
    val focalArtifact = artifact ?: segment.focalArtifact
    val timingVersion = store?.voiceManager?.turnTimingVersion?.collectAsState()?.value ?: 0
    val turnTiming = store?.voiceManager?.turnTiming?.collectAsState()?.value
    // The timing version is a key alongside the timing object, so the pacing ratio is recomputed
    // whenever that version changes.
    val pacingFraction = remember(turnTiming, timingVersion, segment.segmentId, segment.audioDurationMs) {
        pacingRatio(turnTiming, segment.segmentId, segment.audioDurationMs)
    }
    val progress = remember(segment.segmentId, pacingFraction) {
        // The position is read inside derivedStateOf, so progress follows playback without
        // rebuilding this state; only a new segment id or pacing ratio rebuilds it.
        derivedStateOf { segmentProgressAt(segment, playbackPosition.value, pacingFraction) }
    }
    val turnAudioTransport = store?.voiceManager?.turnAudioTransport?.collectAsState()?.value
    val audioTransportIdle = turnAudioTransport?.idleFor(segment.segmentId) == true
    val configuration = LocalConfiguration.current
    val screenClass = screenSizeClass(configuration.screenWidthDp, configuration.screenHeightDp)
    // Display variant of the middle panel for the current lesson phase.
    val phaseIndex = when (phase.ordinal) {
        // This matches on the LessonPhase declaration order, so reordering its entries changes
        // which phases map to 1 and 2; every other phase maps to 0.
        3 -> 1
        5 -> 2
        else -> 0
    }

    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(sessionBackgroundColor())
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Width left after 32dp of padding and two 12dp gaps is shared 1 : 2 : 1.3. For example,
        // 1000dp leaves 944dp, giving about 219.5dp, 439dp and 285.5dp.
        Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
            SessionGoalPanel(
                goal,
                subtitle,
                chapters,
                onAction,
                Modifier.fillMaxSize(),
                recommendation,
                onRecommendationSelected
            )
        }
        Column(modifier = Modifier.weight(2f)) {
            // A blank URL counts as no image, so such an artifact falls through to the whiteboard
            // branch.
            val focalImageUrl = focalArtifact?.contentUrl?.takeIf { it.isNotBlank() }
            val hasWhiteboard = whiteboard?.activeTabId != null
            // Notebook lines win over the focal image, which wins over the whiteboard; with none
            // of them the middle column stays empty.
            if (hasNotebookLines && store != null) {
                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = panelContainerColor()),
                    border = BorderStroke(1.dp, panelBorderColor())
                ) {
                    NotebookPanel(store, segment, playbackPosition, screenClass, phaseIndex, pacingFraction, onNotebookEvent)
                }
            } else if (focalImageUrl != null && focalArtifact != null) {
                val pages = notebookState?.pages
                // Regions come from the first notebook page whose image URL equals the artifact's,
                // and are empty when no page matches.
                val rois = remember(pages, focalImageUrl) {
                    notebookState?.pages
                        ?.firstOrNull { page -> page.imageUrl == focalImageUrl }
                        ?.rois
                        ?: emptyList()
                }
                // Playback ticks update the active region through derivedStateOf; the keys rebuild
                // it when the segment, regions, pacing, timing version or idle state change.
                val activeRoi = remember(segment.segmentId, rois, pacingFraction, timingVersion, audioTransportIdle) {
                    derivedStateOf {
                        activeRoiAt(rois, segment, playbackPosition.value, turnTiming, pacingFraction, audioTransportIdle)
                    }
                }
                // A zoom hold only applies when its region is on this artifact.
                val zoomRoiId = notebookState?.zoomHold
                    ?.takeIf { hold -> rois.any { roi -> roi.id == hold.roiId } }
                    ?.roiId
                Card(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = panelContainerColor()),
                    border = BorderStroke(1.dp, panelBorderColor())
                ) {
                    FocalArtifactPanel(segment, focalArtifact, rois, zoomRoiId, phaseIndex, activeRoi, title)
                }
            } else if (hasWhiteboard && whiteboard != null) {
                // With enabled = false the card does not respond to clicks, so onSkip is not
                // invoked from here.
                Card(
                    onClick = onSkip,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    enabled = false,
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = panelContainerColor()),
                    border = BorderStroke(1.dp, panelBorderColor())
                ) {
                    WhiteboardPanel(whiteboard, conductor, pelteTro, beatTransition)
                }
            }
        }
        Column(modifier = Modifier.weight(1.3f).fillMaxHeight()) {
            val check = display?.check
            if (check != null) {
                // The remembered wrappers bind the current check, so McCard gets stable callbacks
                // that are replaced only when the check or handler changes.
                val onAnswer = remember(onStepChange, check) {
                    { answer: String, index: Int -> onStepChange(check, answer, index) }
                }
                val onHintRequest = remember(onHint, check) {
                    { hint: String, index: Int -> onHint(check, hint, index) }
                }
                // Without a store, skip and retry do nothing.
                val onSkipCheck = remember(store, check) {
                    { if (store != null) store.skipMicroCheck(check) }
                }
                val onRetryCheck = remember(store, check) {
                    { if (store != null) store.retryMicroCheck(check) }
                }
                McCard(
                    check,
                    onAnswer,
                    onHintRequest,
                    onSend,
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .imePadding(),
                    result,
                    display?.attemptSeq ?: 0,
                    display?.pendingVerdict,
                    onRetry,
                    display?.submitFailed ?: false,
                    showSubtitles,
                    onMicroCheckClosed,
                    onSkipCheck,
                    onRetryCheck
                )
            } else {
                val timedBullets = visibleBullets(segment.bulletTimings, emptyList(), progress.value.revealedBullets)
                val bulletGroups = conductor?.bulletGroups
                val revealedBullets = if (conductor != null && bulletGroups != null) {
                    // Groups keep their order in bulletGroups, not the order in which they were
                    // revealed.
                    bulletGroups
                        .filter { group -> conductor.revealedGroupIds.contains(group.id) }
                        .flatMap { group -> group.bullets.map { bullet -> bullet.text } }
                } else {
                    emptyList()
                }
                // Bullets fall back in order: timed bullets revealed so far, then bullets of
                // revealed conductor groups, then the segment's chat bullets.
                val bullets = timedBullets
                    .ifEmpty { revealedBullets }
                    .ifEmpty { segment.chatBullets }
                Column(modifier = Modifier.fillMaxSize()) {
                    SegmentBullets(segment.narrationMd, bullets, Modifier.fillMaxWidth().weight(1f))
                    // Narration is preferred over speech text; when both are null or blank,
                    // neither the toggle nor the overlay is shown.
                    val subtitleText = segment.narrationMd ?: segment.speechText
                    if (!subtitleText.isNullOrBlank()) {
                        val context = LocalContext.current
                        // The subtitle switch is remembered across sessions in shared preferences.
                        val subtitlesEnabled = remember {
                            // The preference is read once when this enters composition and
                            // defaults to on when never saved.
                            mutableStateOf(
                                context.getSharedPreferences("pgv2_session_ui", Context.MODE_PRIVATE)
                                    .getBoolean("subtitles_enabled", true)
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val toggleSubtitles = remember(context) {
                                {
                                    // The in-memory state flips first so the label updates at
                                    // once; apply() then persists the new value without blocking.
                                    val enabled = !subtitlesEnabled.value
                                    subtitlesEnabled.value = enabled
                                    context.getSharedPreferences("pgv2_session_ui", Context.MODE_PRIVATE)
                                        .edit()
                                        .putBoolean("subtitles_enabled", enabled)
                                        .apply()
                                }
                            }
                            TextButton(
                                onClick = toggleSubtitles,
                                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                            ) {
                                SubtitleToggleLabel(subtitlesEnabled)
                            }
                        }
                        if (subtitlesEnabled.value) {
                            // Cues come from the derived progress, so the overlay follows the same
                            // playback position as the bullets.
                            SubtitleOverlay(
                                subtitleText,
                                progress.value.subtitleCues,
                                playbackPosition,
                                segment.audioDurationMs
                            )
                        }
                    }
                }
            }
        }
    }
}
