@file:[JvmName("SessionScreenKt") JvmMultifileClass]
package app.session.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.BoardLayout
import app.learn.ExamConfig
import app.learn.LessonPhase
import app.ui.whiteboard.WhiteboardPane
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
import com.beltedex.shared.voice.SnapshotGoal
import com.beltedex.shared.voice.VoiceSessionManager
import peltetro.model.PelteTro
import ink.path.ArtifactMeta
import scene.state.BeatTransition

// The panels that SegmentScreen draws, each handing on to the form that the app already draws.

/** What the notebook page hands back: the key of the page the learner picked. */
typealias NotebookAction = String

/** The segment's bullets in their timed groups. */
val Segment.bulletTimings: List<VisualBulletGroup> get() = bulletGroups

/**
 * How far the current turn's audio has played: its playhead, which a pause or an audio underrun holds, 0 before one,
 * and 0 for a turn begun (its turn.start's timing) whose audio has not anchored yet, which would else read the turn before's.
 */
fun VoiceSessionManager.playbackPositionMs(): Long =
    if (turnTiming.value.let { it != null && it.turnId != turnAudioAnchor.value?.first }) 0L else playheadMs(System.currentTimeMillis())

/** The lesson status under a title that may be missing. */
@JvmName("showLessonStatusTitled")
@Composable
internal fun showLessonStatus(text: String?, phase: LessonPhase) = showLessonStatus(text.orEmpty(), phase)

/** The live notebook page of the segment (SegmentCardContent). */
@Composable
internal fun ColumnScope.NotebookPanel(
    store: SessionStore, segment: Segment, position: State<Long>, screenClass: BoardLayout, phaseIndex: Int, pacing: Float,
    onNotebookEvent: (String) -> Unit,
) = SegmentCardContent(store, segment, position, screenClass, phaseIndex, pacing, onNotebookEvent).invoke(this)

/** The segment's focal figure (FocalArtifactCardContent) with the region being pointed at outlined. */
@Composable
internal fun ColumnScope.FocalArtifactPanel(
    segment: Segment, focal: FocalArtifact, rois: List<TimedRoi>, zoomRoiId: String?, phaseIndex: Int, active: State<ArtifactMeta?>, title: String?,
) = FocalArtifactCardContent(segment, focal, rois, zoomRoiId.orEmpty(), phaseIndex, active, title.orEmpty()).invoke(this)

/** The whiteboard with the conductor's focus highlighted. */
@Composable
internal fun WhiteboardPanel(whiteboard: WhiteboardState, conductor: ConductorState?, pelteTro: PelteTro?, beat: BeatTransition?) =
    WhiteboardPane(whiteboard, conductor?.activeSvgFocusIds.orEmpty(), Modifier.fillMaxWidth().height(300.dp), pelteTro, beat)

/** The subtitle switch's label: what a tap does. */
@Composable
internal fun SubtitleToggleLabel(enabled: MutableState<Boolean>) = Text(if (enabled.value) "Hide subtitles" else "Show subtitles")

/**
 * The subtitle of what the tutor is saying (SentenceRangeCalculator): the span of the beat being spoken, else the
 * sentence around the playback position; the whole narration when there is none or once the turn's audio is over,
 * the words of it spoken so far in full colour.
 */
@Composable
internal fun SubtitleOverlay(text: String, cues: List<Int>, position: State<Long>, audioDurationMs: Long) {
    @Suppress("UNCHECKED_CAST")
    val range = remember(cues, text, audioDurationMs, position) {
        derivedStateOf(SentenceRangeCalculator(cues, text, audioDurationMs, position) as () -> Pair<Int, Int>?)
    }.value
    val at = position.value
    if (range == null || text.isEmpty() || (audioDurationMs in 1L..at)) caption.CaptionWindow(text, at, null, 1f, true)
    else caption.CaptionWindow(text.substring(range.first, range.second), at - range.first * audioDurationMs / text.length, null, 1f, true)
}

/** SegmentScreen in the compiled form that its restart lambda (LessonScreenContent) calls. */
@Suppress("UNCHECKED_CAST")
fun SegmentScreen(
    segment: Segment?, title: String?, phase: LessonPhase, examConfig: ExamConfig, whiteboard: WhiteboardState?,
    conductor: ConductorState?, pelteTro: PelteTro?, beatTransition: BeatTransition?, hints: List<*>, onSkip: Function0<*>,
    goal: SnapshotGoal?, subtitle: String?, chapters: List<*>?, display: McDisplay?, result: GradeResult?,
    onStepChange: Function3<*, *, *, *>, onHint: Function3<*, *, *, *>, onSend: Function0<*>, onRetry: Function0<*>,
    onAction: Function0<*>, recommendation: Recommendation?, onRecommendationSelected: Function1<*, *>, store: SessionStore?,
    artifact: FocalArtifact?, startMs: Long?, onNotebookEvent: Function1<*, *>, showSubtitles: Boolean,
    onMicroCheckClosed: Function0<*>, composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    val step = onStepChange as Function3<Any?, Any?, Any?, Any?>
    val hint = onHint as Function3<Any?, Any?, Any?, Any?>
    SegmentScreen(
        segment, title, phase, examConfig, whiteboard, conductor, pelteTro, beatTransition, hints as List<String>, { onSkip() },
        goal, subtitle, chapters as List<String>?, display, result, { c, a, i -> step(c, a, i) }, { c, a, i -> hint(c, a, i) },
        { onSend() }, { onRetry() }, { onAction() }, recommendation, { (onRecommendationSelected as Function1<Any?, Any?>)(it) },
        store, artifact, startMs, { (onNotebookEvent as Function1<Any?, Any?>)(it) }, showSubtitles, { onMicroCheckClosed() },
    )
}
