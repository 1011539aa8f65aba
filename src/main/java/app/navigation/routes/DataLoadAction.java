/*
 * Wraps eight small load actions behind one callable chosen by kind, all sharing one coroutine
 * scope and three MutableState slots. Kind 0 calls AppScreens.resetLaunchState directly. Other
 * kinds start a DataLoadTask, ProgressLoadCoroutine or SubscriptionRefresher through
 * CoroutineLauncher, passing the states in an order that differs per kind. Kinds 2, 4, 5, 6 and
 * any kind outside 0 to 6 first set first to true. Kind 2 and the default branch also clear second
 * before launching.
 */
package app.navigation.routes;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.core.CoroutineLauncher;
import androidx.compose.runtime.MutableState;
import app.quiz.ProgressLoadCoroutine;
import app.billing.SubscriptionRefresher;

import kotlin.Unit;

public final class DataLoadAction implements ea.a_2 {
    public final MutableState first;
    public final MutableState second;
    public final CoroutineScope scope;
    public final MutableState third;
    /**
     * Selects the branch in invoke; any value outside 0 to 6, negative ones included, takes the
     * default branch.
     */
    public final int kind;

    public DataLoadAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppScreens.resetLaunchState(this.scope, this.first, this.second, this.third);
                return Unit.INSTANCE;
            case 1:
                CoroutineLauncher.launch(this.scope, null, new DataLoadTask(this.first, this.second, this.third, null, 0), 3);
                return Unit.INSTANCE;
            case 2:
                this.first.setValue(Boolean.TRUE);
                this.second.setValue(null);
                // Passes third first and first last, the reverse of kind 1's order, with final
                // argument 3; at this point first is already true and second is null.
                CoroutineLauncher.launch(this.scope, null, new DataLoadTask(this.third, this.second, this.first, null, 3), 3);
                return Unit.INSTANCE;
            case 3:
                CoroutineLauncher.launch(this.scope, null, new DataLoadTask(this.first, this.second, this.third, null, 4), 3);
                return Unit.INSTANCE;
            case 4:
                this.first.setValue(Boolean.TRUE);
                // The states go in as second, first, third here, unlike the DataLoadTask calls.
                CoroutineLauncher.launch(this.scope, null, new ProgressLoadCoroutine(this.second, this.first, this.third, null, 2), 3);
                return Unit.INSTANCE;
            case 5:
                this.first.setValue(Boolean.TRUE);
                // Kinds 5 and 6 both use SubscriptionRefresher but swap where first and third are
                // passed and end with 1 versus 0.
                CoroutineLauncher.launch(this.scope, null, new SubscriptionRefresher(this.second, this.third, this.first, null, 1), 3);
                return Unit.INSTANCE;
            case 6:
                this.first.setValue(Boolean.TRUE);
                CoroutineLauncher.launch(this.scope, null, new SubscriptionRefresher(this.second, this.first, this.third, null, 0), 3);
                return Unit.INSTANCE;
            default:
                this.first.setValue(Boolean.TRUE);
                this.second.setValue(null);
                CoroutineLauncher.launch(this.scope, null, new DataLoadTask(this.third, this.second, this.first, null, 7), 3);
                return Unit.INSTANCE;
        }
    }
}
