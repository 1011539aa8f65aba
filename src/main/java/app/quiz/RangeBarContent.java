/*
 * Draws through f2.f_2.y when invoked with a Composer and an int, passing the stored start, end
 * and modifier with flags from w0.r_2.L(1). Either variant makes the same call, and the int
 * argument is unboxed but not read.
 */
package app.quiz;

import androidx.compose.runtime.Composer;

public final class RangeBarContent implements ea.e_2 {
    public final int variant;
    public final Float start;
    public final Float end;
    public final androidx.compose.ui.Modifier modifier;

    public RangeBarContent(Float start, Float end, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.start = start;
        this.end = end;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                f2.f_2.y(this.start, this.end, this.modifier, composer, w0.r_2.L(1));
                break;
            default:
                f2.f_2.y(this.start, this.end, this.modifier, composer, w0.r_2.L(1));
                break;
        }
        return r9.z_2.a;
    }
}
