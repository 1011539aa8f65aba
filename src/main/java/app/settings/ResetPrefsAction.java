/*
 * Starts a preference-saving job from a no-argument callback. invoke resets the shared result,
 * error and loading states, then launches a SavePrefsCoroutine in the stored scope and hands it
 * those same states. The coroutine's variant is 0 when caseIndex is 0 and 1 for any other value,
 * so one class serves both entry points.
 */
package app.settings;

import app.tutor.ui.HapticFeedback;

import pa.a0_2;
import kotlinx.coroutines.CoroutineScope;

import r9.z_2;

import androidx.compose.runtime.MutableState;

public final class ResetPrefsAction implements ea.a_2 {
    public final int caseIndex;
    public final CoroutineScope scope;
    public final MutableState resultState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final HapticFeedback viewModel;
    public final MutableState sourceState;
    public final MutableState targetState;

    public ResetPrefsAction(CoroutineScope coroutineScope, MutableState resultState, MutableState errorState, MutableState loadingState, HapticFeedback hapticFeedback, MutableState sourceState, MutableState targetState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = coroutineScope;
        this.resultState = resultState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.viewModel = hapticFeedback;
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    // Clears the previous result and error, marks loading, then launches the coroutine in the scope.
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The reset happens before the launch, so a stale result or error from an earlier
                // run is cleared and loading is set even if the coroutine starts later.
                this.resultState.setValue(null);
                this.errorState.setValue(Boolean.FALSE);
                this.loadingState.setValue(Boolean.TRUE);
                // The coroutine takes the states in a different order from this constructor
                // (viewModel, source, loading, target, error, result). Edits must keep each state
                // in its own slot, because all are MutableState and a swap would still compile.
                a0_2.s(this.scope, null, new SavePrefsCoroutine(this.viewModel, this.sourceState, this.loadingState, this.targetState, this.errorState, this.resultState, null, 0), 3);
                return z_2.a;
            default:
                this.resultState.setValue(null);
                this.errorState.setValue(Boolean.FALSE);
                this.loadingState.setValue(Boolean.TRUE);
                a0_2.s(this.scope, null, new SavePrefsCoroutine(this.viewModel, this.sourceState, this.loadingState, this.targetState, this.errorState, this.resultState, null, 1), 3);
                return z_2.a;
        }
    }
}
