/*
 * Saved frame for the suspending PlaybackViewModel.tickPlayback. It holds the index, source, owner
 * and flag across suspension. Resuming stores the result, sets the sign bit of state so the call
 * counts as a resume, and calls tickPlayback again with this object.
 */
package app.session2;

import app.util.ReplaySource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplayContinuationE extends ContinuationImpl {
    public int index;
    public ReplaySource source;
    public PlaybackViewModel owner;
    public boolean flag;
    public int state;
    public Object result;
    public final /* synthetic */ PlaybackViewModel outer;

    public ReplayContinuationE(PlaybackViewModel playbackviewmodel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = playbackviewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return PlaybackViewModel.tickPlayback(this.outer, this);
    }
}
