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
    // The 48dp outer box is the touch target. The smaller inner tile can scale without shrinking
    // the tappable area.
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
                    // A null pressScale means the tile is drawn at full size. Reading the state
                    // inside graphicsLayer means a changing scale only redraws the layer, without
                    // recomposing.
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
                    // The disabled check comes first, so a selected but disabled toggle keeps its
                    // selectedColor background with a disabled icon tint.
                    !enabled -> PgDisabled
                    selected -> Color.White
                    else -> PgOnSurfaceVariant
                },
            )
        }
    }
}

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
                // The check icon dismisses the card. The Continue row below expands the next card
                // instead.
                Box(modifier = Modifier.size(20.dp).clickable { onDismiss() }) {
                    androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Check, null, tint = PgPrimary, modifier = Modifier.size(20.dp))
                }
                Row {
                    // The text and the trailing icon each carry their own click, so both call
                    // onExpandNext.
                    Text("Continue", color = PgPrimary, fontSize = 13.sp, modifier = Modifier.clickable { onExpandNext() })
                    Box(modifier = Modifier.clickable { onExpandNext() }) {
                        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Check, null, tint = PgOnSurfaceVariant, modifier = Modifier.size(16.dp))
                    }
                }
            }
        }
    }
}

@Composable
fun drawConnectionChip(status: String) {
    // The 0x1A alpha prefix makes each background about 10% opaque, matching the 0.1f fill used by
    // the readiness chip.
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
    // Statuses other than the three known ones map to an empty label, so nothing is drawn for
    // them. Returning here also means the pulse animation below is only created while a chip is
    // shown.
    if (label.isBlank()) return
    // The dot only pulses for transient states; otherwise it stays at 0.45 alpha.
    val dotAlpha by rememberInfiniteTransition(label = "conn_chip_pulse").animateFloat(
        initialValue = 0.45f,
        targetValue = if (style.pulse) 1f else 0.45f,
        animationSpec = infiniteRepeatable(tween(900, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "conn_dot_alpha",
    )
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
        Text(
            label,
            color = dotColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            maxLines = if (status == "waiting_capacity") 2 else 1,
        )
    }
}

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

@Composable
fun drawExamReadiness(percent: Int) {
    // Bands: 70 and above is green, 40 to 69 amber, below 40 red. For example, 69 shows amber and
    // 70 shows green. Values are not clamped, so 120 shows green and -5 shows red, and the text
    // prints them as given.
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

@Composable
fun drawSessionSheet(
    sheet: String,
    sessionStore: SessionStore,
    devicePerfClass: String,
    sessionId: Long?,
    sessionElapsedSec: Long,
    onClose: () -> Unit,
) {
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Text(sheet, fontSize = 14.sp, color = PgOnSurface)
            // A null sessionId prints as "null" in this template.
            Text("$sessionId $sessionElapsedSec", fontSize = 10.sp, color = PgOnSurfaceVariant)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.clickable { onClose() }) {
                    Text("Close", color = PgPrimary, fontSize = 14.sp)
                }
            }
        }
    }
}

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
 * Writing through MutableState triggers recomposition of any composable that reads the flag.
 */
fun setFlagValue(flag: MutableState<Boolean>, value: Boolean) { flag.value = value }
fun getFlagValue(flag: MutableState<Boolean>): Boolean = flag.value

/** Avatar with a pulsing ring tinted by the lesson phase. */
@Composable
fun showLoadingAvatar(phase: LessonPhase, size: Float) {
    val avatarSize = 72.dp
    val transition = rememberInfiniteTransition(label = "loading_avatar")
    // The scale runs from 1 to 1.12 over 1400ms and then reverses, so one full pulse takes 2800ms.
    val ringScale by transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.12f,
        animationSpec = infiniteRepeatable(tween(1400, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "ring",
    )
    val ringSize = avatarSize + 28.dp
    // Selection by ordinal depends on the declaration order of LessonPhase, so reordering its
    // constants changes which phase gets the accent colour.
    val ringColor = when (phase) {
        LessonPhase.CONNECTING, LessonPhase.STARTING -> ThemeColors.primary
        else -> if (phase.ordinal == 6) ThemeColors.accent else Logger2.fallback
    }
    Box(modifier = Modifier.size(ringSize), contentAlignment = Alignment.Center) {
        // The scale is applied in graphicsLayer, so the pulse changes drawing only and never
        // re-measures the layout. The 92dp ring grows to about 103dp at its peak.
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
    // Padding comes before background, so the outer 20dp margin is not painted with the theme
    // background.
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
        // Phases other than these three all show the generic preparing text.
        val statusText = when (phase) {
            LessonPhase.CONNECTING -> "Connecting to your tutor..."
            LessonPhase.STARTING -> "Starting session..."
            LessonPhase.ACTIVE -> "Your tutor is ready"
            else -> "Preparing your lesson..."
        }
        Text(text = statusText, color = ThemeColors.onSurfaceVariant, fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        // The skeleton rows shrink to 100%, 90% and 70% of the row width, so they read as lines of
        // text.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Shimmer skeleton rows
            AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(), 180f)
            AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(0.9f))
            AbstractBinaryEncoder.showShimmerBar(Modifier.fillMaxWidth(0.7f))
        }
    }
}

