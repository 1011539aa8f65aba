/*
 * Builds two shared e1.h_2 values at class load, each with its own fixed key, around
 * launchButtonContent and openButtonContent.
 */
package app.notebook.ui;

public abstract class ComposableHolderN {
    public static final e1.h_2 lambdaFirst = new e1.h_2(-1_748_456_722, ScreenButtonSlots.launchButtonContent, false);
    public static final e1.h_2 lambdaSecond = new e1.h_2(-429_582_092, ScreenButtonSlots.openButtonContent, false);
}
