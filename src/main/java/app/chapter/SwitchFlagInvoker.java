/*
 * Replays a SessionScreenKt.ActiveIndicator call with the stored flag and Modifier. Before passing
 * the stored int through w0.r_2.L, it sets bit 0, so a stored 4 becomes 5 and a stored 5 stays 5.
 */
package app.chapter;

import androidx.compose.runtime.Composer;

public final class SwitchFlagInvoker implements ea.e_2 {
    public final boolean $value;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    public SwitchFlagInvoker(boolean z, androidx.compose.ui.Modifier modifier, int i) {
        this.$value = z;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        SessionScreenKt.ActiveIndicator(this.$value, this.$modifier, composer, w0.r_2.L(this.$$changed | 1));
        return r9.z_2.a;
    }
}
