/*
 * Continuation state for ViewportAnimator.animateZoom. The F$, J$ and L$0 fields keep values
 * across a suspension, and label records which step was reached. When resumed, invokeSuspend
 * stores the incoming result and calls animateZoom again with this object, so the call can pick up
 * from the saved state.
 */
package app.ui.whiteboard;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingStep extends ContinuationImpl {
    public float F$0;
    public float F$1;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public ViewportAnimator L$0;
    public int label;
    public Object result;
    public final ViewportAnimator this$0;

    public SuspendingStep(ViewportAnimator viewportAnimator, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = viewportAnimator;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        Object res;
        this.result = p0;
        // Integer.MIN_VALUE sets only the sign bit of label, leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        res = this.this$0.animateZoom(0.0F, 0L, 0L, this);
        return res;
    }
}
