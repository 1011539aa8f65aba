package app.results

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.assessment.ui.AssessmentScreens
import app.assessment.ui.ScoreCardFrame
import app.assessment.ui2.ScoreCard
import app.theme.AppColors
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.model.SubjectProjection
import planner.TaskController
import ui.ScreenModel

// The rows of the exam readiness list (ResultsListContent) as the readiness screen draws them.

/** A gap that the projection says raises the score: its concept, to study for some minutes. */
data class ProjectedTask(val id: String, val title: String, val minutes: Int, val conceptId: String)

/** The projection's per-subject scores under the name the results list reads. */
val ScoreProjection.subjectScores: Map<String, SubjectProjection> get() = bySubject

/** The target score of the readiness screen's route (0 for none), which the readiness card measures against. */
val LocalTargetScore = compositionLocalOf { 0f }

/** The screen's header: ReadinessItemContent's block 0 (back, "Exam Readiness" and its subtitle). */
@Composable
internal fun ResultsHeader(onBack: () -> Unit, model: ScreenModel) = HeaderContent(onBack, AppColors.current, 0)(model)

/** The projected score with its range (ScoreCard), and how far it stands from the route's target. */
@Composable
internal fun ReadinessCard(projection: ScoreProjection?, @Suppress("UNUSED_PARAMETER") padding: Float) = ScoreCardFrame {
    ScoreCard(rememberUpdatedState(projection), remember { mutableStateOf(null) }, remember { mutableStateOf(emptySet<String>()) })
    val target = LocalTargetScore.current
    if (target > 0f) {
        val projected = projection?.projected ?: 0f
        Text(
            "Target: ${target.toInt()}" + if (projected >= target) " · on track" else " · ${(target - projected).toInt()} to go",
            modifier = Modifier.padding(start = 20.dp, bottom = 16.dp),
            color = if (projected >= target) AppColors.success else AppColors.warning,
        )
    }
}

/** A subject's score card (AssessmentScreens.ProgressBar): its projected score out of [padding], the list's full score. */
@Composable
internal fun SubjectScoreRow(subject: String, score: SubjectProjection, padding: Float) =
    AssessmentScreens.ProgressBar(score.subject.ifBlank { subject }, score.current, score.projected, padding)

@Composable
internal fun TasksHeader(tasks: List<ProjectedTask>) =
    Text("Gaps to close (${tasks.size}) · ${tasks.sumOf { it.minutes }} min", style = MaterialTheme.typography.titleMedium)

/** A gap's row: the controller's gap card, whose tap picks the gap. */
@Composable
internal fun TaskRow(task: ProjectedTask, controller: TaskController, @Suppress("UNUSED_PARAMETER") state: MutableState<Boolean>) =
    controller.row(task, currentComposer)

@Composable
internal fun EmptyTasksMessage(model: ScreenModel) = Text("No gaps to close for ${model.title} right now.", color = AppColors.current.textSecondary)
