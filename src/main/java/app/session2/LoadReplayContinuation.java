package app.session2;

import app.util.ReplaySource;

/**
 * Suspension frame for PlaybackViewModel.seekTo. Its fields keep seekTo's locals across a
 * suspension.
 */
public final class LoadReplayContinuation extends x9.c_2 {
    public ReplaySource source;
    public PlaybackViewModel owner;
    public long offset;
    public int state;
    public Object result;
    public final /* synthetic */ PlaybackViewModel outer;

    public LoadReplayContinuation(PlaybackViewModel playbackviewmodel, x9.c_2 continuation) {
        super(continuation);
        this.outer = playbackviewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state so seekTo can tell this frame is resuming.
        this.state |= Integer.MIN_VALUE;
        return PlaybackViewModel.seekTo(this.outer, 0L, this);
    }
}
