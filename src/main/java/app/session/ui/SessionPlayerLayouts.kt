package app.session.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import app.learn.ExamConfig
import app.learn.LessonPhase
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SnapshotGoal
import peltetro.model.PelteTro
import scene.state.BeatTransition

/** Whether the lesson shows its captions (the bottom bar's subtitles toggle), as the segment screens read it. */
internal val LocalSubtitles = compositionLocalOf { true }

/** A lambda as the JVM's Function1 that SessionContent2's actions are typed as. */
@Suppress("UNCHECKED_CAST")
internal fun <T> jvmAction(action: (T) -> Unit) = action as kotlin.jvm.functions.Function1<T, Unit>

/**
 * The player layout of a segment: SegmentScreen with the active goal beside it and the goals' names as its chapters.
 * Answering or asking for a hint on the check hands the answer on; closing the check closes the focus and plays again,
 * its retry starts; a notebook tab picks its page in the store.
 */
@Composable
fun McPlayerLayout(
    segment: Segment,
    label: String,
    phase: LessonPhase,
    options: ExamConfig,
    whiteboard: WhiteboardState?,
    conductor: ConductorState?,
    progress: PelteTro?,
    localBeat: BeatTransition?,
    goals: List<SnapshotGoal>,
    onShowNavFoldout: () -> Unit,
    activeGoal: SnapshotGoal?,
    activeMcId: String?,
    hints: List<String>,
    display: McDisplay?,
    grade: GradeResult?,
    onPrimaryAction: kotlin.jvm.functions.Function1<String, Unit>,
    onSecondaryAction: kotlin.jvm.functions.Function1<String, Unit>,
    onStart: () -> Unit,
    onTogglePinned: () -> Unit,
    onHint: () -> Unit,
    bannerRecommendation: Recommendation?,
    onResumeTarget: kotlin.jvm.functions.Function1<LessonPhase, Unit>,
    store: SessionStore?,
    activeArtifact: FocalArtifact?,
    currentPositionSeconds: Long?,
    onCloseMcFocus: (Boolean) -> Unit,
    finished: Boolean,
    onPlayAgain: () -> Unit,
) {
    SegmentScreen(
        segment, label, phase, options, whiteboard, conductor, progress, localBeat, hints, onShowNavFoldout,
        activeGoal, activeMcId, goals.map { it.conceptName }, display, grade,
        { _, answer, _ -> onPrimaryAction(answer) }, { _, hint, _ -> onHint(); onSecondaryAction(hint) },
        {}, onStart, { onResumeTarget(phase) }, bannerRecommendation,
        { _ -> onResumeTarget(phase) }, store, activeArtifact, currentPositionSeconds, { key -> store?.notebook?.pickPage(key) },
        LocalSubtitles.current, { onCloseMcFocus(false); onPlayAgain() },
    )
}

/**
 * The standalone segment screen in the form SessionContent2 calls it: the lesson's segment view (ShowSegment's card over
 * the check or the key points). A pick or a typed answer goes to the primary and secondary actions, the card's figure
 * opens the focus (the whiteboard), a suggestion goes to the resume target, the check's next to play again, its retry to
 * start; a notebook tab picks its page in the store.
 */
@Composable
fun ShowSegment(
    segment: Segment,
    label: String,
    transitionState: LessonPhase,
    options: ExamConfig,
    sessionView: FocalArtifact?,
    currentPositionSeconds: Long?,
    wb: WhiteboardState?,
    conductor: ConductorState?,
    progress: PelteTro?,
    history: BeatTransition?,
    goals: List<SnapshotGoal>,
    display: McDisplay?,
    grade: GradeResult?,
    onPrimaryAction: kotlin.jvm.functions.Function1<String, Unit>,
    onSecondaryAction: kotlin.jvm.functions.Function1<String, Unit>,
    onStart: () -> Unit,
    onPinnedExpandedChange: (Boolean) -> Unit,
    store: SessionStore?,
    bannerRecommendation: Recommendation?,
    onResumeTarget: kotlin.jvm.functions.Function1<LessonPhase, Unit>,
    finished: Boolean,
    onPlayAgain: () -> Unit,
    onTogglePinned: () -> Unit,
    ambientTrayLoading: Boolean,
    onDismissNavFoldout: () -> Unit,
) {
    ShowSegment(
        segment, label, transitionState, options, sessionView, currentPositionSeconds, wb, conductor, progress, history,
        emptyList(), display, grade, { _, _, option -> option?.let { onPrimaryAction(it) } }, { _, typed, _ -> onSecondaryAction(typed) },
        {}, { onPinnedExpandedChange(true) }, store, bannerRecommendation, { _ -> onResumeTarget(transitionState) },
        onPlayAgain, LocalSubtitles.current, { key -> store?.notebook?.pickPage(key) }, ambientTrayLoading, onStart,
    )
}
