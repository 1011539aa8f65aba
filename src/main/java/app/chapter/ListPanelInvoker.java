/*
 * Wraps one call to ComposeHelpers.showChapterTimeline. It keeps a list, two strings, two flags
 * and a one-argument callback given at construction, and forwards them with the Composer it
 * receives each time it is invoked.
 */
package app.chapter;

import app.practice.ui.ComposeHelpers;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class ListPanelInvoker implements ea.e_2 {
    public final int variant;
    public final List items;
    public final String firstText;
    public final String secondText;
    public final boolean firstFlag;
    public final ea.c_2 callback;
    public final boolean secondFlag;

    /**
     * The final int becomes the variant that invoke switches on.
     */
    public ListPanelInvoker(List list, String str, String str2, boolean z, ea.c_2 function1, boolean z2, int changed, int i) {
        this.variant = i;
        this.items = list;
        this.firstText = str;
        this.secondText = str2;
        this.firstFlag = z;
        this.callback = function1;
        this.secondFlag = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 and the default make identical calls, so any variant value gives the same
        // timeline call.
        switch (this.variant) {
            case 0: {
                // The casts throw ClassCastException unless the first argument is a Composer and
                // the second a Number.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The last argument to showChapterTimeline is always w0.r_2.L(1), fixed and
                // independent of the stored fields.
                int compositeKey = w0.r_2.L(1);
                List list = this.items;
                String str = this.firstText;
                String str2 = this.secondText;
                boolean z = this.firstFlag;
                ea.c_2 function1 = this.callback;
                boolean z2 = this.secondFlag;
                ComposeHelpers.showChapterTimeline(list, str, str2, z, function1, z2, composer, compositeKey);
                return r9.z_2.a;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int compositeKey2 = w0.r_2.L(1);
                List list2 = this.items;
                String str3 = this.firstText;
                String str4 = this.secondText;
                boolean z3 = this.firstFlag;
                ea.c_2 function12 = this.callback;
                boolean z4 = this.secondFlag;
                ComposeHelpers.showChapterTimeline(list2, str3, str4, z3, function12, z4, composer2, compositeKey2);
                return r9.z_2.a;
            }
        }
    }
}
