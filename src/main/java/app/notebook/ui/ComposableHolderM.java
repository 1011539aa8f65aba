/*
 * Builds one shared e1.h_2 at class load from a fixed key and
 * ScreenButtonSlots.holdStepHintContent.
 */
package app.notebook.ui;

public abstract class ComposableHolderM {
    public static final e1.h_2 lambdaSlot = new e1.h_2(1_245_935_761, ScreenButtonSlots.holdStepHintContent, false);
}
