package app.session.ui;

/** Further composable lambda holders, each named after the lambda it wraps. */
public abstract class ExtraStyleKeys {
    /**
     * Built once when this class initializes, like LessonStyleKeys.
     */
    public static final e1.h_2 doubtPlaceholder = new e1.h_2(992072661, SessionComposableSlot.doubtPlaceholder, false);
    public static final e1.h_2 backToLessonButton = new e1.h_2(-1144097495, ComposableSingletons.backToLessonButton, false);
}
