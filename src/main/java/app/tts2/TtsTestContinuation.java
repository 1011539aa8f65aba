/*
 * Holds the suspended state of TtsTestActivity.streamToFile so the coroutine machinery can resume
 * it. On resumption it stores the result and calls streamToFile again, passing itself.
 */
package app.tts2;

import com.beltedex.android.ui.test.TtsTestActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.Channel;

public final class TtsTestContinuation extends ContinuationImpl {
    /**
     * The channel is kept across a suspension point, while label records which point streamToFile
     * reached.
     */
    public Channel channel;
    public Object result;
    public int label;
    public final TtsTestActivity activity;

    public TtsTestContinuation(TtsTestActivity ttsTestActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = ttsTestActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return TtsTestActivity.streamToFile(this.activity, null, this);
    }
}
