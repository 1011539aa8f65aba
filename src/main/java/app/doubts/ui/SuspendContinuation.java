/*
 * Carries the locals of loadLibraryDocuments across suspension: five states, a saved value and the
 * resume label. invokeSuspend records the result and re-enters that function with this
 * continuation.
 */
package app.doubts.ui;

import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import app.ui.compose2.ScreenComposables;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public Object savedValue;
    public MutableState valueA;
    public MutableState valueB;
    public MutableState valueC;
    public MutableState valueD;
    public MutableState valueE;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // app.coroutines.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its low bits as they were.
        this.label |= Integer.MIN_VALUE;
        return VoiceListLoadKt.loadLibraryDocuments(null, null, null, null, null, null, this);
    }
}
