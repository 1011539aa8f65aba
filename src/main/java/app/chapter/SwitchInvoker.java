/*
 * Stores two flags, a no-argument function and a Modifier. Each invoke passes them in that order,
 * with the Composer and w0.r_2.L(1), to ComposeHelpers.QuickCheckCard.
 */
package app.chapter;

import app.practice.ui.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class SwitchInvoker implements ea.e_2 {
    public final boolean $checked;
    public final boolean $enabled;
    public final ea.a_2 $colors;
    public final androidx.compose.ui.Modifier $interaction;

    public SwitchInvoker(boolean z, boolean z2, ea.a_2 function0, androidx.compose.ui.Modifier modifier, int changed) {
        this.$checked = z;
        this.$enabled = z2;
        this.$colors = function0;
        this.$interaction = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the first invoke argument is a Composer and
        // the second a Number.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposeHelpers.QuickCheckCard(this.$checked, this.$enabled, this.$colors, this.$interaction, composer, w0.r_2.L(1));
        return r9.z_2.a;
    }
}
