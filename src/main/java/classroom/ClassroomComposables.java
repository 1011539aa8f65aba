package classroom;

/** The classroom top bar's holders under the name that app.goal.ui.PlanScreenContent reads: ScreenComposables' own. */
public abstract class ClassroomComposables extends ScreenComposables {
}
