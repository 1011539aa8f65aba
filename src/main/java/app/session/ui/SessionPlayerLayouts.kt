package app.session.ui

import androidx.compose.runtime.Composable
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

/**
 * The player layout of a segment: SegmentScreen with the active goal beside it and the goals' names as its chapters.
 * Answering or asking for a hint on the check hands the answer on; closing the check closes the focus.
 */
@Composable
fun McPlayerLayout(
    segment: Segment,
    label: String,
    phase: LessonPhase,
    options: ExamConfig,
    whiteboard: WhiteboardState,
    conductor: ConductorState,
    progress: PelteTro,
    localBeat: BeatTransition,
    goals: List<SnapshotGoal>,
    onShowNavFoldout: () -> Unit,
    activeGoal: SnapshotGoal?,
    activeMcId: String?,
    hints: List<String>,
    display: McDisplay,
    grade: GradeResult?,
    onPrimaryAction: kotlin.jvm.functions.Function1<String, Unit>,
    onSecondaryAction: kotlin.jvm.functions.Function1<String, Unit>,
    onStart: () -> Unit,
    onTogglePinned: () -> Unit,
    onHint: () -> Unit,
    bannerRecommendation: Recommendation?,
    onResumeTarget: kotlin.jvm.functions.Function1<LessonPhase, Unit>,
    store: SessionStore,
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
        onStart, if (finished) onPlayAgain else onTogglePinned, { onResumeTarget(phase) }, bannerRecommendation,
        { _ -> onResumeTarget(phase) }, store, activeArtifact, currentPositionSeconds, { _ -> onTogglePinned() },
        true, { onCloseMcFocus(false) },
    )
}

/** The standalone segment screen in the form SessionContent2 calls it: SegmentScreen without the goal panel. */
@Composable
fun ShowSegment(
    segment: Segment,
    label: String,
    transitionState: LessonPhase,
    options: ExamConfig,
    sessionView: FocalArtifact?,
    currentPositionSeconds: Long?,
    wb: WhiteboardState,
    conductor: ConductorState,
    progress: PelteTro,
    history: BeatTransition,
    goals: List<SnapshotGoal>,
    display: McDisplay,
    grade: GradeResult?,
    onPrimaryAction: kotlin.jvm.functions.Function1<String, Unit>,
    onSecondaryAction: kotlin.jvm.functions.Function1<String, Unit>,
    onStart: () -> Unit,
    onPinnedExpandedChange: (Boolean) -> Unit,
    store: SessionStore,
    bannerRecommendation: Recommendation?,
    onResumeTarget: kotlin.jvm.functions.Function1<LessonPhase, Unit>,
    finished: Boolean,
    onPlayAgain: () -> Unit,
    onTogglePinned: () -> Unit,
    ambientTrayLoading: Boolean,
    onDismissNavFoldout: () -> Unit,
) {
    SegmentScreen(
        segment, label, transitionState, options, wb, conductor, progress, history, emptyList(), onDismissNavFoldout,
        null, if (ambientTrayLoading) "Loading…" else null, goals.map { it.conceptName }, display, grade,
        { _, answer, _ -> onPrimaryAction(answer) }, { _, hint, _ -> onSecondaryAction(hint) },
        onStart, if (finished) onPlayAgain else onTogglePinned, { onResumeTarget(transitionState) }, bannerRecommendation,
        { _ -> onResumeTarget(transitionState) }, store, sessionView, currentPositionSeconds,
        { _ -> onPinnedExpandedChange(true) }, true, { onPinnedExpandedChange(false) },
    )
}
