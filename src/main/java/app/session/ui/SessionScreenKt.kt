/*
 * Composes the live tutoring session screen from parameters and callbacks supplied by the caller,
 * plus a few flows read from the SessionStore. renderSession derives an elapsed timer, turn
 * progress and a chapter list from the store's voice manager and the view's plan. It hands these,
 * with slot lambdas for the rail, subtitles, voice controls and multiple-choice overlay, to
 * drawSessionCard. Inside one Box it then stacks a connection header, plan details or a pending
 * CTA banner, a full-screen quiz, a card-complete screen and an error prompt, so each later layer
 * covers the earlier ones. The speed sheet, note sheet and exit dialog sit outside that Box and
 * are driven by local flags set only by this function's lambdas.
 */
@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.CardCompleteData
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TeachingPlanStore
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.UiExperiment
import com.beltedex.shared.voice.mcSurface
import com.beltedex.shared.voice.notesAutoFollow
import app.chapter.ChapterStatus
import app.chapter.drawSessionCard
import app.learn.LessonPhase
import app.learn.ExamConfig
import app.learn.MasteryProgress
import app.mc.rememberMcSheetState
import app.player.state.PlayerBarMode
import app.session.widgets.ConnectionBadge
import app.session.widgets.PendingCtaBanner
import app.session.widgets.goalId
import app.session.widgets.isGoalComplete
import app.session.widgets.rememberSessionTimer
import app.session.widgets.turnProgress
import app.style.ColorState
import app.theme.backgroundColor

/**
 * Keeps only UI-local state here, such as panel flags, overlay extents and the caption preference.
 * Lesson data arrives as parameters, and user actions leave through the callbacks or through the
 * children that receive the store.
 */
