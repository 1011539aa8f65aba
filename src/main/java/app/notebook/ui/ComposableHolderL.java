/*
 * Builds one shared e1.h_2 at class load from a fixed key and
 * ScreenButtonSlots.clickMomentContent.
 */
package app.notebook.ui;

public abstract class ComposableHolderL {
    public static final e1.h_2 lambdaSlot = new e1.h_2(-1_119_293_958, ScreenButtonSlots.clickMomentContent, false);
}
