/*
 * Acts as a no-argument callback that clears a loading flag and then starts a StartPracticeAction
 * on the given coroutine scope. The constructor captures the repo, the session id, an index and a
 * total, along with the state holders for answers, progress, the current item, the result, two int
 * states and the stop value. invoke passes everything except loadingState and the scope on to the
 * new action, whose last argument is null.
 */
package app.assessment.ui2;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class StartSessionAction implements Function0 {
    public final MutableState answersState;

    public final CoroutineScope scope;

    public final BelteDexRepo sessionRepo;

    public final String sessionId;

    public final MutableState loadingState;

    public final MutableIntState errorState;

    public final MutableIntState retryState;

    public final MutableState resultState;

    public final MutableState currentState;

    public final MutableState progressState;

    public final MutableState stopState;

    public final int index;

    public final int total;

    public StartSessionAction(CoroutineScope scope, MutableState loadingState, BelteDexRepo sessionRepo,
            String sessionId, int index, int total, MutableState answersState, MutableState progressState,
            MutableState currentState, MutableState resultState, MutableIntState errorState,
            MutableIntState retryState, MutableState stopState) {
        super();
        this.scope = scope;
        this.loadingState = loadingState;
        this.sessionRepo = sessionRepo;
        this.sessionId = sessionId;
        this.index = index;
        this.total = total;
        this.answersState = answersState;
        this.progressState = progressState;
        this.currentState = currentState;
        this.resultState = resultState;
        this.errorState = errorState;
        this.retryState = retryState;
        this.stopState = stopState;
    }

    @Override
    public final Object invoke() {
        // The flag is written before the launch call, so it is already false when
        // CoroutineLauncher.launch is reached, whatever the launched work does later.
        loadingState.setValue(Boolean.FALSE);
        // A new action is built on each invoke, so calling this twice launches two separate
        // actions with the same captured arguments.
        StartPracticeAction session = new StartPracticeAction(sessionRepo, sessionId, this.index, this.total, this.answersState, this.progressState, this.currentState, this.resultState, this.errorState, this.retryState, this.stopState, null);
        CoroutineLauncher.launch(scope, null, session, 3);
        return Unit.INSTANCE;
    }
}
