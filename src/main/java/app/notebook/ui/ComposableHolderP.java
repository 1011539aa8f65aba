/*
 * Builds two shared e1.h_2 values at class load, each with its own fixed key, around
 * startAnotherSessionContent and backToDashboardContent.
 */
package app.notebook.ui;

public abstract class ComposableHolderP {
    public static final e1.h_2 lambdaFirst = new e1.h_2(-1_344_877_061, ScreenButtonSlots.startAnotherSessionContent, false);
    public static final e1.h_2 lambdaSecond = new e1.h_2(1_538_139_321, ScreenButtonSlots.backToDashboardContent, false);
}
