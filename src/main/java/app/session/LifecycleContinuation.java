/*
 * Continuation frame for CrashReporter.uploadCrashReport that holds the call's label, its last
 * result and a saved Context. On resume it stores the result and re-enters that method with this
 * frame.
 */
package app.session;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LifecycleContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final CrashReporter owner;

    public LifecycleContinuation(CrashReporter crashReporter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = crashReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before re-entry, leaving the low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadCrashReport(null, null, this);
    }
}
