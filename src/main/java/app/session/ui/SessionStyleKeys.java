package app.session.ui;

/**
 * Composable lambda holders for the debrief and follow-up actions, each named
 * after the lambda it wraps.
 */
public abstract class SessionStyleKeys {
    /**
     * Built once when this class initializes. Each holder captures the SessionComposableSlot or
     * ComposableSingletons field as it stands at that moment.
     */
    public static final e1.h_2 sessionDebriefTitle = new e1.h_2(-384072954, SessionComposableSlot.sessionDebriefTitle, false);
    /** The debrief's top bar title under the name that app.goal.ui.PlanScreenContent's case 4 reads. */
    public static final e1.h_2 sessionStyleKeyA = sessionDebriefTitle;
    public static final e1.h_2 doneTextButton = new e1.h_2(129367416, ComposableSingletons.doneTextButton, false);
    public static final e1.h_2 continueLearningButton = new e1.h_2(-1819387409, ComposableSingletons.continueLearningButton, false);
    public static final e1.h_2 practiceOutlinedButton = new e1.h_2(2037275593, ComposableSingletons.practiceOutlinedButton, false);
    public static final e1.h_2 smartHubOutlinedButton = new e1.h_2(598157938, ComposableSingletons.smartHubOutlinedButton, false);
}
