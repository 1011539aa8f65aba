/*
 * Composable body that emits the dismiss-goal content through m4_2.b, or skips all work when no
 * input changed.
 */
package app.notebook.ui;

import t0.m4_2;

import v.a2_2;
import androidx.compose.runtime.Composer;

/** Close icon content of the dismiss-goal button. */
public final class DismissButtonContent implements ea.e_2 {
    public static final DismissButtonContent INSTANCE = new DismissButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // Low two bits equal to 2 mean no input changed; drawing is skipped only then and only
        // while the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            m4_2.b(p8.w_2.H(), "Dismiss goal", a2_2.o(k1.o_2.a, 16), 0L, composer, 432, 8);
        }
        return r9.z_2.a;
    }
}
