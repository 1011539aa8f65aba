/*
 * Starts a practice load at most once at a time. When enabled, it checks the shared inProgress
 * flag, sets it to true, and hands a PracticeLoader built over the repository and all the screen
 * states to pa.a0_2.s together with this scope. The flag is also handed to the loader, and nothing
 * here sets it back to false, so later invocations do nothing until something else clears it. When
 * enabled is false, every call is a no-op that still returns Unit.
 */
package app.plan.ui;

import app.concept.ui.PracticeLoader;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ConfirmOnceAction implements Function0 {
    public final boolean enabled;
    public final CoroutineScope scope;
    public final MutableState inProgress;
    public final BelteDexRepo repository;
    public final MutableState topicsState;
    public final MutableState goalsState;
    public final MutableState examsState;
    public final MutableState gapsState;
    public final MutableState subjectsState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState summaryState;
    public final MutableState refreshState;
    public final MutableState dirtyState;

    public ConfirmOnceAction(boolean enabled, CoroutineScope scope, MutableState inProgress,
            BelteDexRepo repository, MutableState topicsState, MutableState goalsState,
            MutableState examsState, MutableState gapsState, MutableState subjectsState,
            MutableState errorState, MutableState loadingState, MutableState summaryState,
            MutableState refreshState, MutableState dirtyState) {
        this.enabled = enabled;
        this.scope = scope;
        this.inProgress = inProgress;
        this.repository = repository;
        this.topicsState = topicsState;
        this.goalsState = goalsState;
        this.examsState = examsState;
        this.gapsState = gapsState;
        this.subjectsState = subjectsState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.summaryState = summaryState;
        this.refreshState = refreshState;
        this.dirtyState = dirtyState;
    }

    @Override
    public Object invoke() {
        if (enabled) {
            // inProgress must hold a non-null Boolean; a null value fails on the unboxing in the
            // check below.
            MutableState state = inProgress;
            // only one load may run at a time
            if (!(Boolean) state.getValue()) {
                // The flag is raised before the loader is built and submitted, so any call made
                // after this line sees true and returns without starting a second loader.
                state.setValue(Boolean.TRUE);
                PracticeLoader loader = new PracticeLoader(repository, topicsState, goalsState,
                    examsState, gapsState, subjectsState, errorState, loadingState, summaryState,
                    refreshState, dirtyState, state, null);
                CoroutineScope scope = this.scope;
                pa.a0_2.s(scope, null, loader, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
