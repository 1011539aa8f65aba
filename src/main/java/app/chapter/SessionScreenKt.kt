/*
 * Builds the full-screen lesson session view in Compose by collecting the view model's segment,
 * focal, voice and remediation flows and the voice manager's turn timing flows, then deriving what
 * the stage and the notebook should show. The layout is a column: a top bar that is full or
 * compact depending on the letterbox flag, optional header content, a weighted stage area, then
 * optional footer and trailing content, with an overlay slot drawn over the whole root. Inside the
 * stage, the notebook renderer and the stage image split the work. When the current notebook page
 * already carries the focal image, the stage image gets no URL and no ROIs. Speaking, turn and
 * pause indicators are stacked on top of the stage.
 */
@file:JvmMultifileClass
@file:JvmName("SessionScreenKt")

package app.chapter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.display.stageLayoutFor
import app.learn.LessonPhase
import app.notebook.ui.NotebookRenderer
import app.session.ui.SessionViewModel
import app.stage.StageImage
import app.stage.roiHighlightAt
import app.theme.AppTypography
import app.theme.ThemeColors
import app.tutor.ui.LocalReduceMotion
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.util.PersonaCue

const val NO_INDEX = 0

/**
 * Stateless apart from the saveable zoom flag. Every callback and content slot comes from the
 * caller, and both End controls and the back arrow route to onExit.
 */
