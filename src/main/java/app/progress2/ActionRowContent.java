/*
 * Defers one of two composable calls until Compose invokes it. invoke casts its first argument to
 * a Composer and forwards the stored label, count, value and modifier. When classId is 0 they go
 * to ProgressScreensKt.scoreBadge, and for any other classId they go to
 * ReviewComponents.LabeledValue. It then returns the Unit value z_2.a.
 */
package app.progress2;

import app.review.ReviewComponents;
import r9.z_2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ActionRowContent implements ea.e_2 {

    public final int classId;
    public final int count;
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final long value;

    public ActionRowContent(String str, int i, long j, androidx.compose.ui.Modifier modifier, int i2, int i3) {
        this.classId = i3;
        this.label = str;
        this.count = i;
        this.value = j;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = z_2.a;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any classId other than 0 selects LabeledValue, not only 1, and both branches pass the
        // constant 7 through w0.r_2.L as the final argument.
        switch (this.classId) {
            case 0:
                int iUpdateChangedFlags = w0.r_2.L(7);
                ProgressScreensKt.scoreBadge(this.label, this.count, this.value, this.modifier, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = w0.r_2.L(7);
                ReviewComponents.LabeledValue(this.label, this.count, this.value, this.modifier, composer, iUpdateChangedFlags2);
                break;
        }
        return unit;
    }
}
