/*
 * Coroutine body that takes a Boolean and completes with its negation. invoke builds a fresh
 * instance through create, which stores the argument in enabled, then runs invokeSuspend on it,
 * which returns !enabled with no suspension point.
 */
package app.session;

import app.review.ReviewComponents;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanNegateLambda extends SuspendLambda implements ea.e_2 {
    public boolean enabled;

    /**
     * The arity passed up is 2, matching the value-plus-continuation shape of invoke.
     */
    public BooleanNegateLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Boolean) p1).booleanValue();
        return ((BooleanNegateLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each invocation's enabled separate from the receiver and
        // from other calls.
        BooleanNegateLambda booleanNegateLambda = new BooleanNegateLambda(2, continuation);
        booleanNegateLambda.enabled = ((Boolean) obj).booleanValue();
        return booleanNegateLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ReviewComponents.throwIfFailed(obj);
        // Example: invoked with true, enabled is true and the body returns false, boxed as a
        // Boolean.
        return !this.enabled;
    }
}
