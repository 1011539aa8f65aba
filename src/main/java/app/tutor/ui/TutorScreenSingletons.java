package app.tutor.ui;

/**
 * The tutor screens' composable singletons. The empty state's action is the one that the goal
 * screens' singletons hold (ComposableSingletons.composable22): one lambda under two names.
 */
public final class TutorScreenSingletons {
    private TutorScreenSingletons() {
    }

    public static final e1.h_2 emptyStateAction = app.goal.ui.ComposableSingletons.composable22;
}
