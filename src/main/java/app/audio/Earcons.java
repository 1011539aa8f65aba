/*
 * Turns lists of tones into short sound clips and plays them. synthesize mixes Note values into a
 * 16-bit mono 24 kHz PCM buffer. play writes that buffer to a static AudioTrack and blocks the
 * calling thread for the clip's length. enqueue hands text and a completion callback to an
 * EarconTask on one shared background thread, so queued earcons run one at a time in the order
 * they were submitted, and it adds nothing while enabled is false.
 */
package app.audio;

import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import app.audio.task.EarconTask;

import app.tutor.ui2.NamedThreadFactory;

import com.beltedex.shared.util.VoiceCallAudioMode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class Earcons {

    /**
     * Volatile so a change made on any thread is seen by the next enqueue; tasks already queued
     * still run.
     */
    public static volatile boolean enabled = true;

    public static final HashMap cache = new HashMap();

    /**
     * A single thread means each task finishes, including play's sleep, before the next one
     * starts.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(
            new NamedThreadFactory(2));
    public static SharedPreferences prefs;

    public static void enqueue(String text, kotlin.jvm.functions.Function0 complete) {
        if (!Earcons.enabled) return;
        executor.execute(new EarconTask(6, text, complete));
    }

    public static void play(short[] pcm) {
        // While call mode is engaged the clip uses the voice-communication usage and follows the
        // call's audio path; otherwise it plays as assistance sonification.
        int usage = VoiceCallAudioMode.INSTANCE.getCommModeEngaged()
                ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_ASSISTANCE_SONIFICATION;
        // The buffer size is pcm.length * 2 bytes because each 16-bit sample takes two bytes, and
        // MODE_STATIC needs the whole clip written before play. The constructor sits outside the
        // try, so an exception from it reaches the caller.
        AudioTrack track = new AudioTrack(
                new AudioAttributes.Builder().setUsage(usage)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build(),
                new AudioFormat.Builder().setSampleRate(24000)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build(),
                pcm.length * 2, AudioTrack.MODE_STATIC, AudioManager.AUDIO_SESSION_ID_GENERATE);
        try {
            if (track.getState() == AudioTrack.STATE_UNINITIALIZED) {
                Log.w("Earcons", "AudioTrack init failed — skipping earcon");
                try { track.release(); } catch (Throwable ignore) {}
                return;
            }
            track.write(pcm, 0, pcm.length);
            track.play();
            // Sleeps for the clip length plus 80 ms so the track is not released mid-sound; 24000
            // samples give 1000 + 80 = 1080 ms. The long cast keeps the product from overflowing
            // int on long clips.
            Thread.sleep((long) pcm.length * 1000L / 24000L + 80L);
        } catch (Throwable t) {
            try {
                Log.w("Earcons", "earcon playback failed: " + t.getMessage());
            } finally {
                try { track.release(); } catch (Throwable ignore) {}
            }
            return;
        }
        try { track.release(); } catch (Throwable ignore) {}
    }

    /**
     * Mixes the notes into a 16-bit 24 kHz mono PCM buffer, each note with a linear attack and an exponential decay.
     */
    public static short[] synthesize(List<Note> notes) {
        // An empty list throws NoSuchElementException, because there is no end time to size the
        // buffer from.
        Iterator<Note> iterator = notes.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        Note first = iterator.next();
        // totalMs ends up as the latest end time over all notes, whatever order they come in.
        int totalMs = first.startMs + first.durMs;
        while (iterator.hasNext()) {
            Note next = iterator.next();
            int endMs = next.startMs + next.durMs;
            if (totalMs < endMs) {
                totalMs = endMs;
            }
        }
        // Adds a 60 ms tail after the last note; notes ending at 200 ms give 260 ms, which is 6240
        // samples.
        int totalMs2 = totalMs + 60;
        int totalSamples = (totalMs2 * 24000) / 1000;
        float[] mix = new float[totalSamples];
        // ln(0.001) is about -6.9, so the decay reaches 0.1% of the note's volume at its last
        // sample.
        float decayK = (float) Math.log(0.001f);
        for (Note note : notes) {
            int startIdx = (note.startMs * 24000) / 1000;
            int nS = (note.durMs * 24000) / 1000;
            // At least 289 samples (about 12 ms) so the 288-sample attack always fits and the
            // decay divisor nS - 288 is never zero.
            if (nS < 289) {
                nS = 289;
            }
            // Phase step in radians per sample; for 440 Hz it is 2π·440/24000 ≈ 0.115.
            double w = (6.283185307179586d * note.freqHz) / 24000;
            for (int i = 0; i < nS; i++) {
                int iIdx = startIdx + i;
                // Samples that would land past the end of the buffer are dropped.
                if (iIdx >= totalSamples) {
                    break;
                }
                // Linear ramp from 0 to vol over the first 288 samples, then exponential fall; at
                // i = nS the factor would be exp(decayK) = 0.001.
                float env = i < 288 ? (note.vol * i) / 288 : note.vol * (float) Math.exp(((i - 288) * decayK) / (nS - 288));
                // The sine phase counts from each note's own first sample, and overlapping notes
                // are added together.
                mix[iIdx] = mix[iIdx] + ((float) (Math.sin(i * w) * env));
            }
        }
        short[] pcm = new short[totalSamples];
        for (int k = 0; k < totalSamples; k++) {
            // Each mixed value goes through f.a_2.J with bounds -1 and 1 and is then scaled by
            // 32767 to a 16-bit sample.
            pcm[k] = (short) (f.a_2.J(mix[k], -1.0f, 1.0f) * 32767.0f);
        }
        return pcm;
    }
}
