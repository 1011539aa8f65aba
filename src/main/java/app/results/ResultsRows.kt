package app.results

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.model.SubjectProjection
import planner.TaskController
import ui.ScreenModel
import androidx.compose.material3.Text as M3Text

/** A task that the projection says raises the score: a concept to study for some minutes. */
data class ProjectedTask(val id: String, val title: String, val minutes: Int, val conceptId: String)

/** The projection's per-subject scores under the name the results list reads. */
val ScoreProjection.subjectScores: Map<String, SubjectProjection> get() = bySubject

@Composable
internal fun ResultsHeader(onBack: () -> Unit, model: ScreenModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { M3Text("‹") }
        M3Text(model.title, style = MaterialTheme.typography.titleLarge, color = AppColors.current.textPrimary)
    }
}

/** The projected score now and at the exam, with its range; a note while there is none. */
@Composable
internal fun ReadinessCard(projection: ScoreProjection?, padding: Float) {
    Card(Modifier.fillMaxWidth().padding(horizontal = padding.dp)) {
        Column(Modifier.padding(16.dp)) {
            if (projection == null) {
                M3Text("No projection yet: answer a few questions first.")
            } else {
                M3Text("Projected score ${projection.projected.toInt()}%", style = MaterialTheme.typography.titleMedium)
                M3Text("Now ${projection.current.toInt()}% · range ${projection.ciLow.toInt()}–${projection.ciHigh.toInt()}%")
            }
        }
    }
}

@Composable
internal fun SubjectScoreRow(subject: String, score: SubjectProjection, padding: Float) {
    Row(Modifier.fillMaxWidth().padding(horizontal = padding.dp, vertical = 4.dp)) {
        M3Text(score.subject.ifBlank { subject }, Modifier.weight(1f))
        M3Text("${score.current.toInt()}% → ${score.projected.toInt()}%")
    }
}

@Composable
internal fun TasksHeader(tasks: List<ProjectedTask>) =
    M3Text("Next tasks (${tasks.size}) · ${tasks.sumOf { it.minutes }} min", style = MaterialTheme.typography.titleMedium)

/** A task's row: opens it through the controller unless state says a task is already opening. */
@Composable
internal fun TaskRow(task: ProjectedTask, controller: TaskController, state: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth().clickable(enabled = !state.value) { controller.open(task) }.padding(vertical = 8.dp)) {
        M3Text(task.title, Modifier.weight(1f))
        M3Text("${task.minutes} min")
    }
}

@Composable
internal fun EmptyTasksMessage(model: ScreenModel) = M3Text("No tasks for ${model.title} right now.")

