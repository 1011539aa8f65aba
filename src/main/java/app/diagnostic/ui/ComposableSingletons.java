/*
 * Holds six shared values, each built once in the static initializer by wrapping a fixed lambda
 * instance in an e1.h_2 with an integer key and false. ScreenLambda reads recalibrationTitle and
 * backIcon from here instead of building them on each call.
 */
package app.diagnostic.ui;

public abstract class ComposableSingletons {
    public static final e1.h_2 recalibrationTitle;
    public static final e1.h_2 backIcon;
    public static final e1.h_2 lambda887259183;
    public static final e1.h_2 lambdaNeg637190224;
    public static final e1.h_2 lambda512792039;
    public static final e1.h_2 lambdaNeg824900940;

    static {
        recalibrationTitle =
                new e1.h_2(-198619061, TopBarLambda.recalibrationInstance, false);
        backIcon =
                new e1.h_2(-122375957, TopBarLambda.backInstance, false);
        lambda887259183 =
                new e1.h_2(887259183, ContentLambda.instance887259183, false);
        lambdaNeg637190224 =
                new e1.h_2(-637190224, ContentLambda.instanceNeg637190224, false);
        lambda512792039 =
                new e1.h_2(512792039, ContentLambda.instance512792039, false);
        lambdaNeg824900940 =
                new e1.h_2(-824900940, ContentLambda.instanceNeg824900940, false);
    }
}
