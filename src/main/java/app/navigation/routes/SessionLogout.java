/*
 * Signs the user out of app state and returns to login, as a no-argument callback. It reads the
 * current access token before clearing it and passes that value to a TokenLambda launched in the
 * given scope. It then resets the shared AppScreens fields, the ask-question store, the account
 * stores, TokenRegistry and the session. The two kinds differ only in the last TokenLambda
 * argument (5 or 3) and in the LambdaHolder (18 or 16) given to navigate.
 */
package app.navigation.routes;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.core.CoroutineLauncher;
import androidx.navigation.NavController;
import app.session.SessionManager;
import app.serial.LambdaHolder;

import com.beltedex.shared.store.AskQuestionStore;
import com.beltedex.shared.util.TokenRegistry;

import kotlin.Unit;

public final class SessionLogout implements Function0 {
    public final NavController navigator;
    public final CoroutineScope scope;
    public final int kind;

    public SessionLogout(CoroutineScope coroutineScope, NavController navController, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.navigator = navController;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        String accessToken;
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                NavController navController = this.navigator;
                // Copied before the field is blanked, because the launched TokenLambda receives
                // this value rather than reading the field later.
                accessToken = AppScreens.accessToken;
                CoroutineLauncher.launch(coroutineScope, null, new TokenLambda(accessToken, null, 5), 3);
                AppScreens.accessToken = "";
                AppScreens.displayName = "Student";
                AppScreens.launchGeneration = 0;
                AppScreens.forcedSessionIds.clear();
                // Any exception from reading, casting or resetting the store, including a null
                // state value, is caught and ignored, so the remaining cleanup and navigation
                // still run.
                try {
                    ((AskQuestionStore) AppScreens.askQuestionStoreState.getValue()).reset();
                } catch (Exception unused) {
                }
                AppScreenStoresKt.resetAccountStores(AppScreens.INSTANCE);
                TokenRegistry.INSTANCE.clear();
                AppScreens.bootstrapResult = null;
                SessionManager.clearSession();
                // Navigation comes last, after every piece of account state listed above has been
                // reset.
                navController.navigate("login", new LambdaHolder(18));
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = this.scope;
                NavController navController2 = this.navigator;
                accessToken = AppScreens.accessToken;
                CoroutineLauncher.launch(coroutineScope2, null, new TokenLambda(accessToken, null, 3), 3);
                AppScreens.accessToken = "";
                AppScreens.displayName = "Student";
                AppScreens.launchGeneration = 0;
                AppScreens.forcedSessionIds.clear();
                try {
                    ((AskQuestionStore) AppScreens.askQuestionStoreState.getValue()).reset();
                } catch (Exception unused2) {
                }
                AppScreenStoresKt.resetAccountStores(AppScreens.INSTANCE);
                TokenRegistry.INSTANCE.clear();
                AppScreens.bootstrapResult = null;
                SessionManager.clearSession();
                navController2.navigate("login", new LambdaHolder(16));
                return Unit.INSTANCE;
        }
    }
}
