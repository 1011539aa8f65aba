/*
 * Handles a MediaPlayer error with the same steps as CompletionListener. It logs the what and
 * extra codes through the activity, releases the player, signals the channel with Unit, and
 * deletes the file.
 */
package app.tts2;

import android.media.MediaPlayer;

import com.beltedex.android.ui.test.TtsTestActivity;

import kotlinx.coroutines.channels.Channel;

import java.io.File;

import kotlin.Unit;

import app.audio.task.LogFormat;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final TtsTestActivity activity;
    public final Channel channel;
    public final File file;
    public final MediaPlayer player;

    public ErrorListener(TtsTestActivity ttsTestActivity, MediaPlayer mediaPlayer, Channel channel2, File file2) {
        this.activity = ttsTestActivity;
        this.player = mediaPlayer;
        this.channel = channel2;
        this.file = file2;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        String format = LogFormat.format("  MediaPlayer error: what=", " extra=", i, i2);
        int i3 = TtsTestActivity.IDLE;
        this.activity.appendLog(format);
        this.player.release();
        Unit unit = Unit.INSTANCE;
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.channel, unit);
        this.file.delete();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
