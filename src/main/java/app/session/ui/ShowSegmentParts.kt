@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.layout.BoardLayout
import app.notebook.ui.BeatClockState
import app.learn.ExamConfig
import app.learn.LessonPhase
import app.session.panels.rememberPlaybackPosition
import app.session.widgets.screenSizeClass
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.Segment
import com.beltedex.shared.model.VisualBulletGroup
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.TimedRoi
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SnapshotMicroCheck
import com.beltedex.shared.voice.VoiceSessionSupplier
import peltetro.model.PelteTro
import scene.state.BeatTransition

// What ShowSegment, the phone's segment view, and its session card draw with.

/** The whiteboard's elements as the segment view hands them to its card. */
typealias ChatMessage = app.ui.whiteboard.DiagramElement

/** A figure's region as the focal artifact card lists it. */
typealias NoteItem = TimedRoi

/** The session card's figure and title (FocalFigureLayout). */
typealias TitleCardContent = FocalFigureLayout

/** The reduced-motion setting (MotionSettings.ProvideReducedMotion). */
val LocalReducedMotion: ProvidableCompositionLocal<Boolean> get() = app.tutor.ui.LocalReduceMotion

/** The segment view's window size class: the notebook board's layout for the screen. */
fun windowSizeClass(screenWidthDp: Int, screenHeightDp: Int): BoardLayout = screenSizeClass(screenWidthDp, screenHeightDp)

/** The segment's playback position, ticking: the voice position where there is one, else the time since clip. */
@Composable
fun rememberLongValue(clip: Long?, position: VoiceSessionSupplier?): State<Long> = rememberPlaybackPosition(clip, position)

/** The segment's text when it has nothing else to show: its narration, else its speech. */
val Segment.elaboration: String get() = narrationMd ?: speechText ?: ""

/**
 * The bullet groups revealed at the playback position: a group on entering at once, the others
 * evenly over the turn's audio (or its spoken estimate, 75 ms a character, scaled by the pacing).
 * Held in the first commit's BeatClockState, with no active span.
 */
fun SegmentValueAction(segment: Segment, position: State<Long>, pacing: Float): BeatClockState {
    val groups = segment.bulletGroups
    val text = segment.narrationMd ?: segment.speechText ?: ""
    val spanMs = if (segment.audioDurationMs > 0L) segment.audioDurationMs else (text.length * 75L * pacing).toLong()
    val at = position.value
    return BeatClockState(groups.filterIndexed { i, g -> g.revealTrigger == "on_enter" || spanMs <= 0L || at >= spanMs * i / groups.size }.map { it.groupId }.toSet())
}

/** The bullets of the revealed groups in order, or the segment's chat bullets when it has no groups. */
fun visibleBulletItems(groups: List<VisualBulletGroup>, chatBullets: List<String>, revealed: Set<String>): List<String> =
    if (groups.isEmpty()) chatBullets else groups.filter { it.groupId in revealed }.flatMap { it.bullets }

/**
 * The segment view's check card (MicroCheckContent): a pick goes on as (check id, index, option), a
 * typed answer as (check id, answer, [answer]); retry is allowed while the answer did not reach the tutor.
 * The card draws the display's own check, which ShowSegment passes in beside it.
 */
@Composable
internal fun MicroCheckCard(
    display: McDisplay?, @Suppress("UNUSED_PARAMETER") check: SnapshotMicroCheck, onPick: (String, Int, String?) -> Unit, onResubmit: (String, String, List<String>) -> Unit,
    micScroll: () -> Unit, grade: GradeResult?, onNext: () -> Unit, faded: Boolean, onRetry: () -> Unit, store: SessionStore?,
) {
    MicroCheckContent(
        display, { id, index, option -> onPick(id as String, index as Int, option as String?) },
        { id, answer, all -> @Suppress("UNCHECKED_CAST") onResubmit(id as String, answer as String, all as List<String>) },
        { micScroll() }, grade, display?.submitFailed == true, { onRetry() }, faded, { onNext() }, store,
    ).invoke(currentComposer, 0)
}

/** ShowSegment in the compiled form that its restart lambda (SessionScreenContent) calls. */
@Suppress("UNCHECKED_CAST")
fun ShowSegment(
    segment: Segment?, sessionId: String, phase: LessonPhase, exam: ExamConfig, figure: FocalArtifact?, clip: Long?,
    board: WhiteboardState?, clock: ConductorState?, script: PelteTro?, transition: BeatTransition?, chat: List<*>,
    display: McDisplay?, grade: GradeResult?, onPick: Function3<*, *, *, *>, onResubmit: Function3<*, *, *, *>, micScroll: Function0<*>,
    onCardAction: Function0<*>, store: SessionStore?, recommendation: Recommendation?, onFeedback: Function1<*, *>, onNext: Function0<*>,
    skipPending: Boolean, onFastForward: Function1<*, *>, faded: Boolean, onRetry: Function0<*>, composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    val pick = onPick as Function3<Any?, Any?, Any?, Any?>
    val resubmit = onResubmit as Function3<Any?, Any?, Any?, Any?>
    ShowSegment(
        segment, sessionId, phase, exam, figure, clip, board, clock, script, transition, chat as List<ChatMessage>, display, grade,
        { a, b, c -> pick(a, b, c) }, { a, b, c -> resubmit(a, b, c) }, { micScroll() }, { onCardAction() }, store, recommendation,
        { (onFeedback as Function1<Any?, Any?>)(it) }, { onNext() }, skipPending, { (onFastForward as Function1<Any?, Any?>)(it) }, faded, { onRetry() },
    )
}

/** The region of the figure that the tutor points at now (the session card's figure): as the segment screen's activeRoiAt. */
fun resolveRoiHighlights(rois: List<TimedRoi>, segment: Segment, positionMs: Long, timing: com.beltedex.shared.voice.TurnTimingMap?, pacing: Float, audioIdle: Boolean) =
    app.session.progress.activeRoiAt(rois, segment, positionMs, timing, pacing, audioIdle)

/**
 * The region of a page's figure that the tutor points at now, as a derived state's calculation: the first commit's
 * SegmentTimingProvider (its variant 0, the turn's key and clock), whose list is the page's timed regions.
 */
@Suppress("UNCHECKED_CAST")
fun RoiCaptionCalculation(
    rois: List<TimedRoi>, turnKey: String, clock: State<Long>, timing: com.beltedex.shared.voice.TurnTimingMap?, pacing: Float, idle: Boolean,
) = SegmentTimingProvider(rois as List<Segment>, turnKey, clock, timing, pacing, idle) as () -> ink.path.ArtifactMeta
