/*
 * Holds the resume state of a suspended AppScreens.createSession call: on resumption it stores the
 * result, flags labelBits, and re-enters createSession with itself as the continuation.
 */
package app.navigation.routes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.labelBits |= Integer.MIN_VALUE;
        return AppScreens.createSession(0, null, this, false);
    }
}
