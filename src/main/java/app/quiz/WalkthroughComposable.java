/*
 * A stateless shared ea.e_2 that takes a Composer and an int, and either skips its group or emits
 * one fixed prompt string through t0.la_2.b; it returns r9.z_2.a.
 */
package app.quiz;

import androidx.compose.runtime.Composer;

public final class WalkthroughComposable implements ea.e_2 {
    public static final WalkthroughComposable INSTANCE = new WalkthroughComposable();

    // Shows the reasoning prompt unless the composer can skip this group.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // Skipping needs the low two bits of the int to equal 2 and getSkipping() to be true; for
        // example, 6 & 3 = 2 allows a skip, while 7 & 3 = 3 always emits.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            t0.la_2.b("Walk me through your reasoning…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        }
        return r9.z_2.a;
    }
}
