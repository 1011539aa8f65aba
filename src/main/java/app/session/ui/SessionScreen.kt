/*
 * Builds the Compose UI for a live tutoring session, from small pieces (icon toggles, connection
 * and readiness chips, overlay cards, a loading status) up to whole screens. SessionScreen takes
 * the session's state and callbacks and, when the player layout applies, hands everything to
 * SessionV2Body and returns. Otherwise it lays out a Scaffold of top bar, body and bottom bar,
 * then emits dialogs and overlays after it according to local flags and the error state.
 * SegmentScreen and ShowSegment render one segment from the store's voice-manager and notebook
 * flows, deriving playback position, pacing ratio and revealed content. Both show showLessonStatus
 * while no segment exists.
 */
@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.PgBorder
import app.theme.PgDisabled
import app.theme.PgOnSurface
import app.theme.PgOnSurfaceVariant
import app.theme.PgPrimary
import app.theme.PgSurface
import com.beltedex.shared.store.CardCompleteData
import com.beltedex.shared.store.SessionStore
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import app.learn.LessonPhase
import app.theme.ThemeColors
import app.ui.AbstractBinaryEncoder
import app.ui3.LessonContent
import app.learn.Logger2
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import app.chapter.ContentHolder
import app.chapter.rememberQuickCheckSheet
import app.practice.ui.ComposeHelpers
import app.quiz.PeekRunner
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.TeachingPlanStore
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.store.deriveSessionErrorCode
import com.beltedex.shared.voice.ConceptGoal
import com.beltedex.shared.voice.ExamReadiness
import com.beltedex.shared.voice.LiveState
import com.beltedex.shared.voice.PendingCta
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotMicroCheck
import com.beltedex.shared.voice.UiExperiment
import com.beltedex.shared.voice.isPlayerLayout
import app.learn.ExamConfig
import app.learn.MasteryProgress
import app.theme.screenBackgroundColor
import app.session.components.ConceptGoalCard
import app.session.components.DepthProgressIndicator
import app.session.components.PendingCtaCard
import peltetro.model.PelteTro
import scene.state.BeatTransition
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.currentComposer
import app.results.ReadinessPanelContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.runtime.derivedStateOf
import com.beltedex.shared.voice.SnapshotGoal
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
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.snap
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.draw.clipToBounds
import com.beltedex.shared.voice.VoiceSessionSupplier

/** Square icon toggle; the optional state scales the inner tile. */
@Composable
fun drawSessionCard(
    icon: ImageVector,
    selected: Boolean,
    selectedColor: Color,
    enabled: Boolean,
    contentDescription: String,
    onTap: () -> Unit,
    pressScale: State<Float>? = null,
) {
    // The outer 48dp box owns the clipping and the click, so the tap area stays the same size
    // while the inner 44x40 tile is scaled. A disabled card ignores taps but is still drawn.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = enabled, onClick = onTap),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // pressScale is read inside the graphicsLayer block, so a changing value only
                    // updates the layer and does not recompose or re-measure. With no state the
                    // tile stays at scale 1.
                    val scale = pressScale?.value ?: 1f
                    scaleX = scale
                    scaleY = scale
                }
                .size(44.dp, 40.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(if (selected) selectedColor else PgSurface)
                .border(1.dp, if (selected) Color.Transparent else PgBorder, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                icon,
                contentDescription,
                modifier = Modifier.size(20.dp),
                tint = when {
                    // Disabled wins over selected in the tint. A selected but disabled card
                    // therefore gets the disabled icon colour on a selectedColor tile, because the
                    // tile colour checks only selected.
                    !enabled -> PgDisabled
                    selected -> Color.White
                    else -> PgOnSurfaceVariant
                },
            )
        }
    }
}

/**
 * Full-screen card over a 60% black scrim. The check icon at the top calls onDismiss, while both
 * the Continue text and the smaller icon beside it call onExpandNext, so either one gives the same
 * result.
 */
