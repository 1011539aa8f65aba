/*
 * Continuation for a suspending emit on sa.u_2. On resume it stores the result, sets the top bit
 * of label and calls emit again with itself, so the call resumes from its saved point instead of
 * starting fresh.
 */
package app.session.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public final sa.u_2 collector;

    public int label;

    public Object result;

    public FlowCollectContinuation(sa.u_2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
