/*
 * Wraps the single DismissButtonContent instance in one e1.h_2 with a fixed key, created at class
 * load.
 */
package app.notebook.ui;

public abstract class DismissButtonLambda {
    public static final e1.h_2 lambda = new e1.h_2(1_049_245_608, DismissButtonContent.INSTANCE, false);
}
