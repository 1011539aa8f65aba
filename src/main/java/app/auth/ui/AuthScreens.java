package app.auth.ui;

import androidx.compose.runtime.Composer;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;

/**
 * The reset-password screen in the compiled form that the full graph's route builder calls.
 */
public final class AuthScreens {
    private AuthScreens() {
    }

    public static void TokenScreen(BelteDexRepo repository, String token, Function0 onDone, Function0 onBack, Composer composer, int changed) {
        DeepLinkAuthScreensKt.ResetPasswordScreen(repository, token, onDone, onBack, composer, changed);
    }
}
