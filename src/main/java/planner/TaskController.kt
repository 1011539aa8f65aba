package planner

import app.results.ProjectedTask

/** Opens a projected task (its lesson or practice), as the screen that owns the results list decides. */
class TaskController(private val onOpen: (ProjectedTask) -> Unit) {
    fun open(task: ProjectedTask) = onOpen(task)
}
