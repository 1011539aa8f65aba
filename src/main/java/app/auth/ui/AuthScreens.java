package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;

/**
 * Graph B's account screens (reset password; tutor voice, security and notification settings under
 * the names that the route builder gives them) in the compiled form that it calls.
 */
public final class AuthScreens {
    private AuthScreens() {
    }

    public static void TokenScreen(BelteDexRepo repository, String token, Function0 onDone, Function0 onBack, Composer composer, int changed) {
        DeepLinkAuthScreensKt.ResetPasswordScreen(repository, token, onDone, onBack, composer, changed);
    }

    public static void SignInScreen(int changed, Function0 onBack, Function0 onPlans, Modifier modifier, Composer composer) {
        AccountSettingsScreensKt.TutorVoiceScreen(onBack, onPlans, composer, 0);
    }

    public static void SignUpScreen(int changed, Function0 onBack, Function0 onAccountDeleted, Modifier modifier, Composer composer) {
        AccountSettingsScreensKt.SecuritySettingsScreen(onBack, onAccountDeleted, composer, 0);
    }

    public static void LandingScreen(int changed, Function0 onBack, Modifier modifier, Composer composer) {
        AccountSettingsScreensKt.NotificationSettingsScreen(onBack, composer, 0);
    }
}
