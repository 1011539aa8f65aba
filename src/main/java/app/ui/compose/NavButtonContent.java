/*
 * Supplies the two pieces of a navigation bar as composable content. Kind 0 passes the label
 * Compete with the theme content color and semi-bold weight. Any other kind passes the back-arrow
 * icon from UiHelpers with the description Back. Both run the same skip test on the changed flags
 * before doing any work.
 */
package app.ui.compose;

import app.assessment.ui.UiHelpers;
import app.theme.ThemeColors;
import app.ui4.Icon2;
import app.ui4.Text;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import text.FontWeights;

public final class NavButtonContent implements Function2 {
    public static final NavButtonContent CompeteButton = new NavButtonContent(0);
    public static final NavButtonContent BackButton = new NavButtonContent(1);
    public final int kind;

    public NavButtonContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.kind == 0) {
            Composer composer = (Composer) obj;
            // Skip when nothing changed and the composer allows skipping.
            if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                t0.la_2.b("Compete", null, ThemeColors.contentColor(composer), 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
            } else {
                ((Composer) composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) obj;
        // The color comes from ThemeColors.contentColor, read through this composer, so it follows
        // the surrounding theme.
        if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
            t0.m4_2.b(UiHelpers.getArrowBackIcon(), "Back", null, ThemeColors.contentColor(composer2), composer2, 48, 4);
        } else {
            ((Composer) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
