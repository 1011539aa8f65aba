/*
 * Holds the suspended state of SessionReviewPdfExporter.loadFigure for one exporter. invokeSuspend
 * stores the resumed result, sets the sign bit of label and re-enters loadFigure with null
 * arguments and itself.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionReviewPdfExporter this$0;

    public SessionContinuation(SessionReviewPdfExporter sessionReviewPdfExporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sessionReviewPdfExporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadFigure(null, null, this);
    }
}
