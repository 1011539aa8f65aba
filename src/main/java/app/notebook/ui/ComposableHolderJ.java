package app.notebook.ui;

public abstract class ComposableHolderJ {
    /**
     * One shared instance of openVallaVikText with a fixed integer key, made at class load.
     */
    public static final e1.h_2 lambdaSlot = new e1.h_2(998_788_638, ScreenButtonSlots.openVallaVikText, false);
}
