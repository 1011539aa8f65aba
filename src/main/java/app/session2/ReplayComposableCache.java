package app.session2;

/**
 * Cached composable lambdas.
 */
public abstract class ReplayComposableCache {
    /**
     * Each field wraps one SummaryContent entry. All four are created once at class initialization
     * and shared across compositions.
     */
    public static final e1.h_2 composableA;
    public static final e1.h_2 composableB;
    public static final e1.h_2 composableC;
    public static final e1.h_2 composableD;

    static {

        SummaryContent pickNextSection = SummaryContent.pickNextSection;
        composableA = new e1.h_2(1288573492, pickNextSection, false);
        SummaryContent openSrsButton = SummaryContent.openSrsButton;
        composableB = new e1.h_2(779050243, openSrsButton, false);
        SummaryContent mistakeJournalButton = SummaryContent.mistakeJournalButton;
        composableC = new e1.h_2(1372538914, mistakeJournalButton, false);
        SummaryContent recentActivitySection = SummaryContent.recentActivitySection;
        composableD = new e1.h_2(1251141491, recentActivitySection, false);

    }
}
