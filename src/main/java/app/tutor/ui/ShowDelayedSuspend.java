/*
 * A suspend lambda that sets a shared boolean state: true for mode 0 and false for any other mode.
 * create makes a fresh instance for each run, and invoke drives that instance to completion in a
 * single invokeSuspend call.
 */
package app.tutor.ui;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowDelayedSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final MutableState state;

    public ShowDelayedSuspend(MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any nonzero mode is rebuilt as mode 1, which writes the same false value, so the
        // behaviour is unchanged.
        switch (this.mode) {
            case 0:
                return new ShowDelayedSuspend(this.state, continuation, 0);
            default:
                return new ShowDelayedSuspend(this.state, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The body has no suspension point, so invokeSuspend finishes at once and invoke
                // returns Unit rather than COROUTINE_SUSPENDED.
                ShowDelayedSuspend showDelayedSuspend = (ShowDelayedSuspend) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                showDelayedSuspend.invokeSuspend(unit2);
                return unit2;
            default:
                ShowDelayedSuspend showDelayedSuspend2 = (ShowDelayedSuspend) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                showDelayedSuspend2.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // r0.a_2.E receives the resume value before any state is touched, so the state
                // change only follows that call.
                r0.a_2.E(obj);
                // The state must accept a Boolean, and the write happens on the coroutine's first
                // and only step.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                r0.a_2.E(obj);
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
