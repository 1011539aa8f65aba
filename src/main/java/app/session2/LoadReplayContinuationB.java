/*
 * Saved frame for the suspending SessionScreens.loadSessionReview. It keeps three MutableState
 * references across suspension. Resuming stores the result, sets the sign bit of state, and
 * re-enters loadSessionReview with this object.
 */
package app.session2;

import app.review.SessionScreens;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadReplayContinuationB extends ContinuationImpl {
    public MutableState second;
    public MutableState first;
    public MutableState third;
    public int state;
    public Object result;

    public LoadReplayContinuationB(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The null arguments are passed because the call resumes from this object's saved fields.
        return SessionScreens.loadSessionReview(null, null, null, null, null, this);
    }
}
