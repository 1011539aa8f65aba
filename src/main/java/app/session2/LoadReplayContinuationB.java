package app.session2;

import app.review.SessionScreens;

/**
 * Suspension frame for SessionScreens.loadSessionReview. The three fields hold its values across a
 * suspension.
 */
public final class LoadReplayContinuationB extends x9.c_2 {
    public w0.x0_2 second;
    public w0.x0_2 first;
    public w0.x0_2 third;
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
