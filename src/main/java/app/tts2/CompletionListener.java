/*
 * Handles the end of MediaPlayer playback. It logs completion to the activity, releases the
 * player, signals the channel with Unit, then deletes the played file. All four references come in
 * through the constructor and never change.
 */
package app.tts2;

import android.media.MediaPlayer;

import com.beltedex.android.ui.test.TtsTestActivity;

import kotlinx.coroutines.channels.Channel;

import java.io.File;

import kotlin.Unit;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final TtsTestActivity activity;
    public final Channel channel;
    public final File file;
    public final MediaPlayer player;

    public CompletionListener(TtsTestActivity ttsTestActivity, MediaPlayer mediaPlayer, Channel channel2, File file2) {
        this.activity = ttsTestActivity;
        this.player = mediaPlayer;
        this.channel = channel2;
        this.file = file2;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = TtsTestActivity.IDLE;
        this.activity.appendLog("  MediaPlayer completed");
        this.player.release();
        Unit unit = Unit.INSTANCE;
        // trySendBlocking blocks this callback's thread until the channel takes the Unit or is
        // closed.
        kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.channel, unit);
        this.file.delete();
    }
}
