/*
 * A two-argument composable callback that shows one full screen chosen by mode and passes it the
 * stored no-argument action. Mode 0 shows the component showcase, 1 the progress screen, 2 the
 * CalsaLia screen, and any other value the subscription screen.
 */
package app.tutor.ui;

import app.assessment.ui.AssessmentScreens;
import app.calsalia.ui.CalsaLiaScreens;
import app.subscription.ui.SubscriptionUi;
import app.ui.showcase.ShowcaseComponents;
import androidx.compose.runtime.Composer;

public final class SampleRunner implements ea.e_2 {
    public final int mode;
    public final ea.a_2 action;

    public SampleRunner(ea.a_2 function0, int i, int mode) {
        this.mode = mode;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every branch passes the same w0.r_2.L(1) result as the changed value, so no screen
        // receives the caller's changed bits from obj2.
        switch (this.mode) {
            case 0: {
                int changed = w0.r_2.L(1);
                ShowcaseComponents.ComponentShowcase(this.action, composer, changed);
                break;
            }
            case 1: {
                int changed = w0.r_2.L(1);
                AssessmentScreens.ProgressScreen(this.action, composer, changed);
                break;
            }
            case 2: {
                int changed = w0.r_2.L(1);
                CalsaLiaScreens.CalsaLiaScreen(this.action, composer, changed);
                break;
            }
            default: {
                int changed = w0.r_2.L(1);
                SubscriptionUi.SubscriptionScreen(this.action, composer, changed);
                break;
            }
        }
        return r9.z_2.a;
    }

}
