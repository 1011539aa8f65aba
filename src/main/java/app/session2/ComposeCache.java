/*
 * Holds one composable built once, at class load, from SummaryContent's back-to-today label under
 * a fixed key.
 */
package app.session2;

public abstract class ComposeCache {
    public static final e1.h_2 composable;

    static {
        Object backToTodayButton = SummaryContent.INSTANCE.getBackToTodayLabel();
        composable = new e1.h_2(89245678, backToTodayButton, false);
    }
}