@Composable
fun drawCardComplete(
    completionData: CardCompleteData,
    onDismiss: () -> Unit,
    onExpandNext: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f)),
        contentAlignment = Alignment.Center,
    ) {
        // The card takes 85% of the scrim width, for example 340dp on a 400dp-wide screen, over a
        // 95%-opaque surface colour.
        OutlinedCard(
            modifier = Modifier.fillMaxWidth(0.85f),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = PgSurface.copy(alpha = 0.95f)),
            border = CardDefaults.outlinedCardBorder(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // The dismiss target is only 20dp square, the same size as its icon.
                Box(modifier = Modifier.size(20.dp).clickable { onDismiss() }) {
                    androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Check, null, tint = PgPrimary, modifier = Modifier.size(20.dp))
                }
                Row {
                    Text("Continue", color = PgPrimary, fontSize = 13.sp, modifier = Modifier.clickable { onExpandNext() })
                    Box(modifier = Modifier.clickable { onExpandNext() }) {
                        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Check, null, tint = PgOnSurfaceVariant, modifier = Modifier.size(16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Pill that shows the connection state. A known status picks a style, and any other status,
 * including an empty one, produces a blank label, so the function returns before anything is
 * composed.
 */
@Composable
fun drawConnectionChip(status: String) {
    val style = when (status) {
        "reconnecting" -> ConnectionChipStyle("↻ Reconnecting…", Color(0x1AF7A330), Color(0xFFB45309), true)
        "waiting_capacity" -> ConnectionChipStyle(
            "High demand — starting your tutor. This can take a few minutes.",
            Color(0x1A0EA5E9),
            Color(0xFF0369A1),
            true,
        )
        "lost" -> ConnectionChipStyle("⚠ Connection lost", Color(0x1AEF4444), Color(0xFFB91C1C), false)
        else -> ConnectionChipStyle("", Color.Transparent, Color.Transparent, false)
    }
    val label = style.label
    // The early return comes before the infinite transition is remembered, so an unknown status
    // composes no animation. If the status later becomes known, the transition is created then and
    // starts from its initial 0.45.
    if (label.isBlank()) return
    // The dot only pulses for transient states; otherwise it stays at 0.45 alpha.
    val dotAlpha by rememberInfiniteTransition(label = "conn_chip_pulse").animateFloat(
        initialValue = 0.45f,
        targetValue = if (style.pulse) 1f else 0.45f,
        animationSpec = infiniteRepeatable(tween(900, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "conn_dot_alpha",
    )
    // One colour drives the text, the dot at the animated alpha and the border at 25% alpha, while
    // the background tint comes separately from the style.
    val dotColor = style.color
    Row(
        modifier = Modifier
            .background(style.background, RoundedCornerShape(999.dp))
            .border(1.dp, dotColor.copy(alpha = 0.25f), RoundedCornerShape(999.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(dotColor.copy(alpha = dotAlpha), CircleShape),
        )
        Spacer(modifier = Modifier.width(5.dp))
        // Only the long waiting_capacity message may wrap onto a second line; every other label is
        // cut at one line.
        Text(
            label,
            color = dotColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            maxLines = if (status == "waiting_capacity") 2 else 1,
        )
    }
}

/**
 * Choice card over a 50% scrim with two stacked text buttons. Each button can be disabled on its
 * own, and a disabled TextButton does not call its handler. The scrim has no click handler, so
 * tapping outside the card does nothing.
 */
@Composable
fun drawChoicePanel(
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    primaryEnabled: Boolean,
    secondaryEnabled: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center,
    ) {
        OutlinedCard(
            modifier = Modifier.fillMaxWidth(0.85f),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = PgSurface.copy(alpha = 0.95f)),
            border = CardDefaults.outlinedCardBorder(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
            ) {
                // Continue and Cancel appear in a fixed order, and each button forwards straight
                // to its own callback.
                TextButton(onClick = onPrimary, enabled = primaryEnabled) {
                    Text("Continue", color = PgPrimary, fontSize = 13.sp)
                }
                TextButton(onClick = onSecondary, enabled = secondaryEnabled) {
                    Text("Cancel", color = PgOnSurfaceVariant, fontSize = 13.sp)
                }
            }
        }
    }
}

/**
 * The colour thresholds include their lower edge: 70 and up is green, 40 to 69 is amber, and
 * anything lower is red, negative values included. For example, 55 gives amber. The percent is
 * printed exactly as passed, without clamping.
 */
@Composable
fun drawExamReadiness(percent: Int) {
    val color = when {
        percent >= 70 -> Color(0xFF047857)
        percent >= 40 -> Color(0xFFB45309)
        else -> Color(0xFF9C2A2A)
    }
    Row(
        modifier = Modifier
            .background(color.copy(alpha = 0.1f), RoundedCornerShape(999.dp))
            .border(1.dp, color.copy(alpha = 0.25f), RoundedCornerShape(999.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(color, CircleShape),
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text("Exam readiness $percent%", color = color, fontSize = 11.sp, fontWeight = FontWeight.Medium, maxLines = 1)
    }
}

/**
 * Dialog that shows the sheet name, then the session id and the elapsed seconds separated by a
 * space. Both the Close text and a dismiss request (back press or outside tap) call onClose.
 */
@Composable
fun drawSessionSheet(
    sheet: String,
    sessionStore: SessionStore,
    devicePerfClass: String,
    sessionId: Long?,
    sessionElapsedSec: Long,
    onClose: () -> Unit,
) {
    // With the platform default width turned off, the dialog is not held to the platform's width
    // limit, so fillMaxWidth spans the window.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Text(sheet, fontSize = 14.sp, color = PgOnSurface)
            Text("$sessionId $sessionElapsedSec", fontSize = 10.sp, color = PgOnSurfaceVariant)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.clickable { onClose() }) {
                    Text("Close", color = PgPrimary, fontSize = 14.sp)
                }
            }
        }
    }
}

/**
 * Pill-shaped header. The outer box keeps at least 40dp of height for the tap target and reports
 * the title as the click label to accessibility services. The inner row is only as wide as its
 * content.
 */
@Composable
fun drawSectionHeader(title: String, onToggle: () -> Unit) {
    Box(
        modifier = Modifier
            .heightIn(min = 40.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClickLabel = title) { onToggle() },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(PgPrimary.copy(alpha = 0.1f))
                .border(1.dp, PgPrimary.copy(alpha = 0.35f), RoundedCornerShape(999.dp))
                .padding(horizontal = 10.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.PlayArrow, null, modifier = Modifier.size(14.dp), tint = PgPrimary)
            Spacer(modifier = Modifier.width(5.dp))
            Text(title, color = PgOnSurface, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        }
    }
}

/**
 * Plain read and write of a Boolean state holder. A write through setFlagValue schedules
 * recomposition of every composable that read the flag.
 */
fun setFlagValue(flag: MutableState<Boolean>, value: Boolean) { flag.value = value }
fun getFlagValue(flag: MutableState<Boolean>): Boolean = flag.value

/** Avatar with a pulsing ring tinted by the lesson phase. */
@Composable
fun showLoadingAvatar(phase: LessonPhase, size: Float) {
    val avatarSize = 72.dp
    val transition = rememberInfiniteTransition(label = "loading_avatar")
    // The ring scales between 1 and 1.12 over 1400ms each way, so the 92dp ring box reaches about
    // 103dp at its peak. Because the scaling happens in graphicsLayer, its layout size stays 92dp
    // inside the 100dp container.
    val ringScale by transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.12f,
        animationSpec = infiniteRepeatable(tween(1400, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "ring",
    )
    val ringSize = avatarSize + 28.dp
    // CONNECTING and STARTING use the primary colour. Any other phase uses the accent colour when
    // its ordinal is 6 and Logger2.fallback otherwise, so the result depends on the order in which
    // LessonPhase declares its values.
    val ringColor = when (phase) {
        LessonPhase.CONNECTING, LessonPhase.STARTING -> ThemeColors.primary
        else -> if (phase.ordinal == 6) ThemeColors.accent else Logger2.fallback
    }
    Box(modifier = Modifier.size(ringSize), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier.size(avatarSize + 20.dp)
                .graphicsLayer {
                    scaleX = ringScale
                    scaleY = ringScale
                }
                .border(2.dp, ringColor.copy(alpha = 0.35f), CircleShape)
        )
        Box(
            modifier = Modifier.size(avatarSize)
                .background(Brush.linearGradient(listOf(Color(0xFFE2502A), Color(0xFFF5C542))), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The initial is sized from the avatar diameter: 72 × 0.42 gives 30.24sp.
            Text(
                text = "P",
                color = Color.White,
                fontSize = (avatarSize.value * 0.42f).sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/** Loading screen with the avatar, a title, a phase status line and skeleton rows. */
@Composable
internal fun showLessonStatus(text: String, phase: LessonPhase) {
    val padding = 20.dp
    // Padding is applied before the background, so the themed background fills only the area
    // inside the 20dp margin. The content is centred both ways.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).background(ThemeColors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showLoadingAvatar(phase, 0f)
        Spacer(Modifier.height(20.dp))
        Text(
            text = text,
            color = ThemeColors.onSurface,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        // Every phase other than the three listed reads "Preparing your lesson...".
        val statusText = when (phase) {
            LessonPhase.CONNECTING -> "Connecting to your tutor..."
            LessonPhase.STARTING -> "Starting session..."
            LessonPhase.ACTIVE -> "Your tutor is ready"
            else -> "Preparing your lesson..."
        }
        Text(text = statusText, color = ThemeColors.onSurfaceVariant, fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Shimmer skeleton rows
            AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(), 180f)
            // The three bars narrow from full width to 90% and then 70%, inside an inner 20dp
            // horizontal margin. Only the first bar passes a second argument.
            AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(0.9f))
            AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(0.7f))
        }
    }
}

/**
 * Full-screen surface in the theme background that hosts LessonContent. LessonContent receives to,
 * from and visible, in that order.
 */
@Composable
internal fun showGradientBackdrop(from: () -> Unit, to: () -> Unit, visible: Boolean) {
    Surface(modifier = Modifier.fillMaxSize(), color = ThemeColors.background) {
        LessonContent(to, from, visible)
    }
}

/** Translucent circular panel. */
@Composable
fun showPlaceholderPanel() {
    Surface(modifier = Modifier.size(200.dp), shape = CircleShape,
        color = ThemeColors.surface.copy(alpha = 0.15f)) {}
}

// ============================================================================
// Session Screen
// ============================================================================

@Composable
fun SessionScreen(
    conceptName: String,
    subject: String,
    segment: Segment?,
    totalSteps: Int,
    voiceState: LessonPhase,
    transcription: String,
    flowState: ExamConfig,
    progressColor: StateFlow<String>?,
    subjectColor: StateFlow<String>?,
    progressState: Float,
    isSpeaking: Boolean,
    masteryProgress: MasteryProgress,
    currentQuestion: MCQQuestion?,
    gradeResult: GradeResult?,
    isGrading: Boolean,
    remediationContent: RemediationContent?,
    whiteboardState: WhiteboardState?,
    conductorState: ConductorState?,
    pelteTro: PelteTro?,
    beatTransition: BeatTransition?,
    recentMessages: List<SessionViewModel.TranscriptMessage>?,
    focalArtifact: FocalArtifact?,
    sessionId: Long?,
    isPaused: Boolean,
    isQaMode: Boolean,
    currentCard: CardCompleteData?,
    isReconnecting: Boolean,
    noQuestionsReason: Int,
    planState: TeachingPlanStore.State?,
    onBack: () -> Unit,
    onInterrupt: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onAskDoubt: () -> Unit,
    onSpeedChange: (Float) -> Unit,
    onSubmitAnswer: (String) -> Unit,
    onReadyForNext: () -> Unit,
    onMuteToggle: () -> Unit,
    onCheckUnderstanding: (() -> Unit)?,
    onSignalReadyToMoveOn: ((String) -> Unit)?,
    onRetry: (() -> Unit)?,
    onUnderstandingCheckNoAnswer: (() -> Unit)?,
    sessionStore: SessionStore?,
    sessionViewModel: SessionViewModel?,
    inputHint: String?,
    isListening: Boolean,
    isMuted: Boolean,
    inputLevel: StateFlow<Float>?,
    outputLevel: StateFlow<Float>?,
    doubtDraft: String?,
    connectionStatus: String?,
    sessionError: String?,
    onTopUpCredits: (() -> Unit)?,
    onReconnect: (() -> Unit)?,
    autoReconnect: Boolean,
    onAutoReconnect: (() -> Unit)?,
    captionText: String?,
    overlayMessage: String?,
    onPlanAction: ((String) -> Unit)?,
    onShowTranscript: (() -> Unit)?,
    examReadiness: ExamReadiness? = null,
    liveState: LiveState? = null,
    recommendation: Recommendation?,
    onReadinessAction: ((String) -> Unit)?,
    microCheck: SnapshotMicroCheck?,
    mcDisplay: McDisplay?,
    onMcSelect: ((String, String?, String?) -> Unit)?,
    onMcSubmit: ((String, String?, String?) -> Unit)?,
    onMcDismiss: (() -> Unit)?,
    sessionView: SessionView? = null,
    highlights: List<String>?,
    onOpenHighlights: (() -> Unit)?,
    onRecommendationSelected: ((Recommendation) -> Unit)?,
    onCtaSubmit: ((PendingCta) -> Unit)?,
) {
    // Local screen flags. All of them except panelExpanded live only as long as this composition.
    // panelExpanded goes through rememberSaveable, so it is restored after a configuration change
    // or process recreation.
    val showSpeedSheet = remember { mutableStateOf(false) }
    val idleFlag = remember { mutableStateOf(false) }
    val showWhiteboard = remember { mutableStateOf(false) }
    val panelExpanded = rememberSaveable { mutableStateOf(false) }
    val showExitConfirm = remember { mutableStateOf(false) }
    val dismissedGoalId = remember { mutableStateOf<String?>(null) }
    // These two are composed before the player-layout branch, so they run in both layouts.
    LessonEarcons(segment, sessionStore, voiceState)
    LessonMicPermission()

    // The effect below is keyed only on the progress flow, so it does not restart when voiceState
    // changes. Reading through rememberUpdatedState gives it the current voice state on each call
    // instead of the value captured at launch.
    val latestVoiceState = rememberUpdatedState(voiceState)
    LaunchedEffect(progressColor) {
        trackProgressUpdates(progressColor) { latestVoiceState.value }
    }

    // Whether the progress stream currently carries text
    val hasCaption = remember(progressColor) {
        // Each progress string is mapped to whether it is non-blank, and repeats are dropped, so
        // recomposition happens only when it flips between blank and non-blank. With no flow the
        // value stays at the initial false. The flow is rebuilt only when progressColor changes
        // identity.
        progressColor?.map { it.isNotBlank() }?.distinctUntilChanged() ?: emptyFlow()
    }.collectAsState(initial = false)

    val voiceStateSeen = remember { mutableStateOf(false) }
    // Set on the effect's first run and again on every voiceState change; nothing in this function
    // sets it back to false.
    LaunchedEffect(voiceState) {
        voiceStateSeen.value = true
    }

    val lastSegmentId = remember { mutableStateOf<String?>(null) }
    val lastGoalIndex = remember { mutableStateOf<Int?>(null) }
    val activeGoalIndex = sessionView?.activeGoalIndex
    val activeSegmentId = segment?.segmentId
    // Keyed on both ids, so the stored pair follows the latest segment and active goal whenever
    // either one changes.
    LaunchedEffect(activeSegmentId, activeGoalIndex) {
        lastSegmentId.value = segment?.segmentId
        lastGoalIndex.value = activeGoalIndex
    }

    val conceptTransition = remember { mutableStateOf<String?>(null) }
    val previousConceptName = remember { mutableStateOf<String?>(null) }

    // Resolve concept name: plan snapshot goal name > passed prop; blank names count as missing
    val goalIndex = sessionView?.activeGoalIndex ?: -1
    // getOrNull guards the index: -1 (no view) or an out-of-range index gives null. For example,
    // goals [A, " ", C] with index 1 find a blank name and fall back to conceptName; if that is
    // blank too, the result is null.
    val effectiveConceptName = sessionView?.plan?.goals?.getOrNull(goalIndex)?.conceptName?.takeIf { !it.isBlank() }
        ?: conceptName.takeIf { !it.isBlank() }

    // The first name only seeds previousConceptName, and a later change sets conceptTransition.
    // For example, null → Fractions changes nothing, while Fractions → Decimals sets Decimals. A
    // change from a name to null writes null.
    LaunchedEffect(effectiveConceptName) {
        val previous = previousConceptName.value
        if (previous != null && previous != effectiveConceptName) {
            conceptTransition.value = effectiveConceptName
        }
        previousConceptName.value = effectiveConceptName
    }

    // Tablet layout detection
    val isLandscape = LocalConfiguration.current.smallestScreenWidthDp > 600

    val controlsHidden = remember { mutableStateOf(false) }
    // Any change in voice state, connection status, error or exit-dialog visibility shows the
    // controls again, which undoes any earlier hide.
    LaunchedEffect(voiceState, connectionStatus, sessionError, showExitConfirm.value) {
        controlsHidden.value = false
    }

    LaunchedEffect(autoReconnect, connectionStatus) {
        // Fires once per change of either key. While autoReconnect stays on and the status stays
        // "lost", the effect does not run again, so this code does not repeat the call until one
        // of the keys changes.
        if (autoReconnect && connectionStatus == "lost") {
            onAutoReconnect?.invoke()
        }
    }

    // collectAsState subscribes during composition; with no store, the experiment is null.
    val uiExperiment: UiExperiment? = sessionStore?.uiExperiment?.collectAsState()?.value

    // In player layout, render SessionV2Body instead of the full SessionScreen layout.
    if (sessionViewModel != null && sessionStore != null && uiExperiment.isPlayerLayout() && sessionError == null) {
        // The player layout requires both the view model and the store, and no error. The effects
        // above are already set up at this point. Returning here skips the Scaffold and every
        // overlay below, including the error surface, so any error routes to the full layout where
        // that surface lives.
        SessionV2Body(
            sessionViewModel, sessionStore, uiExperiment, conceptName, planState, overlayMessage, onPlanAction,
            controlsHidden.value, { controlsHidden.value = !controlsHidden.value },
            segment, voiceState, flowState, focalArtifact, sessionId, sessionView, mcDisplay, gradeResult,
            isPaused, isQaMode, isSpeaking, masteryProgress, currentQuestion, isGrading, remediationContent,
            currentCard, transcription, progressColor, inputHint, isListening, isMuted, inputLevel, outputLevel,
            doubtDraft, captionText, connectionStatus, autoReconnect, progressState, totalSteps,
            onBack, onPause, onResume, onReconnect, onAskDoubt, onSpeedChange, onSignalReadyToMoveOn,
            onCheckUnderstanding, onShowTranscript, onSubmitAnswer, onReadyForNext, onUnderstandingCheckNoAnswer,
            onMcSelect, onMcSubmit, onMcDismiss, onCtaSubmit,
        )
        return
    }

    // Subtitle toggle, initialised from SharedPreferences
    val context = LocalContext.current
    val subtitlesEnabled = remember {
        // Mode 0 is Context.MODE_PRIVATE. The saved switch defaults to on and is read only once,
        // when this state is first remembered, so a later write to the same key (as SegmentScreen
        // does) is not picked up here until the state is remembered anew.
        mutableStateOf(context.getSharedPreferences("pgv2_session_ui", 0).getBoolean("subtitles_enabled", true))
    }

    // Saveable, so a pending feedback prompt survives a configuration change. A non-null value
    // shows SegmentFeedbackSheet below.
    val feedbackPrompt = rememberSaveable { mutableStateOf<String?>(null) }

    // The top bar, body and bottom bar share the same state holders, so a change made in one of
    // them, such as the exit flag or the speed-sheet flag, drives the dialogs emitted after the
    // Scaffold. Without a store, liveness falls back to the name "NONE".
    Scaffold(
        topBar = {
            SessionTopBar(
                controlsHidden, totalSteps, segment, planState, sessionView, showExitConfirm, connectionStatus,
                voiceState, isPaused, isListening, panelExpanded, conceptName, subject, conceptTransition,
            )
        },
        bottomBar = {
            SessionBottomBar(
                sessionView, voiceState, flowState, isPaused, isQaMode, isSpeaking, transcription, progressColor,
                onMuteToggle, onPause, onResume, onSignalReadyToMoveOn, inputHint, isListening, isMuted,
                inputLevel, outputLevel, doubtDraft, captionText, progressState, onShowTranscript, onAskDoubt,
                context, subtitlesEnabled, showSpeedSheet, sessionStore?.livenessLevel?.collectAsState()?.value?.name ?: "NONE",
            )
        },
        containerColor = screenBackgroundColor(),
    ) { padding ->
        SessionBody(
            padding, sessionStore, segment, conceptName, currentQuestion, isSpeaking, isQaMode, voiceState,
            isReconnecting, currentCard, onUnderstandingCheckNoAnswer, onBack, sessionView, mcDisplay, isLandscape,
            connectionStatus, onReconnect, onResume, flowState, whiteboardState, conductorState, pelteTro,
            beatTransition, recentMessages, highlights, gradeResult, onMcSelect, onMcSubmit, onMcDismiss, isMuted,
            onCheckUnderstanding, onOpenHighlights, recommendation, onRecommendationSelected, focalArtifact,
            sessionId, feedbackPrompt, isPaused, showWhiteboard, subtitlesEnabled, masteryProgress, isGrading,
            remediationContent, onSubmitAnswer, onReadyForNext, autoReconnect, doubtDraft, liveState,
            examReadiness, panelExpanded,
        )
    }

    // Full-screen whiteboard
    if (showWhiteboard.value && whiteboardState != null) {
        // Shown only while the flag is set and whiteboard state exists. The platform width limit
        // is switched off, and a dismiss request clears the flag.
        Dialog(
            onDismissRequest = { showWhiteboard.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            WhiteboardDialogContent(
                whiteboardState, conductorState, pelteTro, beatTransition, recentMessages, showWhiteboard,
            )
        }
    }

    val feedbackText = feedbackPrompt.value
    if (feedbackText != null) {
        // The dismiss callback sets the prompt to null, which removes the sheet on the next
        // composition. A missing segment passes a duration of 0.
        SegmentFeedbackSheet(
            feedbackText,
            sessionStore,
            segment?.segmentId,
            sessionId,
            segment?.audioDurationMs ?: 0L,
            { feedbackPrompt.value = null },
        )
    }

    if (showSpeedSheet.value) {
        // The sheet gets the current progress value and forwards a picked speed to onSpeedChange;
        // dismissing it clears the flag.
        PlaybackSpeedSheet(progressState, { speed -> onSpeedChange(speed) }, { showSpeedSheet.value = false })
    }

    // Plan loading view, shown before the first segment arrives
    if (segment == null && sessionError == null && overlayMessage == null) {
        // Aligned bottom-centre and lifted 132dp from the bottom edge. It goes away as soon as a
        // segment, an error or an overlay message arrives.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 132.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            PlanLoadingView(conceptName, planState, onPlanAction)
        }
    }

    // Exit confirmation
    if (showExitConfirm.value) {
        // The confirm button keeps the session, and tapping outside also stays. Only "End — progress saved" calls
        // onBack.
        val step = lessonStep(sessionView, segment, totalSteps)
        // lessonStep yields a pair. Its first value minus one becomes the segmentIndex of a copied
        // segment (3 gives index 2), and its second value is passed as the count. With no step,
        // the text gets a null segment and 0.
        AlertDialog(
            onDismissRequest = { showExitConfirm.value = false },
            confirmButton = { ExitConfirmButton(showExitConfirm) },
            dismissButton = { ExitDismissButton(onBack, showExitConfirm) },
            title = { Text("Leave session?") },
            text = { ExitConfirmText(step?.let { (s, _) -> segment?.copy(segmentIndex = s - 1) }, step?.second ?: 0) },
        )
    }

    // Concept goal card and pending call-to-action overlays
    if (sessionError == null) {
        val conceptGoal: ConceptGoal? = sessionView?.conceptGoal
        val pendingCta: PendingCta? = sessionView?.pendingCta
        // A question counts as overlaid when a multiple-choice display exists, or when the tutor
        // is speaking while a current question exists.
        val hasQuestionOverlay = mcDisplay != null || (isSpeaking && currentQuestion != null)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The goal card shows only when the controls are visible, no concept transition is
            // pending, no question is overlaid, and the goal has not been dismissed. Dismissal is
            // stored by conceptId, so a new concept brings the card back while the dismissed one
            // stays hidden.
            if (!controlsHidden.value && conceptTransition.value == null && !hasQuestionOverlay && conceptGoal != null &&
                dismissedGoalId.value != conceptGoal.conceptId
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .statusBarsPadding()
                        .padding(start = 12.dp, top = 96.dp, end = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ConceptGoalCard(conceptGoal, { dismissedGoalId.value = conceptGoal.conceptId })
                    // sessionView is non-null here, because conceptGoal was read from it.
                    DepthProgressIndicator(
                        sessionView!!.activeDepthStep,
                        sessionView.activeDepthTotal,
                        sessionView.activeDepth,
                    )
                }
            }
            // The call-to-action card waits until the tutor stops speaking and no multiple-choice
            // display is up. It sits 104dp above the navigation bar inset.
            if (pendingCta != null && !isSpeaking && mcDisplay == null) {
                PendingCtaCard(
                    pendingCta,
                    onCtaSubmit,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .padding(bottom = 104.dp),
                )
            }
        }
    }

    // Q&A mode (a raised hand): the first commit's scaffold dims the lesson under its doubt sheet, which sends the typed doubt
    // and goes back to teaching (exitQA), as the back key does; the sheet's subtitle is what the mic has heard.
    if (isQaMode && sessionStore != null && sessionError == null) {
        // Without a resolved concept name, the title reads "Your doubt". The accent colour is
        // passed as its packed bit value, and a null draft becomes an empty string.
        SessionScaffold(sessionStore::exitQA, sessionStore, sessionId, effectiveConceptName ?: "Your doubt",
            app.theme.AppColors.current.accent.value.toLong(), doubtDraft.orEmpty()).invoke(currentComposer, 0)
    }

    // Error surface: a lost connection without an error code shows the reconnect screen,
    // everything else renders the error content (credits exhaustion routes to top-up).
    if (sessionError != null) {
        val errorCode = deriveSessionErrorCode(sessionError)
        // The reconnect screen is told whether the store is terminally closed; without a store,
        // that flag is false.
        if (errorCode == null && connectionStatus == "lost") {
            ConnectionLostScreen(onReconnect, onBack, sessionStore != null && sessionStore.isTerminallyClosed())
            return
        }
        // Only an exact CREDITS_EXHAUSTED code counts as exhausted credits. Any other code, or no
        // code while the connection is not lost, shows the general error content on an opaque
        // full-screen surface.
        val isCreditsExhausted = errorCode == "CREDITS_EXHAUSTED"
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = screenBackgroundColor(),
        ) {
            SessionErrorContent(isCreditsExhausted, sessionError, onTopUpCredits, errorCode, onBack)
        }
    }
}

/**
 * QA banner whose text pulses between 60% and full alpha over 800ms each way. The 12% primary tint
 * is composited over the surface colour, which gives an opaque background.
 */
@Composable
fun SessionScreen() {
    // Pulsing alpha used by the QA banner content
    val qaAnim by rememberInfiniteTransition(label = "qa").animateFloat(
        initialValue = 0.6f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), repeatMode = RepeatMode.Reverse),
        label = "qa_alpha"
    )
    Surface(
        modifier = Modifier
            .fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        color = ThemeColors.primary().copy(alpha = 0.12f).compositeOver(ThemeColors.surface()),
        content = {
            Text("[QA] Session scaffold rendered.", modifier = Modifier.alpha(qaAnim))
        }
    )
}

/**
 * Modal bottom sheet with rounded top corners that hosts ReadinessPanelContent, passing the value
 * and the callback through unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValueBottomSheet(value: Float, f1Command: (Float) -> Unit, onDismissRequest: () -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = ThemeColors.surface(),
        content = {
            ReadinessPanelContent(value, f1Command)
        }
    )
}

/**
 * Centred column. A tinted goals panel appears only when the plan has goals and is followed by a
 * 10dp gap; after it comes an elevated surface whose content is FeelingCheckLambda, built from the
 * text and the callback.
 */
@Composable
fun PlanDetailsContent(text: String, plan: TeachingPlanStore.State, ArrangementTransitions: (String) -> Unit) {
    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (plan.goals.isNotEmpty()) {
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = ThemeColors.primary().copy(alpha = 0.08f),
                border = BorderStroke(1.dp, ThemeColors.primary().copy(alpha = 0.20f)),
                content = { TodayConceptsContinuation(plan) }
            )
            Spacer(Modifier.height(10.dp))
        }
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = ThemeColors.surface(),
            shadowElevation = 4.dp,
            border = BorderStroke(1.dp, ThemeColors.outline()),
            content = { FeelingCheckLambda(text, ArrangementTransitions).invoke(currentComposer, 0) }
        )
    }
}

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
    // Without a segment, the title is shown as a loading status, and nothing below runs, including
    // the flow subscriptions.
    if (segment == null) {
        showLessonStatus(title, phase)
        return
    }

    val notebookState = store?.notebook?.state?.collectAsState()?.value
    // True only when some notebook page has lines. No store or no state gives false, so the middle
    // column then falls through to the artifact or the whiteboard.
    val hasNotebookLines = notebookState?.pages?.any { page -> page.lines.isNotEmpty() } == true
    // Reads the live playback position from the voice manager, when there is one.
    val positionProvider = remember(store) {
        // Without a voice manager the provider is null. The lambda is rebuilt only when the store
        // changes.
        store?.voiceManager?.let { voiceManager -> { voiceManager.playbackPositionMs() } }
    }
    val playbackPosition = rememberPlaybackPosition(startMs, positionProvider)
    val focalArtifact = artifact ?: segment.focalArtifact
    // The timing version is a remember key alongside the timing itself, so a version bump
    // recomputes the pacing ratio even when the timing object compares equal.
    val timingVersion = store?.voiceManager?.turnTimingVersion?.collectAsState()?.value ?: 0
    val turnTiming = store?.voiceManager?.turnTiming?.collectAsState()?.value
    val pacingFraction = remember(turnTiming, timingVersion, segment.segmentId, segment.audioDurationMs) {
        pacingRatio(turnTiming, segment.segmentId, segment.audioDurationMs)
    }
    // derivedStateOf reads the playback position inside its block, so position updates refresh the
    // progress without rebuilding this holder. Only a new segment id or a new pacing fraction
    // rebuilds it.
    val progress = remember(segment.segmentId, pacingFraction) {
        derivedStateOf { segmentProgressAt(segment, playbackPosition.value, pacingFraction) }
    }
    val turnAudioTransport = store?.voiceManager?.turnAudioTransport?.collectAsState()?.value
    // Comparing with true turns a missing transport into false.
    val audioTransportIdle = turnAudioTransport?.idleFor(segment.segmentId) == true
    val configuration = LocalConfiguration.current
    val screenClass = screenSizeClass(configuration.screenWidthDp, configuration.screenHeightDp)
    // Display variant of the middle panel for the current lesson phase.
    val phaseIndex = when (phase.ordinal) {
        // Ordinals 3 and 5 map to variants 1 and 2, and every other phase uses variant 0, so the
        // mapping depends on the order in which LessonPhase declares its values.
        3 -> 1
        5 -> 2
        else -> 0
    }

    // The three columns split the width 1 : 2 : 1.3 after the 16dp padding and two 12dp gaps. For
    // example, a screen 1000dp wide leaves 944dp, which gives columns of about 220, 439 and 285dp.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(sessionBackgroundColor())
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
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
            val focalImageUrl = focalArtifact?.contentUrl?.takeIf { it.isNotBlank() }
            val hasWhiteboard = whiteboard?.activeTabId != null
            // Middle panel priority: notebook lines (when a store exists) come first, then a focal
            // image, then an active whiteboard tab. With none of these, the column stays empty.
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
                // Regions come from the notebook page whose image URL matches the focal URL. With
                // no match the list is empty, so no region can be active or zoomed.
                val rois = remember(pages, focalImageUrl) {
                    notebookState?.pages
                        ?.firstOrNull { page -> page.imageUrl == focalImageUrl }
                        ?.rois
                        ?: emptyList()
                }
                // Rebuilt when the segment, the regions, the pacing fraction, the timing version
                // or the idle flag changes. Between those changes, playback position updates flow
                // through derivedStateOf.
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
            // A micro-check in the display takes over the right column; otherwise the segment's
            // bullets and subtitles are shown.
            if (check != null) {
                // These wrappers bind the current check into each callback and are kept across
                // recompositions until the callback or the check changes, so McCard is not handed
                // new lambdas on every recomposition.
                val onAnswer = remember(onStepChange, check) {
                    { answer: String, index: Int -> onStepChange(check, answer, index) }
                }
                val onHintRequest = remember(onHint, check) {
                    { hint: String, index: Int -> onHint(check, hint, index) }
                }
                // Skip and retry do nothing when there is no store.
                val onSkipCheck = remember(store, check) {
                    { if (store != null) store.skipMicroCheck(check) }
                }
                val onRetryCheck = remember(store, check) {
                    { if (store != null) store.retryMicroCheck(check) }
                }
                // The card fills the column, scrolls vertically, and stays above the on-screen
                // keyboard through imePadding.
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
                // Bullets come from the first non-empty source: timed bullets revealed by playback
                // progress, then the bullets of the conductor's revealed groups, then the
                // segment's chat bullets. For example, with no timed bullets and groups g1 and g2
                // of which only g2 is revealed, only g2's texts are shown.
                val timedBullets = visibleBullets(segment.bulletTimings, emptyList(), progress.value.revealedBullets)
                val bulletGroups = conductor?.bulletGroups
                val revealedBullets = if (conductor != null && bulletGroups != null) {
                    // Filtering keeps the conductor's group order, not the order of
                    // revealedGroupIds.
                    bulletGroups
                        .filter { group -> conductor.revealedGroupIds.contains(group.id) }
                        .flatMap { group -> group.bullets.map { bullet -> bullet.text } }
                } else {
                    emptyList()
                }
                val bullets = timedBullets
                    .ifEmpty { revealedBullets }
                    .ifEmpty { segment.chatBullets }
                Column(modifier = Modifier.fillMaxSize()) {
                    SegmentBullets(segment.narrationMd, bullets, Modifier.fillMaxWidth().weight(1f))
                    // Narration text is chosen over speech text. A blank but non-null narration is
                    // still the one chosen, and it then hides both the toggle and the subtitles.
                    val subtitleText = segment.narrationMd ?: segment.speechText
                    if (!subtitleText.isNullOrBlank()) {
                        val context = LocalContext.current
                        // The subtitle switch is remembered across sessions in shared preferences.
                        val subtitlesEnabled = remember {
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
                            // Flips the visible state first, then persists it with apply, which
                            // writes in the background. The file and key match the ones
                            // SessionScreen reads when its own state is first remembered.
                            val toggleSubtitles = remember(context) {
                                {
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
                            // Cues come from the derived progress and are timed against the live
                            // playback position and the segment's audio duration.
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
    // Without a segment, the session id is shown as the loading title and nothing else is
    // composed.
    if (segment == null) {
        showLessonStatus(sessionId, phase)
        return
    }
    val duration = segment.audioDurationMs
    val segmentId = segment.segmentId
    // The check drives both the quick-check sheet below and the keys of the visibility effect.
    val check = display?.check
    // The check sheet's detent, reconciled with the display by the first commit's MicroCheckVisibility: a new check opens
    // it FULL from HIDDEN (a check already showing keeps its detent for the next), and no display hides it.
    val detent = remember { mutableStateOf(ContentHolder.HIDDEN) }
    val checkShown = remember { mutableStateOf(false) }
    val shownCheckId = remember { mutableStateOf<String?>(null) }
    val checkInRail = remember { mutableStateOf(false) }
    // Restarts when the check id changes or when a display appears or disappears.
    // MicroCheckVisibility builds the effect body from the display and the four state holders.
    LaunchedEffect(check?.checkId, display != null, block = MicroCheckVisibility(
        display, display != null, detent, checkShown, shownCheckId, checkInRail, null) as suspend CoroutineScope.() -> Unit)
    // A blank content URL counts as no image.
    val figureImage = figure?.contentUrl?.takeIf { it.isNotBlank() }
    val isCanvas = board?.activeTabId != null
    val notebookState = store?.notebook?.state?.collectAsState()?.value
    // True only when some notebook page has lines; it is handed to the card content together with
    // the notebook state.
    val snapshotFallback = notebookState?.pages?.any { p -> p.lines.isNotEmpty() } == true
    // A position source exists only when there is a voice manager, and it is rebuilt per store and
    // segment id, so a new segment gets a fresh source.
    val positionSource = remember(store, segmentId) { store?.voiceManager?.let { VoiceSessionSupplier(it, segmentId) } }
    val windowSize = rememberLongValue(clip, positionSource)
    val timingVersion = store?.voiceManager?.turnTimingVersion?.collectAsState()?.value ?: 0
    // The collected timing passes through the position source; without a source the result is
    // null, even if the store holds timing.
    val turnTiming = store?.voiceManager?.turnTiming?.collectAsState()?.value.let { positionSource?.timingOf(it) }
    val pacingRatio = remember(turnTiming, timingVersion, segmentId, duration) {
        pacingRatio(turnTiming, segmentId, duration)
    }
    // Structural equality means readers of the revealed groups recompose only when the computed
    // value changes in content, not on every position tick that yields an equal result.
    val revealedGroups = remember(segmentId, pacingRatio) {
        derivedStateOf(structuralEqualityPolicy()) { SegmentValueAction(segment, windowSize, pacingRatio) }
    }
    // True only when the turn transport reports idle for this segment; a missing store or
    // transport gives false.
    val wrapUp = store?.voiceManager?.turnAudioTransport?.collectAsState()?.value?.idleFor(segmentId) == true
    // Without a conductor, no construction elements are in focus.
    val constructionFocus = clock?.activeSvgFocusIds ?: emptySet()
    // The size class is recomputed from the current configuration on every recomposition.
    val wsc = windowSizeClass(LocalConfiguration.current.screenWidthDp, LocalConfiguration.current.screenHeightDp)
    val reduceMotion = LocalReducedMotion.current
    // The screen height in dp is used both for the sheet's height cap and by the feedback body.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    Column(
        modifier = Modifier.fillMaxWidth().background(ThemeColors.screenBackground()).padding(horizontal = 8.dp),
    ) {
        Spacer(Modifier.height(8.dp))
        // The content card takes the column's remaining height through weight, so the quick-check
        // sheet or feedback body below keeps its own size.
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
            // 496dp; clipping keeps content inside the card while it is dragged or moves between
            // its detents, and reduced motion snaps instead of the 240ms tween.
            val sheet = rememberQuickCheckSheet(detent, check.checkId, reduceMotion)
            Card(
                modifier = Modifier.fillMaxWidth()
                    .heightIn(max = (screenHeight * 0.62f).dp)
                    .clipToBounds()
                    .imePadding()
                    .then(sheet.modifier),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.cardSurface()),
                border = BorderStroke(1.dp, ThemeColors.cardBorder()),
            ) {
                // The check at the quick-check sheet's detents: its head (Collapse / Expand) over the
                // check at FULL, the head alone at PEEK; a verdict that comes back while it peeks opens it.
                val verdict = display?.pendingVerdict?.takeIf { it.checkId == check.checkId }
                // The runner is keyed on the pending verdict for this check and on the check's
                // last verdict. It receives the current detent, a setter that writes the detent
                // back, and whether any verdict exists.
                LaunchedEffect(verdict, check.lastVerdict, block = PeekRunner(1, detent.value, ea.c_2 { detent.value = it as ContentHolder; Unit },
                    null, verdict != null || check.lastVerdict != null) as suspend CoroutineScope.() -> Unit)
                val peeking = detent.value == ContentHolder.PEEK
                // Tapping the head toggles the detent: from PEEK it opens FULL, and from any other
                // detent it goes to PEEK.
                ComposeHelpers.QuickCheckCard(peeking, true, { detent.value = if (peeking) ContentHolder.FULL else ContentHolder.PEEK; Unit }, Modifier)
                // MicroCheckCard leaves composition whenever the sheet hides its body, so any
                // state remembered inside it starts over when the body is shown again.
                if (sheet.bodyShown) {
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
            }
        } else {
            // Built from the segment's bullet groups, its chat bullets and the group ids revealed
            // so far. Reading revealedGroups.value here makes this branch recompose when the
            // revealed set changes.
            val visibleItems = visibleBulletItems(
                segment.bulletGroups,
                segment.chatBullets,
                revealedGroups.value.revealedGroupIds,
            )
            // The feedback body also receives the recommendation, the feedback callback, the
            // reduced-motion flag and the screen height.
            showFeedbackBody(visibleItems, recommendation, onFeedback, reduceMotion, screenHeight)
        }
        Spacer(Modifier.height(8.dp))
    }
}
