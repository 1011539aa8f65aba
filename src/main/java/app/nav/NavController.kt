package app.nav

/**
 * The navigation steps that the live-session actions (PracticeFlowAction, ScheduleLoadAction) call
 * statically on the NavController that they hold.
 */
object NavController {
    /** Leaves the ended session's screen: one step back on the back stack. */
    @JvmStatic
    fun pinQuiz(navController: androidx.navigation.NavController) {
        navController.popBackStack()
    }
}
