/*
 * Dispatches a two-argument invoke to one of four composable calls picked by variant. Each call
 * gets the stored text and callback, the first argument cast to Composer, and an r_2.L value, and
 * every branch then returns z_2.a.
 */
package app.ui.compose;

import app.practice.ui.ComposeHelpers;
import app.ui.compose2.ScreenComposables;

import r9.z_2;

import w0.r_2;
import androidx.compose.runtime.Composer;

public final class ActionLambda implements ea.e_2 {
    public final int variant;
    public final ea.c_2 callback;
    public final String text;

    public ActionLambda(String str, ea.c_2 function1, int flags, int variant) {
        this.variant = variant;
        this.text = str;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                CompeteScreens.examTabs(this.text, this.callback, (Composer) obj, r_2.L(1));
                return z_2.a;
            case 1:
                ScreenComposables.DateFieldPicker(this.text, this.callback, (Composer) obj, r_2.L(1));
                return z_2.a;
            case 2:
                ComposeHelpers.TextSurface(this.text, this.callback, (Composer) obj, r_2.L(1));
                return z_2.a;
            // Variant 3 and any value outside 0 to 2 land here, and this is the only branch that
            // passes 49 instead of 1 to r_2.L.
            default:
                ComposeHelpers.titledSurface(this.text, this.callback, (Composer) obj, r_2.L(49));
                return z_2.a;
        }
    }
}
