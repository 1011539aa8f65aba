/*
 * Saved frame for the suspending PlaybackViewModel.openSession. Its fields keep text, the lock
 * handle, the manifest and the owner while the call is suspended. Resuming stores the result, sets
 * the sign bit of state, and re-enters openSession with this object.
 */
package app.session2;

import app.learn.ReplayManifest;

import app.util.LockHandle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplayContinuationD extends ContinuationImpl {
    public String text;
    public LockHandle sink;
    public int state;
    public ReplayManifest source;
    public PlaybackViewModel owner;
    public Object result;
    public final /* synthetic */ PlaybackViewModel outer;

    public ReplayContinuationD(PlaybackViewModel playbackviewmodel, ContinuationImpl continuation) {
        super(continuation);
        this.outer = playbackviewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The null arguments are passed because openSession continues from this object's saved
        // fields.
        return PlaybackViewModel.openSession(this.outer, null, null, this);
    }
}
