/*
 * Continuation for a suspended call to a FlowCollector's emit: on resumption it records the
 * result, marks the label and calls emit again with a null value and itself.
 */
package app.session.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollector collector;
    public int labelState;
    public Object result;

    public EmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        int label = this.labelState;
        // Setting the sign bit follows the Kotlin coroutine convention that tells the called
        // function it is resuming rather than starting anew.
        this.labelState = Integer.MIN_VALUE | label;
        return this.collector.emit(null, this);
    }
}
