/*
 * Saved frame for the suspending PlaybackViewModel.seekTo. The public fields hold seekTo's locals
 * while it is suspended. On resume, invokeSuspend stores the incoming result, marks state, and
 * calls seekTo again with this object so it can continue from the saved step.
 */
package app.session2;

import app.util.ReplaySource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadReplayContinuation extends ContinuationImpl {
    public ReplaySource source;
    public PlaybackViewModel owner;
    public long offset;
    public int state;
    public Object result;
    public final /* synthetic */ PlaybackViewModel outer;

    public LoadReplayContinuation(PlaybackViewModel playbackviewmodel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = playbackviewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells seekTo that this object is being resumed and is not a new
        // call.
        this.state |= Integer.MIN_VALUE;
        return PlaybackViewModel.seekTo(this.outer, 0L, this);
    }
}
