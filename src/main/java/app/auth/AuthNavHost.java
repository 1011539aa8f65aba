/*
 * Remembers a repository, a route string and two callbacks, and draws one of two deep-link screens
 * with them on each invocation with a Composer, returning Unit. A variant of 0 selects
 * ResetPasswordScreen; any other value selects VerifyEmailScreen.
 */
package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.auth.ui.DeepLinkAuthScreensKt;
import app.repo.BelteDexRepo;

import kotlin.Unit;

import runtime.Composables;
import androidx.compose.runtime.Composer;

public final class AuthNavHost implements Function2 {
    public final int variant;
    public final String route;
    public final BelteDexRepo navController;
    public final Function0 onBack;
    public final Function0 onNext;

    /**
     * The fifth parameter is not stored, and variant comes from the sixth. For example, new
     * AuthNavHost(repo, route, back, next, 7, 1) renders VerifyEmailScreen.
     */
    public AuthNavHost(BelteDexRepo belteDexRepo, String str, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = i2;
        this.navController = belteDexRepo;
        this.route = str;
        this.onBack = function0;
        this.onNext = function02;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (this.variant) {
            case 0:
                DeepLinkAuthScreensKt.ResetPasswordScreen(this.navController, this.route, this.onBack, this.onNext, (Composer) composer, Composables.updateChangedFlags(1));
                break;
            default:
                DeepLinkAuthScreensKt.VerifyEmailScreen(this.navController, this.route, this.onBack, this.onNext, (Composer) composer, Composables.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
