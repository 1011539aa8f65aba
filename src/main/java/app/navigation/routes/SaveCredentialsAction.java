/*
 * Handles a Boolean result. If the result is false and ma.q_2.a1 returns false for credential, the
 * credential string goes into errorMessage and nothing else happens. Otherwise it sets isSaved,
 * clears savedTokenFlag and hands a new SessionStarter to pa.a0_2.s on the given scope.
 */
package app.navigation.routes;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SaveCredentialsAction implements Function1 {
    public final String credential;
    public final MutableState isLoading;
    public final MutableState errorMessage;
    public final CoroutineScope coroutineScope;
    public final MutableState isSaved;
    public final MutableState savedTokenFlag;
    public final int userId;
    public final Context appContext;
    public final MutableState sessionState;

    public SaveCredentialsAction(String credential, MutableState isLoading, MutableState errorMessage,
           CoroutineScope coroutineScope, MutableState isSaved, MutableState savedTokenFlag,
            int userId, Context appContext, MutableState sessionState) {
        this.credential = credential;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.coroutineScope = coroutineScope;
        this.isSaved = isSaved;
        this.savedTokenFlag = savedTokenFlag;
        this.userId = userId;
        this.appContext = appContext;
        this.sessionState = sessionState;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Boolean: null or another type throws on the cast or the unboxing.
        final boolean it = (Boolean) p1;
        // Loading is cleared first on every path, including the early return.
        this.isLoading.setValue(Boolean.FALSE);
        // A true result always proceeds; a false result proceeds only when ma.q_2.a1 returns true
        // for credential.
        if (!it && !ma.q_2.a1(this.credential)) {
            this.errorMessage.setValue(this.credential);
            return Unit.INSTANCE;
        }
        this.isSaved.setValue(Boolean.TRUE);
        this.savedTokenFlag.setValue(null);
        pa.a0_2.s(this.coroutineScope,
                null, new SessionStarter(this.userId, this.appContext,
                        this.sessionState, this.errorMessage, this.isSaved, this.savedTokenFlag,
                        null), 3);
        return Unit.INSTANCE;
    }
}
