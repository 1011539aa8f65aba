/*
 * Holds the suspended state of TtsStreamPlayer.runJob. Its fields keep the player, response,
 * channel, state and flags across suspensions, and invokeSuspend stores the resumed value, sets
 * the sign bit of flags and calls runJob again with this object as the continuation.
 */
package app.tutor.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.Channel;

import okhttp3.Response;

public final class ResponseContinuation extends ContinuationImpl {
    public TtsStreamPlayer host;
    public Response response;
    public Channel requestSource;
    public int state;
    public Object result;
    public int flags;
    public final TtsStreamPlayer outer;

    public ResponseContinuation(TtsStreamPlayer ttsStreamPlayer, Continuation continuation) {
        super(continuation);
        this.outer = ttsStreamPlayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return TtsStreamPlayer.runJob(this.outer, null, 0, this);
    }
}
