/*
 * Adapts AppScreens.AppNavigation to a Compose Function2 and carries the modifier and
 * NavController that the call needs.
 */
package app.navigation.routes;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

public final class ItemActionLambda implements Function2 {

    public final NavController navigator;
    public final androidx.compose.ui.Modifier modifier;

    public final int mode;

    public ItemActionLambda(androidx.compose.ui.Modifier modifier, NavController navigator, int flags, int mode) {

        this.mode = mode;
        this.modifier = modifier;
        this.navigator = navigator;

    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {

        Composer composer = (Composer) $composer;
        int changed;

        // Both branches make the same call, so mode does not change behaviour. The incoming
        // changed value is not used, and w0.r_2.L(1) is passed in its place.
        switch (this.mode) {

            case 0:

                changed = w0.r_2.L(1);

                AppScreens.AppNavigation(this.modifier, this.navigator, composer, changed);

                return Unit.INSTANCE;

            default:

                changed = w0.r_2.L(1);

                AppScreens.AppNavigation(this.modifier, this.navigator, composer, changed);

                return Unit.INSTANCE;

        }

    }
}
