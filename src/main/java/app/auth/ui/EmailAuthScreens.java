package app.auth.ui;

import androidx.compose.runtime.Composer;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;

/**
 * The verify-email screen in the compiled form that the full graph's route builder calls.
 */
public final class EmailAuthScreens {
    private EmailAuthScreens() {
    }

    public static void EmailScreen(BelteDexRepo repository, String email, Function0 onVerified, Function0 onBack, Composer composer, int changed) {
        DeepLinkAuthScreensKt.VerifyEmailScreen(repository, email, onVerified, onBack, composer, changed);
    }
}
