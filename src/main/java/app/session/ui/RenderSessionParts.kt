package app.session.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chapter.ChapterState
import app.chapter.ChapterStatus
import app.learn.ExamConfig
import app.learn.LessonPhase
import app.learn.MasteryProgress
import app.navigation.routes.rememberHaptics
import app.player.ProgressIndicatorHolder
import app.player.state.PlayerBarMode
import app.style.ColorState
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.NotebookStore
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.TurnTimingMap
import com.beltedex.shared.voice.VoiceSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** renderSession's screen is the session's view model. */
typealias ScreenState = SessionViewModel

/** The voice manager's playback position, as renderSession's clock reads it. */
fun VoiceSessionManager.currentPositionMs(): Long = playbackPositionMs()

/** The segment's length that the turn's timing is paced against (its audio duration). */
val Segment.startMs: Long get() = audioDurationMs

/** The id a note of this segment is filed under. */
fun Segment.contentId(): String = segmentId

/** Where the segment's audio ends, in ms. */
fun Segment.timestampMs(): Long = audioDurationMs

/** The header's connection status: the connection chip. */
@Composable
fun drawSectionHeader(status: String) = drawConnectionChip(status)

/** drawSessionSheet for a note whose content id may be missing (then empty). */
@Composable
fun drawSessionSheet(sheet: String, store: SessionStore, contentId: String?, sessionId: Long?, elapsed: Long, onClose: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier) { drawSessionSheet(sheet, store, contentId.orEmpty(), sessionId, elapsed, onClose) }
}

/** The session's error overlay (drawErrorBanner): [onAction] restarts or resumes, [onLeave] leaves. */
@Composable
fun stopListener(onAction: () -> Unit, onLeave: () -> Unit, connectionLost: Boolean, closed: Boolean) =
    drawErrorBanner(onAction, onLeave, connectionLost, closed)

/** The exit dialog's confirm button, the first commit's ExitButtonContent ("Keep going"): stay in the lesson. */
@Composable
fun ExitConfirmButton(show: MutableState<Boolean>) = ExitButtonContent(show).invoke(currentComposer, 0)

/** The exit dialog's dismiss button, the first commit's DismissButtonContent ("End — progress saved"): leave the lesson. */
@Composable
fun ExitDismissButton(onLeave: () -> Unit, show: MutableState<Boolean>) =
    DismissButtonContent(ea.a_2 { onLeave() }, show).invoke(currentComposer, 0)

@Composable
fun ExitDialogTitle() = Text("Leave session?")

@Composable
fun ExitDialogText(segment: Segment?, turnCount: Int) = ExitConfirmText(segment, turnCount)

