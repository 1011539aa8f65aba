/*
 * Four composables built once, at class load, each from one SummaryContent label under its own
 * fixed key. Because the fields are final and set in the static block, the SummaryContent getters
 * run on first use of this class.
 */
package app.session2;

/**
 * Cached composable lambdas.
 */
public abstract class ReplayComposableCache {
    public static final e1.h_2 composableA;
    public static final e1.h_2 composableB;
    public static final e1.h_2 composableC;
    public static final e1.h_2 composableD;

    static {

        Object pickNextSection = SummaryContent.INSTANCE.getPickNextLabel();
        composableA = new e1.h_2(1288573492, pickNextSection, false);
        Object openSrsButton = SummaryContent.INSTANCE.getOpenDueCardsLabel();
        composableB = new e1.h_2(779050243, openSrsButton, false);
        Object mistakeJournalButton = SummaryContent.INSTANCE.getMistakeJournalLabel();
        composableC = new e1.h_2(1372538914, mistakeJournalButton, false);
        Object recentActivitySection = SummaryContent.INSTANCE.getRecentActivityHeader();
        composableD = new e1.h_2(1251141491, recentActivitySection, false);

    }
}
