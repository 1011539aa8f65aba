/*
 * Coroutine body with two variants that behave the same: once started, it hands false to the
 * stored callback and finishes without suspending. create makes a fresh copy bound to a new
 * continuation. invoke goes through create and then invokeSuspend, so each call runs on its own
 * instance.
 */
package app.session.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class FalseResultEmitter extends SuspendLambda implements ea.e_2 {
    /**
     * Picks the branch in each method; create keeps 0 and maps every other value to 1.
     */
    public final int classId;
    public final ea.c_2 $onResult;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new FalseResultEmitter(this.$onResult, continuation, 0);
            default:
                return new FalseResultEmitter(this.$onResult, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.classId) {
            case 0:
                // The fresh copy runs at once, resumed with the value in r9.z_2.a as its result.
                return ((FalseResultEmitter) create(coroutineScope, continuation)).invokeSuspend(r9.z_2.a);
            default:
                return ((FalseResultEmitter) create(coroutineScope, continuation)).invokeSuspend(r9.z_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.classId;
        Unit unit = r9.z_2.a;
        ea.c_2 onResult = this.$onResult;
        switch (variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                r0.a_2.E(obj);
                // The callback receives false in both variants.
                onResult.invoke(Boolean.FALSE);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                r0.a_2.E(obj);
                onResult.invoke(Boolean.FALSE);
                return unit;
        }
    }

    public FalseResultEmitter(ea.c_2 onResult, Continuation continuation, int classId) {
        // Arity 2 matches the scope and the continuation that invoke takes.
        super(2, continuation);
        this.classId = classId;
        this.$onResult = onResult;
    }
}
