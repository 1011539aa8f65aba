/*
 * Starts playback once a MediaPlayer has finished preparing, after logging the clip's duration in
 * milliseconds to the activity.
 */
package app.tts2;

import android.media.MediaPlayer;

import com.beltedex.android.ui.test.TtsTestActivity;

import util.MessageFormatter;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final TtsTestActivity activity;
    public final MediaPlayer player;

    public PreparedListener(TtsTestActivity ttsTestActivity, MediaPlayer mediaPlayer) {
        this.activity = ttsTestActivity;
        this.player = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer mediaPlayer2 = this.player;
        String format = MessageFormatter.format("  MediaPlayer prepared: dur=", mediaPlayer2.getDuration(), "ms");
        int i = TtsTestActivity.IDLE;
        this.activity.appendLog(format);
        // This runs only from the prepared callback, so start is reached once the player is in the
        // prepared state it requires.
        mediaPlayer2.start();
    }
}
