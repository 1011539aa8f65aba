/*
 * Holds the screen's composable lambdas as static constants, so each is built once when the class
 * loads and then shared. Most constants wrap a ScreenContentFunction singleton or a DashboardCards
 * lambda in an e1.h_2, together with a fixed int and false. Three constants instead reuse objects
 * from ScheduleComposables. ScreenContentFunction case 11 reads composable3 back from here, so the
 * two classes refer to each other.
 */
package app.goal.ui;

/**
 * Declared abstract and given only static fields, so callers read the constants rather than create
 * instances.
 */
public abstract class ComposableSingletons {
    /**
     * Each constructed constant passes its own distinct literal int to e1.h_2, and false as the
     * last argument; none of these values is computed.
     */
    public static final e1.h_2 composable1    = new e1.h_2(-1725831095, ScreenContentFunction.goalsTitle, false);
    /**
     * composable6 is not the only back icon: this one, composable9 and composable19 all draw the
     * same icon with the Back description.
     */
    public static final e1.h_2 composable2    = new e1.h_2(-1470652183, ScreenContentFunction.backButtonSecondary, false);
    /**
     * composable3 wraps the createGoal icon (case 10) and is also the content of the button that
     * roundProfile (case 11, wrapped by composable4) draws, so editing it changes that button too.
     */
    public static final e1.h_2 composable3    = new e1.h_2(-576849056,  ScreenContentFunction.createGoal, false);
    public static final e1.h_2 composable4    = new e1.h_2(179040930,   ScreenContentFunction.roundProfile, false);
    public static final e1.h_2 composable5    = new e1.h_2(-1564290457, DashboardCards.composable5Content, false);
    public static final e1.h_2 composable6    = new e1.h_2(-43352720,   DashboardCards.composable6Content, false);
    public static final e1.h_2 composable7    = new e1.h_2(-1466124696, DashboardCards.composable7Content, false);
    public static final e1.h_2 composable8    = new e1.h_2(-536218118,  ScreenContentFunction.practiceHubTitle, false);
    public static final e1.h_2 composable9    = new e1.h_2(1728074074,  ScreenContentFunction.defaultBackButton, false);
    /** The plan schedule's top bar title and back icon under the names that PlanScreenContent's cases 0 to 2 read. */
    public static final e1.h_2 planTopBar = app.plan.ui.ScheduleComposables.PLAN_TITLE_BAR;
    /**
     * planDetailTopBar is the same PLAN_TITLE_BAR object as planTopBar, not a separate one, so
     * both names always compose the same content.
     */
    public static final e1.h_2 planDetailTopBar = app.plan.ui.ScheduleComposables.PLAN_TITLE_BAR;
    /**
     * backIcon is an alias of BACK_BAR, not a new e1.h_2.
     */
    public static final e1.h_2 backIcon = app.plan.ui.ScheduleComposables.BACK_BAR;
    public static final e1.h_2 composable10   = new e1.h_2(-109482264,  DashboardCards.composable10Content, false);
    public static final e1.h_2 composable11   = new e1.h_2(303423943,   DashboardCards.composable11Content, false);
    public static final e1.h_2 composable12   = new e1.h_2(716330150,   DashboardCards.composable12Content, false);
    public static final e1.h_2 composable13   = new e1.h_2(1129236357,  DashboardCards.composable13Content, false);
    public static final e1.h_2 composable14   = new e1.h_2(1079949401,  DashboardCards.composable14Content, false);
    public static final e1.h_2 composable15   = new e1.h_2(1984785922,  DashboardCards.composable15Content, false);
    public static final e1.h_2 composable16   = new e1.h_2(-1897275167, DashboardCards.composable16Content, false);
    public static final e1.h_2 composable17   = new e1.h_2(-1387215239, DashboardCards.composable17Content, false);
    public static final e1.h_2 composable18   = new e1.h_2(1259760457,  ScreenContentFunction.doubtsTitle, false);
    public static final e1.h_2 composable19   = new e1.h_2(802784233,   ScreenContentFunction.backButtonPrimary, false);
    public static final e1.h_2 composable20   = new e1.h_2(-703487809,  DashboardCards.composable20Content, false);
    /**
     * The search placeholder, empty-state icon and clear icon share one literal color inside
     * ScreenContentFunction.
     */
    public static final e1.h_2 composable21   = new e1.h_2(-1501733047, ScreenContentFunction.searchBar, false);
    public static final e1.h_2 composable22   = new e1.h_2(-1743430360, ScreenContentFunction.emptyStateAction, false);
    public static final e1.h_2 composable23   = new e1.h_2(-1567659346, ScreenContentFunction.clearAction, false);
    public static final e1.h_2 composable24   = new e1.h_2(1229504733,  DashboardCards.composable24Content, false);
    public static final e1.h_2 composable25   = new e1.h_2(-1589399143, DashboardCards.composable25Content, false);
    public static final e1.h_2 composable26   = new e1.h_2(2009632870,  DashboardCards.composable26Content, false);
    public static final e1.h_2 composable27   = new e1.h_2(508180113,   ScreenContentFunction.addContent, false);
    public static final e1.h_2 composable28   = new e1.h_2(1800586894,  ScreenContentFunction.questionPrompt, false);
    public static final e1.h_2 composable29   = new e1.h_2(167410058,   ScreenContentFunction.routeAction, false);
}
