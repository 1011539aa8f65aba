/*
 * Starts or resets the launch flow as a two-argument suspend lambda over one CoroutineScope and
 * three MutableState holders, and mode picks the action. invoke makes a fresh copy through create
 * and runs invokeSuspend on it at once with Unit; no branch suspends. Modes 0 and 2 hand a new
 * DataLoadTask to pa.a0_2.s and differ only in its last argument, 0 or 4. Mode 1 calls
 * AppScreens.resetLaunchState. The state holders are passed on by reference, so whatever a branch
 * starts works on the same objects this lambda was given.
 */
package app.navigation.routes;

import androidx.compose.runtime.MutableState;
import app.review.ReviewComponents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int mode;
    public final CoroutineScope coroutineScope;
    /**
     * onSignIn, onRetry and onDone are passed on positionally, in this same order, in every
     * branch.
     */
    public final MutableState onSignIn;
    public final MutableState onRetry;
    public final MutableState onDone;

    public LaunchFlowCoroutine(CoroutineScope coroutineScope,
                               MutableState onSignIn, MutableState onRetry,
                               MutableState onDone, Continuation completion,
                               int mode) {
        super(2, completion);
        this.mode = mode;
        this.coroutineScope = coroutineScope;
        this.onSignIn = onSignIn;
        this.onRetry = onRetry;
        this.onDone = onDone;
    }

    /**
     * value is ignored. The copy keeps every field and the mode and only swaps in the new
     * completion, so a relaunch repeats the same action on the same state objects.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {

        switch (this.mode) {

            case 0:

                return new LaunchFlowCoroutine(this.coroutineScope,
                        this.onSignIn, this.onRetry,
                        this.onDone, completion, 0);

            case 1:

                return new LaunchFlowCoroutine(this.coroutineScope,
                        this.onSignIn, this.onRetry,
                        this.onDone, completion, 1);

            default:

                return new LaunchFlowCoroutine(this.coroutineScope,
                        this.onSignIn, this.onRetry,
                        this.onDone, completion, 2);

        }

    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        switch (this.mode) {

            case 0:

                return ((LaunchFlowCoroutine)
                        this.create(o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);

            case 1:

                return ((LaunchFlowCoroutine)
                        this.create(o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);

            default:

                return ((LaunchFlowCoroutine)
                        this.create(o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);

        }

    }

    @Override
    public final Object invokeSuspend(Object result) {

        switch (this.mode) {

            case 0: {

                CoroutineSingletons coroutineSingletons =
                        CoroutineSingletons.COROUTINE_SUSPENDED;

                // Every branch passes result to ReviewComponents.throwIfFailed before it acts.
                ReviewComponents.throwIfFailed(result);

                String accessToken = AppScreens.accessToken;

                // A new DataLoadTask is built on each run, so every invoke starts a separate one.
                pa.a0_2.s(this.coroutineScope, null,
                        new DataLoadTask(this.onSignIn,
                                this.onRetry, this.onDone, null, 0), 3
                );

                return Unit.INSTANCE;
            }

            case 1: {

                CoroutineSingletons coroutineSingletons =
                        CoroutineSingletons.COROUTINE_SUSPENDED;

                ReviewComponents.throwIfFailed(result);

                // Mode 1 delegates entirely to AppScreens.resetLaunchState with the same scope and
                // state holders.
                AppScreens.resetLaunchState(this.coroutineScope, this.onSignIn,
                        this.onRetry, this.onDone
                );

                return Unit.INSTANCE;
            }

            default: {

                CoroutineSingletons coroutineSingletons =
                        CoroutineSingletons.COROUTINE_SUSPENDED;

                ReviewComponents.throwIfFailed(result);

                String accessToken = AppScreens.accessToken;

                // Same as mode 0, except that DataLoadTask receives 4 instead of 0 as its last
                // argument.
                pa.a0_2.s(this.coroutineScope, null,
                        new DataLoadTask(this.onSignIn,
                                this.onRetry, this.onDone, null, 4), 3
                );

                return Unit.INSTANCE;
            }

        }

    }
}