@Composable
fun SessionContent(
    viewModel: SessionViewModel,
    nb: NotebookStore.NotebookState?,
    mcDisplay: McDisplay?,
    positionMs: State<Long>,
    speed: Float,
    onExit: () -> Unit,
    modifier: Modifier,
    isSpeaking: Boolean,
    isListening: Boolean,
    isPaused: Boolean,
    onMute: (Boolean) -> Unit,
    isMuted: Boolean,
    bottomPadding: Dp,
    endPadding: Dp,
    showLetterbox: Boolean,
    onOpenNotebook: (() -> Unit)?,
    onToggleNotebook: (String) -> Unit,
    headerContent: (@Composable () -> Unit)?,
    footerContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?,
    overlayContent: (@Composable BoxScope.() -> Unit)?,
    stageOverlay: (@Composable BoxScope.() -> Unit)?,
) {
    val sessionStore = viewModel.sessionStore
    val segment by viewModel.stateFlow.collectAsState()
    val focal by viewModel.persistentFocal.collectAsState()
    val voiceState by viewModel.voiceState.collectAsState()
    val remediationContent by viewModel.remediationContent.collectAsState()
    val sessionView by viewModel.sessionView.collectAsState()
    // A blank content URL is treated as no URL, so that later equality checks against page image
    // URLs never match on an empty string.
    val url = focal?.contentUrl
    val urlVal = if (url != null && url.isBlank()) null else url
    // The page is the one whose key equals the notebook's display key, falling back to the last
    // page. It is null when there is no notebook or the notebook has no pages.
    val currentPage = if (nb != null) nb.pages.find { it.key == nb.displayKey } ?: nb.pages.lastOrNull() else null
    // A notebook whose pages all have no lines counts as having no pages, and the placeholder
    // title is shown instead of the renderer.
    val hasPages = nb?.pages?.any { it.lines.isNotEmpty() } == true
    val hasImg = hasPages && currentPage?.imageUrl != null && currentPage.imageUrl == urlVal
    // Stage mode shared by the stage image and the notebook view.
    val vs = when (voiceState.ordinal) { 3 -> 1; 5 -> 2; else -> 0 }
    // The concept name is used when non-empty, otherwise the remediation speech text, otherwise an
    // empty string. This one label feeds the top bar, the placeholder and the stage image.
    val segLabel = segment?.conceptName?.takeIf { it.isNotEmpty() } ?: remediationContent?.speechText.orEmpty()
    val audioDriver by sessionStore.voiceManager.turnAudioTransport.collectAsState()
    val idleTransport = audioDriver.idleFor(segment?.segmentId)
    val timingVersion by sessionStore.voiceManager.turnTimingVersion.collectAsState()
    val transportDriver by sessionStore.voiceManager.turnTiming.collectAsState()
    // When the URL is null this matches the first page whose image URL is also null.
    val imagePage = nb?.pages?.find { it.imageUrl == urlVal }
    val allRois = imagePage?.rois ?: emptyList()
    // ROIs are only forwarded when the notebook is not already showing the focal image. For
    // example, if the current page's image equals the URL, hasImg is true and the stage gets an
    // empty list.
    val useDebugRois = !hasImg
    val activeRoiList = if (!useDebugRois) emptyList() else allRois
    val segmentId = segment?.segmentId
    val version = timingVersion
    // The remember keys restart the derivation when speed, segment, ROI list, timing version or
    // idle transport change. Because positionMs is read inside derivedStateOf, position ticks only
    // propagate when the computed highlight differs structurally from the previous one.
    val provider by remember(speed, segmentId, activeRoiList, version, idleTransport) {
        derivedStateOf(structuralEqualityPolicy()) {
            roiHighlightAt(activeRoiList, positionMs.value, speed, idleTransport, segment, transportDriver)
        }
    }
    // The zoom hold's ROI is only honoured when it belongs to the page that holds the focal image;
    // a hold on any other page yields null.
    val focalRoiId = if (nb != null) nb.zoomHold?.takeUnless { it.pageKey != imagePage?.key }?.roiId else null
    val stageSize = LocalConfiguration.current
    val stageLayout = stageLayoutFor(stageSize.screenWidthDp, stageSize.screenHeightDp)
    // Saveable, so the zoom toggle survives configuration changes such as rotation.
    var zoomed by rememberSaveable { mutableStateOf(false) }
    val reduceMotion = LocalReduceMotion.current
    // Padding changes animate over 240 ms, or jump immediately when reduce motion is on.
    val animatedBottom by animateDpAsState(
        bottomPadding,
        if (reduceMotion) snap() else tween(240),
        label = "stage_letterbox",
    )
    val animatedEnd by animateDpAsState(
        endPadding,
        if (reduceMotion) snap() else tween(240),
        label = "stage_letterbox_end",
    )
    // pointerInput is keyed on Unit and never restarts, so the tap handler reads the latest
    // callback through this state instead of capturing the first lambda.
    val latestOnOpenNotebook by rememberUpdatedState(onOpenNotebook)
    val letterboxMod = if (onOpenNotebook != null) {
        Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { latestOnOpenNotebook?.invoke() })
        }
    } else Modifier
    Box(Modifier.fillMaxSize().background(ThemeColors.background()).then(letterboxMod)) {
        Column(
            Modifier.fillMaxSize().systemBarsPadding().padding(end = animatedEnd, bottom = animatedBottom)
        ) {
            // Without the letterbox the bar is 48 dp tall with back, title and End. With the
            // letterbox it shrinks to a 28 dp row holding only a smaller End button.
            if (!showLetterbox) {
                Row(
                    Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier.size(48.dp).clip(CircleShape).clickable(onClickLabel = "Back") { onExit() },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("\u2039", color = ThemeColors.textPrimary(), fontSize = 26.sp)
                    }
                    Text(
                        segLabel,
                        Modifier.weight(1.0F),
                        color = ThemeColors.textPrimary(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Box(
                        Modifier.height(48.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .clickable(onClickLabel = "End session") { onExit() }
                            .padding(horizontal = 14.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("End", color = ThemeColors.danger, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            } else {
                Row(
                    Modifier.fillMaxWidth().height(28.dp).padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier.clip(RoundedCornerShape(8.dp))
                            .clickable(onClickLabel = "End session") { onExit() }
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("End", color = ThemeColors.danger, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            // The header sits between the top bar and the stage, so its height reduces the
            // weighted stage area.
            headerContent?.invoke()
            // Fills whatever vertical space the bars, header, footer and trailing content leave.
            // The children below are layered in declaration order.
            Box(Modifier.fillMaxWidth().weight(1.0F, true)) {
                if (!hasPages) {
                    Column(
                        Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            segLabel,
                            color = ThemeColors.textPrimary(),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTypography.frauncesFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 28.sp,
                        )
                        Spacer(Modifier.height(8.dp))
                        // The starting hint appears only while the phase is CONNECTING or
                        // CONNECTED and no notebook lines exist yet.
                        if (voiceState == LessonPhase.CONNECTING || voiceState == LessonPhase.CONNECTED) {
                            Text("Class is starting\u2026", color = ThemeColors.textSecondary(), fontSize = 13.sp)
                        }
                    }
                }
                if (hasPages) {
                    // Spoken text is preferred over display text. With 40 characters the estimate
                    // passed on is 75 × 40 = 3000 ms, and a missing narration gives 0. Reading
                    // positionMs.value here recomposes this scope on every position change.
                    val narration = segment?.spokenText ?: segment?.displayText
                    // Rough narration length estimate: 75 ms per character.
                    NotebookRenderer(
                        sessionStore,
                        segment?.segmentId,
                        positionMs.value,
                        segment?.startMs ?: 0L,
                        75L * (narration?.length ?: 0).coerceAtLeast(0),
                        Modifier.fillMaxSize(),
                        stageLayout,
                        vs,
                        speed,
                        false,
                        isMuted,
                        onMute,
                        mcDisplay != null,
                        onToggleNotebook,
                    )
                }
                // The URL is withheld when the notebook page already shows the image, so the image
                // is not drawn twice. Zoom only takes effect while no multiple-choice display is
                // present, and each tap flips the saved flag.
                StageImage(
                    if (!hasImg) urlVal else null,
                    activeRoiList,
                    provider,
                    zoomed && mcDisplay == null,
                    { zoomed = !zoomed },
                    Modifier.matchParentSize(),
                    focalRoiId,
                    segLabel,
                    vs,
                )
                // The speaking and turn cues are suppressed while paused, even if the speaking or
                // listening flags are still set.
                SpeakingIndicator(
                    isSpeaking && !isPaused,
                    Modifier.align(Alignment.BottomStart).padding(start = 18.dp, bottom = 16.dp),
                )
                // The turn prompt text is chosen from the session view's language, which may be
                // null before the view arrives.
                TurnCue(
                    isListening && !isPaused,
                    PersonaCue.INSTANCE.yourTurn(sessionView?.language),
                    Modifier.align(Alignment.CenterStart).padding(start = 8.dp),
                )
                // Centered over the stage and driven directly by the pause flag.
                ActiveIndicator(isPaused, Modifier.align(Alignment.Center))
                // Composed last in the stage box, so it draws above the image and indicators.
                stageOverlay?.invoke(this)
            }
            // Footer and trailing content stack below the stage, in that order.
            footerContent?.invoke()
            trailingContent?.invoke()
        }
        // Drawn in the root box, outside the system bar and letterbox padding, so it can cover the
        // whole screen.
        overlayContent?.invoke(this)
    }
}
