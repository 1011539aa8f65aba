/*
 * Renders one session screen from a fixed bundle of state values and callbacks, choosing between
 * the player layout and the standalone segment screen. Callers pass shared MutableState holders
 * for focus, nav-foldout and loading, and invoke turns them into remembered lambdas for the chosen
 * screen. The two branches mirror each other: the player layout can only expand the pinned panel
 * and open the foldout, while the standalone screen can only collapse the panel and close the
 * foldout.
 */
package app.session.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.beltedex.shared.model.FocalArtifact
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.Segment
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.McDisplay
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotGoal
import app.learn.ExamConfig
import app.learn.LessonPhase
import peltetro.model.PelteTro
import scene.state.BeatTransition

/** Content of the session's AnimatedContent: the player layout or the standalone segment screen. */
class SessionContent2(
    val playerLayout: Boolean,
    val session: SessionView?,
    val segment: Segment,
    val label: String,
    val transitionScope: LessonPhase,
    val options: ExamConfig,
    val whiteboard: WhiteboardState?,
    val conductor: ConductorState?,
    val progress: PelteTro?,
    val history: BeatTransition?,
    val goals: List<SnapshotGoal>,
    val hints: List<String>,
    val display: McDisplay?,
    val grade: GradeResult?,
    val onPrimaryAction: kotlin.jvm.functions.Function1<String, Unit>,
    val onSecondaryAction: kotlin.jvm.functions.Function1<String, Unit>,
    val onStart: () -> Unit,
    val expanded: Boolean,
    val onToggle: () -> Unit,
    val onHint: () -> Unit,
    val recommendation: Recommendation?,
    val onNavigate: kotlin.jvm.functions.Function1<LessonPhase, Unit>,
    val store: SessionStore?,
    val artifact: FocalArtifact?,
    val timestamp: Long?,
    val focusState: MutableState<Boolean>,
    val finished: Boolean,
    val onDismiss: () -> Unit,
    val activeGoalState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>
) {
    /**
     * The operator form lets an instance be called directly with a scope and target string, like a
     * composable lambda.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, target: String) {
        // Player branch: activeGoal ends up null when session, plan or goals is null or the chosen
        // index is out of range, because getOrNull does not throw.
        if (playerLayout) {
            // The active goal follows the session's activeGoalIndex,
            // falling back to the plan cursor.
            val activeGoal = session?.plan?.goals?.getOrNull(
                session.activeGoalIndex ?: session.plan.cursor,
            )
            // With no keys, remember builds this lambda once and reuses it on recomposition; it
            // raises the shared foldout flag that onCollapseShow in the other branch lowers.
            val onShowNavFoldout: () -> Unit = remember {
                { activeGoalState.value = true }
            }
            val activeMcId = session?.activeMcId
            // Keyed on expanded and onToggle so the lambda sees the current value: with expanded
            // false it calls onToggle, with expanded true it does nothing, so this path only ever
            // expands.
            val togglePinned: () -> Unit = remember(expanded, onToggle) {
                { if (!expanded) onToggle() }
            }
            // The Boolean argument is ignored; closing focus always writes false into the shared
            // focusState.
            val onClosePinned: (Boolean) -> Unit = remember(focusState) {
                { _ -> focusState.value = false }
            }
            // onNavigate is passed as onResumeTarget, onDismiss as onPlayAgain, and history as
            // localBeat.
            McPlayerLayout(
                segment = segment,
                label = label,
                phase = transitionScope,
                options = options,
                whiteboard = whiteboard,
                conductor = conductor,
                progress = progress,
                localBeat = history,
                goals = goals,
                onShowNavFoldout = onShowNavFoldout,
                activeGoal = activeGoal,
                activeMcId = activeMcId,
                hints = hints,
                display = display,
                grade = grade,
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction,
                onStart = onStart,
                onTogglePinned = togglePinned,
                onHint = onHint,
                bannerRecommendation = recommendation,
                onResumeTarget = onNavigate,
                store = store,
                activeArtifact = artifact,
                currentPositionSeconds = timestamp,
                onCloseMcFocus = onClosePinned,
                finished = finished,
                onPlayAgain = onDismiss,
            )
        } else {
            // Reading .value during composition subscribes this branch to loadingState, so a
            // change recomposes it.
            val ambientLoading = loadingState.value
            val onCollapseShow: () -> Unit = remember {
                { activeGoalState.value = false }
            }
            // Inverse of togglePinned: onToggle runs only when expanded is true, so this path only
            // collapses.
            val toggleFunc: () -> Unit = remember(expanded, onToggle) {
                { if (expanded) onToggle() }
            }
            // Unlike onClosePinned, the new value is forwarded, so focusState can be set true or
            // false here.
            val onPinnedChange: (Boolean) -> Unit = remember(focusState) {
                { focusState.value = it }
            }
            // The standalone screen receives the artifact as sessionView and gets no hints,
            // onHint, activeGoal or activeMcId.
            ShowSegment(
                segment = segment,
                label = label,
                transitionState = transitionScope,
                options = options,
                sessionView = artifact,
                currentPositionSeconds = timestamp,
                wb = whiteboard,
                conductor = conductor,
                progress = progress,
                history = history,
                goals = goals,
                display = display,
                grade = grade,
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction,
                onStart = onStart,
                onPinnedExpandedChange = onPinnedChange,
                store = store,
                bannerRecommendation = recommendation,
                onResumeTarget = onNavigate,
                finished = finished,
                onPlayAgain = onDismiss,
                onTogglePinned = toggleFunc,
                ambientTrayLoading = ambientLoading,
                onDismissNavFoldout = onCollapseShow,
            )
        }
    }
}
