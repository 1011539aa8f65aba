package app.navigation.routes

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of one navigate call, chosen by kind: leaving a redirecting route (5
 * dashboard → today, 19 learning_plan → plan_schedule, 25 a diagnostic → its projection) drops it from the stack; opening login
 * after the session ends (17, or 23 once the account is deleted) clears the whole stack, as signing out does.
 */
class NavRouteBuilder(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            5 -> popUpToDashboard(options)
            19 -> popUpToLearningPlan(options)
            25 -> popUpToDiagnostic(options)
            17, 23 -> buildExitFn(options)
            else -> popUpToLogin(options)
        }
    }
}