/** The lesson's chapters in a row, the live one marked, with the check's peek button while a check is up. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChapterRail(
    notebook: NotebookStore.NotebookState?, chapters: List<ChapterStatus>, mcDisplay: Boolean, liveChapterId: String?,
    store: SessionStore, enabled: Boolean, mcPeek: MutableState<Boolean>,
) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically,
    ) {
        chapters.forEachIndexed { i, chapter ->
            val mark = when (chapter.state) {
                ChapterState.DONE -> "✓ "
                ChapterState.LIVE -> "● "
                ChapterState.UPCOMING -> ""
            }
            val live = chapter.mcId == liveChapterId
            Text(
                "$mark${i + 1}. ${chapter.title}", color = if (live) MaterialTheme.colorScheme.primary else Color.Unspecified,
                modifier = Modifier.border(1.dp, if (live) MaterialTheme.colorScheme.primary else Color.LightGray, RoundedCornerShape(999.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
            )
        }
        if (mcDisplay && !mcPeek.value) TextButton({ mcPeek.value = true }) { Text("Hide check") }
    }
}

/** The tutor's words as captions (CaptionContent, paced by the turn's [turnFraction] ratio), while captions are on. */
@Composable
fun SubtitleBar(segment: Segment?, elapsed: State<Long>, turnTiming: TurnTimingMap?, turnFraction: Float, captionsOn: MutableState<Boolean>) {
    AnimatedVisibility(captionsOn.value && segment != null) {
        if (segment != null) {
            CaptionContent(segment.narrationMd ?: segment.speechText, elapsed, turnTiming, turnFraction, segment).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The voice controls: the status and hint lines, the mic (interrupt while the tutor speaks, resume while paused,
 * else the primary action), type, hint, pause, speed and the captions switch (saved in the session's preferences).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VoiceControls(
    view: SessionView?, phase: LessonPhase, examConfig: ExamConfig?, isPaused: Boolean, isBusy: Boolean, quizVisible: Boolean,
    voiceLabel: String, voiceColor: ColorState, onInterrupt: () -> Unit, onPrimaryAction: () -> Unit, onResume: () -> Unit,
    onTypedMessage: (Boolean) -> Unit, turnMode: String, awaitingInput: Boolean, inputLocked: Boolean, micColor: ColorState,
    ringColor: ColorState, statusText: String, hintText: String, playbackSpeed: Float, onHint: () -> Unit,
    onSecondaryAction: () -> Unit, context: Context, captionsOn: MutableState<Boolean>, showSpeedSheet: MutableState<Boolean>,
) {
    val haptics = rememberHaptics()
    val scope = rememberCoroutineScope()
    // Once the lesson locks input, the typed message is closed: the first commit's FalseResultEmitter tells it false.
    LaunchedEffect(inputLocked) {
        if (inputLocked) launch(block = FalseResultEmitter(ea.c_2 { onTypedMessage(it as Boolean) }, null, 0) as suspend CoroutineScope.() -> Unit)
    }
    Column(Modifier.fillMaxWidth().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (statusText.isNotBlank()) Text(statusText, color = voiceColor.value)
        if (hintText.isNotBlank()) Text(hintText, style = MaterialTheme.typography.bodySmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally), itemVerticalAlignment = Alignment.CenterVertically) {
            TextButton({ onTypedMessage(true) }, enabled = !inputLocked) { Text("Type") }
            Box(Modifier.size(56.dp).border(3.dp, ringColor.value, CircleShape).padding(4.dp).background(micColor.value, CircleShape))
            Button(
                {
                    when {
                        isPaused -> onResume()
                        phase == LessonPhase.SPEAKING -> onInterrupt()
                        else -> onPrimaryAction()
                    }
                },
                enabled = !isBusy && !quizVisible,
            ) { Text(voiceLabel) }
            TextButton(onHint) { Text("Hint") }
            TextButton(onSecondaryAction) { Text("Pause session") }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            TextButton({ showSpeedSheet.value = true }) { Text("${playbackSpeed}x") }
            TextButton({
                val on = !captionsOn.value
                // The first commit's ToggleStateUpdater stores it, with the Toggle haptic as captions turn on.
                scope.launch(block = ToggleStateUpdater(on, isBusy, inputLocked, haptics, captionsOn, null) as suspend CoroutineScope.() -> Unit)
                context.getSharedPreferences("pgv2_session_ui", Context.MODE_PRIVATE).edit().putBoolean("subtitles_enabled", on).apply()
            }) { Text(if (captionsOn.value) "Captions on" else "Captions off") }
        }
    }
}

/**
 * The micro-check's sheet over the card while a check is up: the first commit's PlayerScreen, its bar mode [mode]
 * (collapsed to its head or expanded), full screen when the experiment asks for it or [sheet] is open, hidden while
 * [peek] is set; it reports the room it takes in pixels so the card keeps clear of it. A pick goes to onMcAnswer and
 * a spoken answer to onMcEvent (check id, answer, detail).
 */
@Composable
fun McOverlay(
    display: McDisplay?, mode: MutableState<PlayerBarMode>, fullscreen: Boolean, sheet: ProgressIndicatorHolder,
    peek: MutableState<Boolean>, bottomPx: MutableFloatState, endPx: MutableFloatState, onMcAnswer: Function3<Any, Any, Any, Unit>,
    onMcEvent: Function3<Any, Any, Any, Unit>, onSkip: () -> Unit, result: GradeResult?, inputLocked: Boolean,
    onInterrupt: () -> Unit, isPaused: Boolean, onResume: () -> Unit, store: SessionStore,
) {
    if (display == null) {
        bottomPx.floatValue = 0f
        endPx.floatValue = 0f
        return
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        PlayerScreen(
            display, mode, fullscreen || sheet.open.value, sheet, peek, bottomPx, endPx, onMcAnswer, onMcEvent, onSkip, result,
            inputLocked, onInterrupt, isPaused, onResume, store,
        ).invoke(this, currentComposer, 0)
    }
}

/** Brings a check hidden by the chapter rail's "Hide check" back. */
@Composable
fun McToggle(mcDisplay: Boolean, peek: MutableState<Boolean>, mode: MutableState<PlayerBarMode>) {
    if (mcDisplay && peek.value) {
        OutlinedButton({ peek.value = false; mode.value = PlayerBarMode.EXPANDED }) { Text("Show check") }
    }
}

/**
 * The question over the lesson: the streak so far, the prompt and its options, the verdict with its explanation and
 * the remediation notes once graded: a tap on an option answers with its label, and Continue, once graded, goes on.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun QuizSheet(
    progress: MasteryProgress?, question: MCQQuestion, result: GradeResult?, submitted: Boolean, content: RemediationContent?,
    onAnswer: (String) -> Unit, onClose: () -> Unit,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        progress?.let { Text("${it.totalCorrect} of ${it.totalAttempted} correct · streak ${it.currentStreak}/${it.streakRequired}") }
        Text(question.promptMd, style = MaterialTheme.typography.titleMedium)
        question.options.forEach { option ->
            OutlinedButton({ onAnswer(option.label) }, enabled = !submitted && result == null) { Text("${option.label}. ${option.textMd}") }
        }
        if (submitted && result == null) Text("Checking your answer…")
        if (result != null) {
            Text(if (result.isCorrect) "Correct" else "Not quite — the answer is ${result.correctAnswer}.", style = MaterialTheme.typography.titleSmall)
            if (result.explanationMd.isNotBlank()) Text(result.explanationMd)
            content?.chatBullets?.forEach { Text("• $it") }
            Button(onClose) { Text("Continue") }
        }
    }
}
