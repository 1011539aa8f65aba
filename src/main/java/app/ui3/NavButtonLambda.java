/*
 * Draws one of two toolbar icons when called with a Composer and boxed change flags. Variant 0
 * shows the back arrow with "Back"; any other variant shows the refresh icon with "Refresh". Both
 * are tinted with ThemeColors.iconTint. The shared BACK and REFRESH instances are wrapped by
 * ButtonLambdas.
 */
package app.ui3;

import app.progress2.ProgressScreensKt;
import app.theme.ThemeColors;
import kotlin.Unit;
import t0.m4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class NavButtonLambda implements ea.e_2 {
    public static final NavButtonLambda BACK = new NavButtonLambda(0);
    public static final NavButtonLambda REFRESH = new NavButtonLambda(1);
    public final int variant;

    public NavButtonLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the low two bits of these flags matter below.
        int $changed = ((Number) p2).intValue();
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) p1;
                // When the bits equal 2 and the composer reports skipping, the icon is not
                // redrawn. Example: flags of 6 give 6 & 3 = 2 and may skip; 1 gives 1 and always
                // draws.
                if (($changed & 3) == 2 && ((Composer) $composer).getSkipping()) {
                    ((Composer) $composer).skipToGroupEnd();
                } else {
                    // Only the icon and text differ from the refresh branch; the null, 48 and 4
                    // are the same.
                    m4_2.b(ProgressScreensKt.arrowBackIcon(), "Back", null, ThemeColors.iconTint($composer), $composer, 48, 4);
                }
                return Unit.INSTANCE;

            default:
                Composer $composer2 = (Composer) p1;
                if (($changed & 3) == 2 && ((Composer) $composer2).getSkipping()) {
                    ((Composer) $composer2).skipToGroupEnd();
                } else {
                    m4_2.b(ProgressScreensKt.refreshIcon(), "Refresh", null, ThemeColors.iconTint($composer2), $composer2, 48, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
