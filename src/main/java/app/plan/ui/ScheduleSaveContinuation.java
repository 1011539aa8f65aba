/*
 * Resumption frame for the suspending UiHelpers.loadScheduleDetail: it stores the resumed value,
 * sets the step counter's sign bit and re-enters that function with null arguments and itself, so
 * its saved fields, not the arguments, carry the state.
 */
package app.plan.ui;

import app.assessment.ui.UiHelpers;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

public final class ScheduleSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MutableState dayState;
    public Object result;
    public MutableState schedule;
    public MutableState otherState;
    public int caseItem;
    
    public ScheduleSaveContinuation(Continuation completion) {
        super(completion);
    }
    
    public final Object invokeSuspend(Object dataInput) {
        this.result = dataInput;
        this.caseItem |= Integer.MIN_VALUE;
        
        return UiHelpers.loadScheduleDetail(null, null, null, null, null, this);
    }
}
