package app.session.ui;

/**
 * Holds two composable lambdas created once when the class loads, one wrapping the
 * resumeSessionButton singleton and one wrapping startFreshButton, each keyed by its own fixed
 * constant.
 */
public abstract class FeelingLambdas {

    public static final e1.h_2 primaryContent;

    public static final e1.h_2 secondaryContent;

    static {
        ComposableSingletons composableSingletons = ComposableSingletons.resumeSessionButton;
        primaryContent = new e1.h_2(1227237914, composableSingletons, false);
        ComposableSingletons composableSingletons2 = ComposableSingletons.startFreshButton;
        secondaryContent = new e1.h_2(-1180216744, composableSingletons2, false);
    }
}
