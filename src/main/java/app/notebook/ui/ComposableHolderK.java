package app.notebook.ui;

public abstract class ComposableHolderK {
    /**
     * One shared instance of seeVallaVikText with a fixed integer key, made at class load.
     */
    public static final e1.h_2 lambdaSlot = new e1.h_2(-908_144_233, ScreenButtonSlots.seeVallaVikText, false);
}
