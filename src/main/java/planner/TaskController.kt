package planner

import androidx.compose.runtime.Composer
import app.results.ProjectedTask
import com.beltedex.shared.model.GapItem

/** Draws a projected task (a gap of [gaps]) as the screen that owns the results list builds its gap rows: [gapRow]. */
class TaskController(private val gaps: List<GapItem>, private val gapRow: ea.g_2) {
    fun row(task: ProjectedTask, composer: Composer) {
        // The gap row reads the item scope only to tell a changed scope apart; the task row has none to give.
        gapRow.a(null, gaps.indexOfFirst { it.conceptId == task.conceptId }, composer, 0)
    }
}
