/*
 * Starts a reset run. It sets the loading flag and clears the error message, then passes a new
 * ResetStateCoroutine to pa.a0_2.s on the given scope. That coroutine holds the mode, the enabled
 * flag and every state holder.
 */
package app.navigation.routes;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableIntState;

public final class ResetStateAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final MutableState isLoading;
    public final MutableState errorMessage;
    public final int mode;
    public final boolean isEnabled;
    public final MutableIntState resultState;
    public final MutableState flagState;
    public final MutableState pendingState;

    public ResetStateAction(CoroutineScope coroutineScope, MutableState isLoading,
                            MutableState errorMessage, int mode, boolean isEnabled,
                            MutableIntState resultState, MutableState flagState,
                            MutableState pendingState) {
        this.coroutineScope = coroutineScope;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.mode = mode;
        this.isEnabled = isEnabled;
        this.resultState = resultState;
        this.flagState = flagState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        // Both state writes happen before the coroutine object is built, so the loading flag and
        // the cleared error are already in place when it is handed on. The same isLoading and
        // errorMessage objects are passed into it.
        this.isLoading.setValue(Boolean.TRUE);
        this.errorMessage.setValue(null);
        pa.a0_2.s(this.coroutineScope, null, new ResetStateCoroutine(this.mode, this.isEnabled, this.resultState, this.flagState, this.pendingState, this.errorMessage, this.isLoading, null), 3);
        return Unit.INSTANCE;
    }
}
