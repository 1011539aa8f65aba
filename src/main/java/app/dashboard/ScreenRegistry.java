/*
 * Holds one ComposableLambdaHolder per dashboard slot, built once when the class loads. Each
 * holder wraps a shared ScreenContent or ScreenBar instance with a fixed integer and false.
 * Callers read these static fields instead of creating holders, so every use of a slot gets the
 * same wrapper object.
 */
package app.dashboard;

import e1.ComposableLambdaHolder;

public abstract class ScreenRegistry {
    public static final ComposableLambdaHolder studentInspectorItem = new ComposableLambdaHolder(1308149466, ScreenContent.StudentInspector, false);
    public static final ComposableLambdaHolder backItem = new ComposableLambdaHolder(1847597626, ScreenContent.BackButton, false);
    public static final ComposableLambdaHolder refreshItem = new ComposableLambdaHolder(-1602323923, ScreenContent.RefreshButton, false);
    /**
     * Unlike its neighbours, this holder and bottomBarItem wrap ScreenBar instances rather than
     * ScreenContent.
     */
    public static final ComposableLambdaHolder topBarItem = new ComposableLambdaHolder(-279534900, ScreenBar.TopBar, false);
    public static final ComposableLambdaHolder overviewItem = new ComposableLambdaHolder(451854901, ScreenContent.OverviewTab, false);
    public static final ComposableLambdaHolder conceptsItem = new ComposableLambdaHolder(-1880423074, ScreenContent.ConceptsTab, false);
    public static final ComposableLambdaHolder eventsItem = new ComposableLambdaHolder(-1746836163, ScreenContent.EventsTab, false);
    public static final ComposableLambdaHolder bottomBarItem = new ComposableLambdaHolder(1312233077, ScreenBar.BottomBar, false);
}
