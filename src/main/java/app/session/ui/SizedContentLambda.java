/*
 * Replays a stored padding, value-change callback and dismiss callback into
 * SessionScreenKt.PaddedSection on each invoke. It passes the stored mask with its lowest bit set,
 * and the Integer given to invoke is unboxed and discarded.
 */
package app.session.ui;

import androidx.compose.runtime.Composer;

public final class SizedContentLambda implements ea.e_2 {
    public final float padding;
    public final ea.c_2 onValueChange;
    public final ea.a_2 onDismiss;
    public final int changed;

    public SizedContentLambda(float padding, ea.c_2 onValueChange, ea.a_2 onDismiss, int changed) {
        this.padding = padding;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed = 2 goes in as 3; an odd mask is unchanged.
        int updatedChanged = w0.r_2.L(changed | 1);
        SessionScreenKt.PaddedSection(padding, onValueChange, onDismiss, composer, updatedChanged);
        return r9.z_2.a;
    }
}
