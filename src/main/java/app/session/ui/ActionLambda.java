/*
 * Composable body with two forms chosen by which constructor runs. Variant 0 passes the stored
 * callback to h4_2.b together with a rounded shape, theme colors and ActionLambdas.buttonContent.
 * Variant 1 passes it to i7_2.h with inner content built from BottomActionContent. Each form first
 * checks the Compose change mask, so an unchanged call on a skipping composer only calls
 * skipToGroupEnd.
 */
package app.session.ui;

import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import t0.h4_2;
import t0.i7_2;
import androidx.compose.runtime.Composer;

public final class ActionLambda implements Function2 {

    public final Function0 content;

    public final boolean enabled;

    public final int variant;

    /**
     * The argument order alone picks the form: callback first gives variant 1, boolean first gives
     * variant 0.
     */
    public ActionLambda(Function0 function0, boolean z) {
        this.variant = 1;
        this.content = function0;
        this.enabled = z;
    }

    public ActionLambda(boolean z, Function0 function0) {
        this.variant = 0;
        this.enabled = z;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.content;
        switch (i) {
            case 0:
                Composer composer2 = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composerImpl = (Composer) composer2;
                // With a mask such as 6, 6 & 3 equals 2, so if the composer is also skipping, the
                // group is skipped and nothing is emitted.
                if ((iIntValue & 3) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else if (!this.enabled) {
                    long jB = ThemeColors.accentColor(composer2);
                    long contentColor = r1.u_2.e;
                    androidx.compose.foundation.shape.RoundedCornerShape shape = c0.e_2.b(16);
                    e1.h_2 buttonContent = ActionLambdas.buttonContent;
                    h4_2.b(function0, null, shape, jB, contentColor, null, buttonContent, composer2, 12607488);
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                Composer composerImpl2 = (Composer) composer3;
                if ((iIntValue2 & 3) == 2 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // Here the enabled flag goes into the inner content rather than deciding
                    // whether anything is emitted.
                    e1.h_2 actionContent = e1.i_2.c(-844216843, new BottomActionContent(this.enabled, 1), composer3);
                    i7_2.h(function0, null, false, null, null, actionContent, composer3, 1572864, 62);
                }
                return unit;
        }
    }
}
