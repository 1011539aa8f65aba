/*
 * Builds the results screen's lazy list as a function object that runs against a LazyListScope. It
 * always adds a top spacer and the header. It then adds either loading placeholders or the full
 * results: the readiness card, subject scores, up to ten tasks or an empty message, and a bottom
 * spacer. The State values are read each time invoke runs.
 */
package app.results

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.beltedex.shared.model.ScoreProjection
import planner.TaskController
import ui.ScreenModel

/**
 * A single rowState is passed to every TaskRow.
 */
class ResultsListContent(
    val onBack: () -> Unit,
    val screenModel: ScreenModel,
    val loading: State<Boolean>,
    val projection: State<ScoreProjection?>,
    val padding: Float,
    val tasks: State<List<ProjectedTask>>,
    val taskController: TaskController,
    val rowState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item(content = TopSpacer)
            item {
                ResultsHeader(onBack = onBack, model = screenModel)
            }
            // Placeholders appear only before the first projection arrives. During a reload with
            // an existing projection, the old data stays on screen, and this branch adds no bottom
            // spacer.
            if (loading.value && projection.value == null) {
                // placeholders while the first projection loads
                item(content = ResultsItemContent)
                items(3, itemContent = ResultsItemsContent)
            } else {
                item {
                    ReadinessCard(projection = projection.value, padding = padding)
                }
                // The subject section is skipped when there is no projection or the map is empty.
                projection.value?.subjectScores?.let { subjects ->
                    if (subjects.isNotEmpty()) {
                        item(content = BySubjectHeader)
                        items(items = subjects.entries.toList()) { (subject, score) ->
                            SubjectScoreRow(subject = subject, score = score, padding = padding)
                        }
                    }
                }
                if (tasks.value.isNotEmpty()) {
                    item {
                        TasksHeader(tasks = tasks.value)
                    }
                    // TasksHeader gets the full list, but only the first ten become rows. For
                    // example, 25 tasks yield 10 rows.
                    val nextTasks = tasks.value.take(10)
                    // Rows are keyed by task id, so ids among these ten must be unique.
                    items(
                        items = nextTasks,
                        key = { task -> task.id }
                    ) { task ->
                        TaskRow(
                            task = task,
                            controller = taskController,
                            state = rowState
                        )
                    }
                } else if (!loading.value) {
                    // This is reached only when there are no tasks and nothing is loading. While
                    // loading with an empty list, neither tasks nor this message appear.
                    item {
                        EmptyTasksMessage(model = screenModel)
                    }
                }
                item(content = BottomSpacer)
            }
        }
    }
}
