/*
 * Renders one of two top-bar pieces depending on kind. Kind 0 draws the "Score Predictor" text in
 * the current theme color, and any other kind passes the back icon with the label "Back" to
 * m4_2.b. Both are exposed as shared instances.
 */
package app.results;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import assessment.AssessmentIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import t0.la_2;
import t0.m4_2;
import app.theme.ThemeColors;
import z2.u_2;

public final class ScreenLambda implements Function2 {
    /**
     * These two instances are what BackButtonLambdas wraps.
     */
    public static final ScreenLambda scorePredictor = new ScreenLambda(0);
    public static final ScreenLambda back = new ScreenLambda(1);
    /**
     * 0 selects the title text; any other value selects the back icon.
     */
    public final int kind;

    public ScreenLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.kind;
        if (i != 0) {
            // Like the title branch, this branch is skipped only when the flags' low two bits
            // equal 2 and the composer is skipping.
            if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                m4_2.b(AssessmentIcons.getBack(), "Back", null, ThemeColors.current(composer), composer, 48, 4);
            } else {
                ((ComposerImpl) composer).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // Kind 0 falls through to here because the non-zero branch returns first.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            la_2.b("Score Predictor", null, ThemeColors.current(composer), 0L, null, u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
