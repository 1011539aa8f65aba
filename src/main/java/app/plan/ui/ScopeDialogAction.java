/*
 * Click handler for a scope dialog. It closes the dialog by setting dialogOpen to false, then
 * builds a StudyLoadContinuation over the repository and the busy, error and navigation states,
 * and passes it with the coroutine scope to pa.a0_2.s. The action field picks one of two variants.
 */
package app.plan.ui;

import app.doubts.ui.StudyLoadContinuation;
import app.repo.BelteDexRepo;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeDialogAction implements ea.a_2 {
    public final int action;
    public final CoroutineScope scope;
    public final MutableState dialogOpen;
    public final MutableState resultState;
    public final BelteDexRepo repository;
    public final MutableState busyState;
    public final MutableState errorState;
    public final MutableState navigationState;

    public ScopeDialogAction(int action, BelteDexRepo repository, CoroutineScope scope, MutableState dialogOpen, MutableState resultState, MutableState busyState, MutableState errorState, MutableState navigationState) {
        this.action = action;
        this.scope = scope;
        this.dialogOpen = dialogOpen;
        this.resultState = resultState;
        this.repository = repository;
        this.busyState = busyState;
        this.errorState = errorState;
        this.navigationState = navigationState;
    }

    @Override
    public final Object invoke() {
        // Action 0 hands resultState to the continuation itself; any other value takes the default
        // branch.
        switch (action) {
            case 0: {
                Boolean falseValue = Boolean.FALSE;
                dialogOpen.setValue(falseValue);
                StudyLoadContinuation continuation = new StudyLoadContinuation(resultState, repository, busyState, errorState, navigationState, null);
                pa.a0_2.s(scope, null, continuation, 3);
                break;
            }
            default: {
                // Records the "quit" result before launching
                Boolean falseValue = Boolean.FALSE;
                dialogOpen.setValue(falseValue);
                // Unlike action 0, this continuation does not get resultState, so the "quit"
                // written here is the only result this branch sets.
                resultState.setValue("quit");
                StudyLoadContinuation continuation = new StudyLoadContinuation(repository, busyState, errorState, navigationState, null, 6);
                pa.a0_2.s(scope, null, continuation, 3);
                break;
            }
        }
        return r9.z_2.a;
    }
}
