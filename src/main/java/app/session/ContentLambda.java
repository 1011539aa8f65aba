/*
 * One two-argument class whose variant field picks which of three contents it renders when called
 * with a Composer and boxed change flags; its three shared instances are wrapped by
 * ContentLambdas. Each branch first checks whether the composer may skip this group and, if so,
 * jumps to the group's end instead of emitting anything.
 */
package app.session;

import app.navigation.routes.AppScreens;
import app.tutor.ui.MotionSettings;
import kotlin.Unit;
import t0.q9;
import v.a2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements ea.e_2 {
    public static final ContentLambda VARIANT_0 = new ContentLambda(0);
    public static final ContentLambda VARIANT_1 = new ContentLambda(1);
    public static final ContentLambda VARIANT_2 = new ContentLambda(2);
    /**
     * Values 0 and 1 have their own branches; any other value falls to the default branch.
     */
    public final int variant;

    public ContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The flags arrive boxed as a Number; each branch tests only their low two bits.
        int $changed = ((Number) p2).intValue();
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) p1;
                // Low bits equal to 2 together with getSkipping mean recomposition may jump past
                // this group; otherwise content is emitted.
                if ((($changed & 3) == 2 && ((Composer) $composer).getSkipping())) {
                    ((Composer) $composer).skipToGroupEnd();
                } else {
                    AppScreens.INSTANCE.AppNavigation(null, null, $composer, 0, 3);
                }
                return Unit.INSTANCE;

            case 1:
                Composer $composer3 = (Composer) p1;
                if ((($changed & 3) == 2 && ((Composer) $composer3).getSkipping())) {
                    ((Composer) $composer3).skipToGroupEnd();
                } else {
                    // Variant 1 hands FIRST_CONTENT, which wraps VARIANT_0, to q9.a, so its output
                    // contains the AppNavigation drawn by variant 0.
                    q9.a(a2_2.c, null, 0L, 0L, 0.0f, 0.0f, null, ContentLambdas.FIRST_CONTENT, $composer3, 12582918, 126);
                }
                return Unit.INSTANCE;

            default:
                Composer $composer2 = (Composer) p1;
                if ((($changed & 3) == 2 && ((Composer) $composer2).getSkipping())) {
                    ((Composer) $composer2).skipToGroupEnd();
                } else {
                    e1.h_2 firstContent = ContentLambdas.FIRST_CONTENT;
                    // The default branch calls ProvideReducedMotion with the fixed value 6 and the
                    // composer.
                    MotionSettings.ProvideReducedMotion(6, $composer2);
                }
                return Unit.INSTANCE;
        }
    }
}
