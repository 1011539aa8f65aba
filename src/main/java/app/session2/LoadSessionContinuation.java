/*
 * Holds the suspended state of SessionReviewPdfExporter.renderBlocks: an exporter, a Context, a
 * PdfPageCursor, a Map and an Iterator in L$0 to L$4, plus label and the resumed result.
 */
package app.session2;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

public final class LoadSessionContinuation extends ContinuationImpl {
    public SessionReviewPdfExporter L$0;
    public Context L$1;
    public PdfPageCursor L$2;
    public Map L$3;
    public Iterator L$4;
    public Object result;
    public int label;

    public LoadSessionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets the sign bit of label before renderBlocks is re-entered
        // with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return SessionReviewPdfExporter.renderBlocks(null, null, null, this);
    }
}
