/*
 * Adapts two different calls to one two-argument invoke, chosen by the constructor used. The first
 * constructor stores an ImageVector and a Modifier and later forwards them, with its texts and
 * long, to UiHelpers.IconLabel. The second stores four strings and forwards them to
 * SessionScreens.CardSide. Both reuse firstArg and secondArg, so the types of those fields depend
 * on mode.
 */
package app.profile.ui;

import app.assessment.ui.UiHelpers;
import app.review.SessionScreens;

import androidx.compose.ui.Modifier;

import r9.z_2;

import androidx.compose.runtime.Composer;

public final class DeferredActionContent implements ea.e_2 {
    /**
     * The icon constructor sets 0 and the string constructor sets 1; invoke treats every non-zero
     * value as the string case.
     */
    public final int mode;
    public final String title;
    public final String subtitle;
    public final Object firstArg;
    public final Object secondArg;
    public final long amount;

    /**
     * The trailing int is ignored in both constructors.
     */
    public DeferredActionContent(androidx.compose.ui.graphics.vector.ImageVector imageVector, String str, String str2, long j, Modifier modifier, int i) {
        this.mode = 0;
        this.firstArg = imageVector;
        this.title = str;
        this.subtitle = str2;
        this.amount = j;
        this.secondArg = modifier;
    }

    public DeferredActionContent(String str, String str2, String str3, String str4, long j, int i) {
        this.mode = 1;
        this.title = str;
        this.subtitle = str2;
        this.firstArg = str3;
        this.secondArg = str4;
        this.amount = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                androidx.compose.ui.graphics.vector.ImageVector imageVector = (androidx.compose.ui.graphics.vector.ImageVector) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                // The second argument is only unboxed and its value is unused, but a null or
                // non-Integer value still throws.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = w0.r_2.L(385);
                UiHelpers.IconLabel(imageVector, this.title, this.subtitle, this.amount, modifier, composer, iUpdateChangedFlags);
                return z_2.a;
            default:
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = w0.r_2.L(27649);
                SessionScreens.CardSide(this.title, this.subtitle, str, str2, this.amount, composer2, iUpdateChangedFlags2);
                return z_2.a;
        }
    }
}