@Composable
fun renderSession(screen: ScreenState,
                  store: SessionStore,
                  experiment: UiExperiment,
                  planGoal: String,
                  state: TeachingPlanStore.State,
                  pendingText: String?,
                  onVolume: (String) -> Unit,
                  enabled: Boolean,
                  onSkip: () -> Unit,
                  segment: Segment?,
                  phase: LessonPhase,
                  examConfig: ExamConfig?,
                  artifact: FocalArtifact?,
                  startedAtMs: Long?,
                  view: SessionView?,
                  display: McDisplay?,
                  result: GradeResult?,
                  isPaused: Boolean,
                  isBusy: Boolean,
                  quizVisible: Boolean,
                  progress: MasteryProgress?,
                  question: MCQQuestion?,
                  quizSubmitted: Boolean,
                  content: RemediationContent?,
                  data: CardCompleteData?,
                  voiceLabel: String,
                  voiceColor: ColorState,
                  turnMode: String,
                  awaitingInput: Boolean,
                  inputLocked: Boolean,
                  micColor: ColorState,
                  ringColor: ColorState,
                  statusText: String,
                  hintText: String,
                  connectionStatus: String,
                  showConnectionBadge: Boolean,
                  playbackSpeed: Float,
                  turnCount: Int,
                  onLeave: Function0<Unit>,
                  onPrimaryAction: Function0<Unit>,
                  onResume: Function0<Unit>,
                  onRestart: Function0<Unit>,
                  onSecondaryAction: Function0<Unit>,
                  onSpeedChange: Function1<Float, Unit>,
                  onTypedMessage: Function1<Boolean, Unit>,
                  onInterrupt: Function0<Unit>,
                  onHint: Function0<Unit>,
                  onQuizAnswer: Function1<String, Unit>,
                  onQuizClose: Function0<Unit>,
                  onCardContinue: Function0<Unit>,
                  onMcAnswer: Function3<Any, Any, Any, Unit>,
                  onMcEvent: Function3<Any, Any, Any, Unit>,
                  onMcExpand: Function0<Unit>,
                  onCtaAction: Function1<Boolean, Unit>)
{
    // Keyed on store, so the same lambda survives recompositions and the timer keeps a stable time
    // source. The lambda captures the voice manager present when it was built, and a new store
    // rebuilds it.
    val timeSource = remember(store) {
        val voiceManager = store.voiceManager
        val source: () -> Long = { voiceManager.currentPositionMs() }
        source
    }
    val elapsed = rememberSessionTimer(startedAtMs, timeSource)
    // The version is collected separately so it can serve as a remember key below, alongside the
    // timing value itself.
    val turnTimingVersion = store.voiceManager.turnTimingVersion.collectAsState().value
    val turnTiming = store.voiceManager.turnTiming.collectAsState().value
    val segmentId = segment?.segmentId
    val segmentStart = segment?.startMs
    // Progress is recomputed when the timing, its version, or the segment's id or start changes. A
    // changed version forces recomputation even if turnTiming compares equal. A missing segment is
    // passed as a null id and a start of 0.
    val turnFraction = remember(turnTiming, turnTimingVersion, segmentId, segmentStart) {
        turnProgress(turnTiming, segment?.segmentId, segment?.startMs ?: 0L)
    }
    val notebookState = store.notebook.state.collectAsState().value

    val goalsSource = view?.plan?.goals ?: emptyList()
    val activeMcId = view?.activeMcId

    // Rebuilt only when the goal list or the active micro concept id changes; an empty plan yields
    // no chapters.
    val chapters = remember(goalsSource, activeMcId) {
        if (goalsSource.isEmpty()) {
            emptyList<ChapterStatus>()
        } else {
            // The live chapter holds the active micro concept; without one it is the first unfinished chapter.
            var liveIndex = if (activeMcId != null && !activeMcId.isBlank()) {
                // A goal matches when its own id equals the active id or any of its micro concepts
                // has that id; no match gives -1.
                goalsSource.indexOfFirst { goal ->
                    goalId(goal) == activeMcId ||
                            goal.microConcepts.any { it.microConceptId == activeMcId }
                }
            } else {
                -1
            }
            // Falls back to the first incomplete goal; when every goal is complete this stays -1
            // and no chapter is live.
            if (liveIndex < 0) {
                liveIndex = goalsSource.indexOfFirst { !isGoalComplete(it) }
            }
            goalsSource.mapIndexed { index, goal ->
                val id = goalId(goal)
                // Title falls back from title to conceptName to a 1-based label, so a third goal
                // with both blank shows "Chapter 3".
                var title = goal.title
                if (title.isBlank()) {
                    title = goal.conceptName
                }
                if (title.isBlank()) {
                    title = "Chapter ${index + 1}"
                }
                // With goals [complete, incomplete, incomplete] and no active id, liveIndex is 1,
                // giving DONE, LIVE, UPCOMING. An incomplete goal before the live index counts as
                // DONE, and with liveIndex -1 every incomplete goal is UPCOMING.
                val chapterState = when {
                    index == liveIndex -> ChapterStatus.State.LIVE
                    !isGoalComplete(goal) && (liveIndex < 0 || index >= liveIndex) -> ChapterStatus.State.UPCOMING
                    else -> ChapterStatus.State.DONE
                }
                goalId(goal)
                goal.microConcepts.forEach { it.microConceptId }
                // hasCheck is always false for chapters built here.
                ChapterStatus(
                    mcId = id,
                    title = title,
                    state = chapterState,
                    hasCheck = false
                )
            }
        }
    }
    // At most one chapter is LIVE because only index == liveIndex gets that state; with none,
    // liveChapterId is null.
    val activeChapter = chapters.firstOrNull { it.state == ChapterStatus.State.LIVE }
    val liveChapterId = activeChapter?.mcId

    // Fullscreen applies only when the experiment value is exactly "fullscreen"; any other value
    // keeps the non-fullscreen surface.
    val mcFullscreen = experiment.mcSurface == "fullscreen"

    // These overlay flags are saveable so they survive recreation, while the notes panel flag
    // below resets.
    val mcCollapsed = rememberSaveable { mutableStateOf(PlayerBarMode.EXPANDED) }
    val mcPeek = rememberSaveable { mutableStateOf(false) }
    val mcDismissed = rememberSaveable { mutableStateOf(false) }
    val notesPanelOpen = remember { mutableStateOf(false) }

    val mcDisplay = display != null
    val replayThisQuestionForKey = display?.check?.checkId
    // Runs when a new check id arrives or the display appears or disappears. Only when a display
    // is present does it expand the overlay, clear peek and dismissal, and close the notes panel,
    // so each new question starts fully visible.
    LaunchedEffect(replayThisQuestionForKey, mcDisplay) {
        if (mcDisplay) {
            mcCollapsed.value = PlayerBarMode.EXPANDED
            mcPeek.value = false
            mcDismissed.value = false
            notesPanelOpen.value = false
        }
    }

    val showExitDialog = remember { mutableStateOf(false) }
    val showSpeedSheet = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Read once when this composable enters composition, defaulting to true when the preference is
    // absent. Later toggles go through this state, which is passed to SubtitleBar and
    // VoiceControls.
    val captionsPreferenceEnabled = remember {
        mutableStateOf(
            context
                .getSharedPreferences("pgv2_session_ui", Context.MODE_PRIVATE)
                .getBoolean("subtitles_enabled", true)
        )
    }
    val openNoteId = rememberSaveable { mutableStateOf<String?>(null) }
    val mcSheetState = rememberMcSheetState()

    // Overlay extents in pixels, reported by the multiple-choice overlay.
    val overlayBottomPx = remember { mutableFloatStateOf(0f) }
    // Both start at 0 until the overlay reports its size. Reading floatValue here recomposes this
    // screen on each report, so the card can keep content clear of the overlay.
    val overlayEndPx = remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    // Converted with the current density, for example 300 px at density 2.0 becomes 150 dp.
    val overlayBottom = with(density) { overlayBottomPx.floatValue.toDp() }
    val overlayEnd = with(density) { overlayEndPx.floatValue.toDp() }

    Box(modifier = Modifier.fillMaxSize()) {
        val canReopen = experiment.notesAutoFollow
        // A null skip action is passed while the screen is disabled.
        val skipAction = if (enabled) onSkip else null
        val isThinking = phase == LessonPhase.THINKING
        // The student may speak when input is not locked and the tutor is neither speaking nor thinking.
        val isWaitingForStudent = !inputLocked &&
                phase != LessonPhase.SPEAKING &&
                phase != LessonPhase.THINKING &&
                (awaitingInput ||
                        phase == LessonPhase.LISTENING ||
                        turnMode == "solicited" ||
                        examConfig == ExamConfig.WAITING)

        // The lambdas for exit, notes panel and note selection only flip local state, which the
        // dialog and sheets below observe.
        drawSessionCard(
                screen,
                notebookState,
                display,
                elapsed,
                turnFraction,
                { showExitDialog.value = true },
                null,
                isThinking,
                isWaitingForStudent,
                isPaused,
                { open: Boolean -> notesPanelOpen.value = open },
                canReopen,
                overlayBottom,
                overlayEnd,
                enabled,
                skipAction,
                { noteId: String? -> openNoteId.value = noteId },
                {
                    ChapterRail(notebookState, chapters, mcDisplay, liveChapterId, store, enabled, mcPeek)
                },
                {
                    SubtitleBar(segment, elapsed, turnTiming, turnFraction, captionsPreferenceEnabled)
                },
                {
                    VoiceControls(
                            view, phase, examConfig, isPaused, isBusy, quizVisible, voiceLabel, voiceColor,
                            onInterrupt, onPrimaryAction, onResume, onTypedMessage, turnMode, awaitingInput,
                            inputLocked, micColor, ringColor, statusText, hintText, playbackSpeed, onHint,
                            onSecondaryAction, context, captionsPreferenceEnabled, showSpeedSheet
                        )
                },
                {
                    McOverlay(
                            display, mcCollapsed, mcFullscreen, mcSheetState, mcPeek, overlayBottomPx,
                            overlayEndPx, onMcAnswer, onMcEvent, onMcExpand, result, inputLocked,
                            onInterrupt, isPaused, onResume, store
                        )
                },
                {
                    McToggle(mcDisplay, mcPeek, mcCollapsed)
                }
            )

        // Drawn after the session card in the same Box, so this layer sits on top of it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            Column(
                    modifier = Modifier.statusBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                Spacer(modifier = Modifier.height(8.dp))
                drawSectionHeader(connectionStatus)
                // The badge shows only when enabled by the caller and the status is exactly
                // "connected".
                if (showConnectionBadge && connectionStatus == "connected") {
                    Spacer(modifier = Modifier.height(6.dp))
                    ConnectionBadge(null)
                }
            }

            // Plan details appear only before any segment or pending text exists, placed 132 dp
            // above the navigation bar.
            if (segment == null && pendingText == null) {
                Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .navigationBarsPadding()
                            .padding(bottom = 132.dp),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                    PlanDetailsContent(planGoal, state, onVolume)
                }
            }

            val pendingCta = view?.pendingCta
            // The CTA banner is hidden while a quiz or a multiple-choice display is showing, so it
            // never competes with them.
            if (pendingCta != null && !quizVisible && display == null) {
                PendingCtaBanner(
                        pendingCta,
                        onCtaAction,
                        Modifier
                            .align(Alignment.BottomCenter)
                            .navigationBarsPadding()
                            .padding(bottom = 104.dp)
                    )
            }
        }

        // The quiz needs both the flag and a question; its full-size background surface hides
        // everything drawn before it.
        if (quizVisible && question != null) {
            Surface(modifier = Modifier.fillMaxSize(), color = backgroundColor()) {
                QuizSheet(progress, question, result, quizSubmitted, content, onQuizAnswer, onQuizClose)
            }
        }

        // Completion data, when present, is drawn over the quiz and session layers.
        if (data != null) {
            drawCardComplete(data, onCardContinue, onLeave)
        }

        // On error, a lost connection offers onRestart and any other status offers onResume. The
        // store's terminal-closed flag is passed along with the lost flag.
        if (phase == LessonPhase.ERROR) {
            val isLost = connectionStatus == "lost"
            val closed = store.isTerminallyClosed()
            stopListener(
                    if (connectionStatus == "lost") onRestart else onResume,
                    onLeave,
                    isLost,
                    closed
                )
        }
    }

    // Sits outside the Box, so it overlays every layer. The close lambda clears the flag that
    // VoiceControls sets.
    if (showSpeedSheet.value) {
        PaddedSection(
                playbackSpeed,
                { speed: Float -> onSpeedChange(speed) },
                { showSpeedSheet.value = false }
            )
    }

    // The note id is saveable, so an open note sheet reopens after recreation. Without a segment
    // the timestamp passed is 0, and closing clears the id.
    val noteId = openNoteId.value
    if (noteId != null) {
        drawSessionSheet(
                noteId,
                store,
                segment?.contentId(),
                startedAtMs,
                segment?.timestampMs() ?: 0L,
                { openNoteId.value = null }
            )
    }

    // Dismissing outside the dialog only hides it. ExitDismissButton receives onLeave along with
    // the flag, while ExitConfirmButton receives only the flag.
    if (showExitDialog.value) {
        AlertDialog(
                onDismissRequest = { showExitDialog.value = false },
                confirmButton = { ExitConfirmButton(showExitDialog) },
                dismissButton = { ExitDismissButton(onLeave, showExitDialog) },
                title = { ExitDialogTitle() },
                text = { ExitDialogText(segment, turnCount) }
            )
    }
}
