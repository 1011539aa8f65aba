package app.screen

import app.plan.ui.ScheduleComposables

/**
 * The plan screen's top bar holders under the names that app.goal.ui.PlanScreenContent's cases 5 and 6 read:
 * screenContent is the bar's "Plan" title, screenTopBar its back icon (ScheduleComposables' own).
 */
object ScreenLambdas {
    @JvmField val screenTopBar: e1.h_2 = ScheduleComposables.BACK_BAR
    @JvmField val screenContent: e1.h_2 = ScheduleComposables.PLAN_TITLE_BAR
}
