/*
 * Renders AssessmentScreens.ItemList with the stored list and callback when invoke is called. It
 * always passes w0.r_2.L(385) and the Composer from the first argument.
 */
package app.plan.ui;

import java.util.List;

import app.assessment.ui.AssessmentScreens;
import androidx.compose.runtime.Composer;

public final class ListFooterComposable implements ea.e_2 {
    public final int val$previousParameterAccess;
    public final List val$items;
    public final ea.c_2 val$editText;

    public ListFooterComposable(List list, ea.c_2 function1, int i, int i2) {
        this.val$previousParameterAccess = i2;
        this.val$items = list;
        this.val$editText = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.val$previousParameterAccess;
        Composer composer = (Composer) obj;
        // Both branches make the same call, so val$previousParameterAccess does not change the
        // output.
        switch (i) {
            case 0:
                AssessmentScreens.ItemList(w0.r_2.L(385), this.val$editText, this.val$items, composer);
                return r9.z_2.a;
            default:
                AssessmentScreens.ItemList(w0.r_2.L(385), this.val$editText, this.val$items, composer);
                return r9.z_2.a;
        }
    }
}
