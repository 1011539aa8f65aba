/*
 * A continuation object for resuming AssessmentScreens.loadPlanAndScope: its fields hold that
 * function's saved states between suspensions, and invokeSuspend re-enters the function with only
 * this continuation supplied, passing null for every other argument.
 */
package app.plan.ui;

import app.assessment.ui.AssessmentScreens;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanLoadContinuation2 extends ContinuationImpl {
    public Object result;
    public MutableState topicsState;
    public MutableState goalsState;
    public MutableState examsState;
    public MutableState gapsState;
    public MutableState subjectsState;
    public MutableState errorState;
    public MutableState summaryState;
    public Object owner;
    public MutableState loadingState;
    public Object pending;
    public int label;

    public PlanLoadContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The resumed value is stored in pending, not in the result field.
        this.pending = result;
        // Setting the sign bit marks a resume; for example, label 1 becomes 0x80000001, which is
        // -2147483647 as an int.
        this.label = this.label | Integer.MIN_VALUE;
        return AssessmentScreens.loadPlanAndScope(
            null, null, null, null, null, null, null, null, null, null, this);
    }
}
