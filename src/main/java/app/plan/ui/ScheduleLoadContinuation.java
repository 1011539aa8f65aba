/*
 * Resumption frame for the suspending UiHelpers.loadActivePlan: it keeps the resumed result, a
 * step label and four MutableState fields across suspension, and on resume calls that function
 * again with itself.
 */
package app.plan.ui;

import app.assessment.ui.UiHelpers;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

public final class ScheduleLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public MutableState dayState;
    public MutableState itemState;
    public MutableState scope;
    public MutableState state;
    
    public ScheduleLoadContinuation(Continuation completion) {
        super(completion);
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UiHelpers.loadActivePlan(null, null, null, null, null, this);
    }
}
