package app.session2;

import app.review.SessionScreens;
import androidx.compose.runtime.MutableState;

/**
 * Suspension frame for SessionScreens.loadSessionReview. The three fields hold its values across a
 * suspension.
 */
public final class LoadReplayContinuationB extends x9.c_2 {
    public MutableState second;
    public MutableState first;
    public MutableState third;
    public int state;
    public Object result;

    public LoadReplayContinuationB(v9.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming before loadSessionReview is re-entered.
        this.state |= Integer.MIN_VALUE;
        return SessionScreens.loadSessionReview(null, null, null, null, null, this);
    }
}
