/*
 * Six shared e1.h_2 wrappers created once at class load: two around the NavButtonLambda back and
 * refresh instances, and four around content objects taken from UiSlotContent. Each pairs a fixed
 * integer with its content and false, so every caller shares the same instance.
 */
package app.ui3;

public abstract class ButtonLambdas {
    public static final e1.h_2 BACK_BUTTON;
    public static final e1.h_2 REFRESH_BUTTON;
    public static final e1.h_2 RECOMMENDATIONS_A;
    public static final e1.h_2 RECOMMENDATIONS_B;
    public static final e1.h_2 RECOMMENDATIONS_C;
    public static final e1.h_2 RECOMMENDATIONS_D;

    static {
        BACK_BUTTON = new e1.h_2(817676413, NavButtonLambda.BACK, false);
        REFRESH_BUTTON = new e1.h_2(421065072, NavButtonLambda.REFRESH, false);
        RECOMMENDATIONS_A = new e1.h_2(-490678291, UiSlotContent.retryButtonContent, false);
        RECOMMENDATIONS_B = new e1.h_2(-1182206770, UiSlotContent.highImpactGapsItem, false);
        RECOMMENDATIONS_C = new e1.h_2(2088864480, UiSlotContent.itemPlaceholderContent, false);
        RECOMMENDATIONS_D = new e1.h_2(9259219, UiSlotContent.tryAgainButtonContent, false);
    }
}
