package app.tutor.ui

import androidx.navigation.NavController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The reload that a live-session action launches once the session has ended (ScheduleLoadAction):
 * DataLoadTask with the goal id and the NavController, whose kind 2 creates a new session for that
 * goal and opens it.
 */
class TutorReloadTask(
    goalId: Int,
    navController: NavController,
    completion: Continuation<Unit>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    private val task = DataLoadTask(kind, goalId, navController)

    override suspend fun invoke(scope: CoroutineScope) {
        task.run()
    }
}
