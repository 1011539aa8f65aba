/*
 * Continuation state for a suspending call into PointerDragHandler. On resume it records the
 * result, sets the top bit of label and re-enters the handler's invoke, passing null and this
 * object.
 */
package app.chapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndicatorContinuation extends ContinuationImpl {
    public PointerDragHandler owner;
    public Object result;
    public int label;
    public final PointerDragHandler delegate;

    public IndicatorContinuation(PointerDragHandler pointerDragHandler, Continuation continuation) {
        super(continuation);
        this.delegate = pointerDragHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.delegate.invoke(null, this);
    }
}