@Composable
internal fun showGradientBackdrop(from: () -> Unit, to: () -> Unit, visible: Boolean) {
    Surface(modifier = Modifier.fillMaxSize(), color = ThemeColors.background) {
        LessonContent(to, from, visible)
    }
}

/** Translucent circular panel. */
@Composable
fun showPlaceholderPanel() {
    // A 15% alpha lets the content behind show through the panel.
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
    val showSpeedSheet = remember { mutableStateOf(false) }
    val idleFlag = remember { mutableStateOf(false) }
    val showWhiteboard = remember { mutableStateOf(false) }
    // Unlike the plain remember states, this survives configuration changes and saved-state
    // restore.
    val panelExpanded = rememberSaveable { mutableStateOf(false) }
    val showExitConfirm = remember { mutableStateOf(false) }
    val dismissedGoalId = remember { mutableStateOf<String?>(null) }

    // The effect below is keyed only on progressColor, so it is not restarted on every voice
    // change. Reading through this holder gives it the current voiceState instead of the value
    // captured at launch.
    val latestVoiceState = rememberUpdatedState(voiceState)
    LaunchedEffect(progressColor) {
        trackProgressUpdates(progressColor) { latestVoiceState.value }
    }

    // Whether the progress stream currently carries text
    val hasCaption = remember(progressColor) {
        // Mapping to blank/non-blank with distinctUntilChanged means recomposition happens only
        // when text appears or disappears, not on every caption update. A null flow becomes
        // emptyFlow, so hasCaption stays at its initial false.
        progressColor?.map { it.isNotBlank() }?.distinctUntilChanged() ?: emptyFlow()
    }.collectAsState(initial = false)

    val voiceStateSeen = remember { mutableStateOf(false) }
    // This becomes true after the first composition and never goes back to false.
    LaunchedEffect(voiceState) {
        voiceStateSeen.value = true
    }

    val lastSegmentId = remember { mutableStateOf<String?>(null) }
    val lastGoalIndex = remember { mutableStateOf<Int?>(null) }
    val activeGoalIndex = sessionView?.activeGoalIndex
    val activeSegmentId = segment?.segmentId
    // This runs when either the segment id or the goal index changes, and records both together.
    LaunchedEffect(activeSegmentId, activeGoalIndex) {
        lastSegmentId.value = segment?.segmentId
        lastGoalIndex.value = activeGoalIndex
    }

    val conceptTransition = remember { mutableStateOf<String?>(null) }
    val previousConceptName = remember { mutableStateOf<String?>(null) }

    // Resolve concept name: plan snapshot goal name > passed prop; blank names count as missing
    val goalIndex = sessionView?.activeGoalIndex ?: -1
    // A missing activeGoalIndex becomes -1, and getOrNull returns null for it, so the prop is used
    // instead. If both names are blank, the result is null.
    val effectiveConceptName = sessionView?.plan?.goals?.getOrNull(goalIndex)?.conceptName?.takeIf { !it.isBlank() }
        ?: conceptName.takeIf { !it.isBlank() }

    // On the first run previous is null, so the initial name never counts as a transition. Only
    // later changes set conceptTransition. A change to a blank name sets it back to null.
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
    // Any change of phase, connection, error or exit dialog brings hidden controls back.
    LaunchedEffect(voiceState, connectionStatus, sessionError, showExitConfirm.value) {
        controlsHidden.value = false
    }

    // This fires only when autoReconnect or connectionStatus changes. Staying on "lost" does not
    // call onAutoReconnect again until one of the keys changes.
    LaunchedEffect(autoReconnect, connectionStatus) {
        if (autoReconnect && connectionStatus == "lost") {
            onAutoReconnect?.invoke()
        }
    }

    // This is null when there is no store. isPlayerLayout is called on the nullable value.
    val uiExperiment: UiExperiment? = sessionStore?.uiExperiment?.collectAsState()?.value

    // In player layout, render SessionV2Body instead of the full SessionScreen layout.
    if (sessionViewModel != null && sessionStore != null && uiExperiment.isPlayerLayout() && sessionError == null) {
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
        // The state remembered below, such as subtitles and feedbackPrompt, is created only in the
        // full layout.
        return
    }

    // Subtitle toggle, initialised from SharedPreferences
    val context = LocalContext.current
    val subtitlesEnabled = remember {
        // The preference is read once, when this state is first remembered. Later edits to the
        // stored value are not re-read here. Mode 0 is Context.MODE_PRIVATE.
        mutableStateOf(context.getSharedPreferences("pgv2_session_ui", 0).getBoolean("subtitles_enabled", true))
    }

    // A non-null prompt opens the feedback sheet. Being saveable, it keeps the sheet open across
    // recreation until dismissed.
    val feedbackPrompt = rememberSaveable { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = {
            SessionTopBar(
                controlsHidden, totalSteps, segment, planState, sessionView, showExitConfirm, onBack,
                connectionStatus, voiceState, isMuted, isListening, panelExpanded, conceptName, subject,
                subjectColor, hasCaption, conceptTransition,
            )
        },
        bottomBar = {
            SessionBottomBar(
                sessionView, voiceState, flowState, isPaused, isQaMode, isSpeaking, transcription, progressColor,
                onCheckUnderstanding, onPause, onResume, onSignalReadyToMoveOn, inputHint, isListening, isMuted,
                inputLevel, outputLevel, doubtDraft, captionText, progressState, onShowTranscript, onAskDoubt,
                context, subtitlesEnabled, showSpeedSheet,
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
        PlaybackSpeedSheet(progressState, { speed -> onSpeedChange(speed) }, { showSpeedSheet.value = false })
    }

    // Plan loading view, shown before the first segment arrives
    if (segment == null && sessionError == null && overlayMessage == null) {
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
        // The confirm button keeps the session, and tapping outside also stays. Only "Leave" calls
        // onBack.
        AlertDialog(
            onDismissRequest = { showExitConfirm.value = false },
            confirmButton = {
                TextButton(onClick = { showExitConfirm.value = false }) { Text("Stay") }
            },
            dismissButton = {
                TextButton(onClick = {
                    showExitConfirm.value = false
                    onBack()
                }) { Text("Leave") }
            },
            title = { Text("Leave session?") },
            text = { ExitConfirmText(segment, totalSteps) },
        )
    }

    // Concept goal card and pending call-to-action overlays
    if (sessionError == null) {
        val conceptGoal: ConceptGoal? = sessionView?.conceptGoal
        val pendingCta: PendingCta? = sessionView?.pendingCta
        // A question counts as overlaying while an MC display is up, or while one is being spoken.
        val hasQuestionOverlay = mcDisplay != null || (isSpeaking && currentQuestion != null)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The goal card yields to hidden controls, a pending concept transition and question
            // overlays. Dismissal is stored by conceptId, so a goal with a different id shows
            // again.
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
                    DepthProgressIndicator(
                        sessionView!!.activeDepthStep,
                        sessionView.activeDepthTotal,
                        sessionView.activeDepth,
                    )
                }
            }
            // The call-to-action waits until speech stops and no MC display is shown.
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

    // Error surface: a lost connection without an error code shows the reconnect screen,
    // everything else renders the error content (credits exhaustion routes to top-up).
    if (sessionError != null) {
        val errorCode = deriveSessionErrorCode(sessionError)
        // A lost connection with an unrecognised error shows the reconnect screen. It also reports
        // whether the store is terminally closed, which is false when there is no store.
        if (errorCode == null && connectionStatus == "lost") {
            ConnectionLostScreen(onReconnect, onBack, sessionStore != null && sessionStore.isTerminallyClosed())
            return
        }
        // Exact match on the derived code. Any other code goes to the generic error content.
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
 * The text alpha runs 0.6 to 1 and back, 800 ms each way, so one full pulse takes 1.6 s.
 */
@Composable
fun SessionScreen() {
    // Pulsing alpha used by the QA banner content
    val qaAnim by rememberInfiniteTransition(label = "qa").animateFloat(
        initialValue = 0.6f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), repeatMode = RepeatMode.Reverse),
        label = "qa_alpha"
    )
    // Compositing the 12% primary tint onto the surface color yields a single flat color, so the
    // banner does not show what is drawn beneath it as long as the surface color is opaque.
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValueBottomSheet(value: Float, f1Command: (Float) -> Unit, onDismissRequest: () -> Unit) {
    // Only the top corners are rounded; dismissal is left entirely to the caller.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = ThemeColors.surface(),
        content = {
            ReadinessPanelContent(value, f1Command)
        }
    )
}

@Composable
fun PlanDetailsContent(text: String, plan: TeachingPlanStore.State, ArrangementTransitions: (String) -> Unit) {
    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // With no goals, both the goals card and its 10 dp gap are skipped, leaving the
        // feeling-check card first.
        if (plan.goals.isNotEmpty()) {
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = ThemeColors.primary().copy(alpha = 0.08f),
                border = BorderStroke(1.dp, ThemeColors.primary().copy(alpha = 0.20f)),
                content = { TodayConceptsContinuation(plan) }
            )
            Spacer(Modifier.height(10.dp))
        }
        // This card is always shown, whether or not there are goals.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = ThemeColors.surface(),
            shadowElevation = 4.dp,
            border = BorderStroke(1.dp, ThemeColors.outline()),
            content = { FeelingCheckLambda(text, ArrangementTransitions).invoke(currentComposer, 0) }
        )
    }
}
