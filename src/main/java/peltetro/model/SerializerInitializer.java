/*
 * A Function0 whose invoke result depends only on the index fixed at construction, so each
 * instance is a reusable factory for one kind of value. Cases 0 to 3 build serialization data:
 * enum class names paired with their constants and lowercase wire names, and an ObjectSerializer
 * for EmphClearAll. Cases 14 to 17 react to audio focus and headset route changes. They read
 * SessionScreens.sessionStore and update the shared SessionLifecycle fields graceActive,
 * stopRequested and graceJob, so the outcome of one case depends on what earlier cases left there.
 * The remaining cases return fixed values, including tones made from Note literals.
 */
package peltetro.model;

import android.util.Log;

import app.audio.Note;
import callbacks.IndexedCallback;
import com.beltedex.shared.store.SessionStore;
import com.beltedex.shared.util.VoiceCallAudioMode;
import grace.GraceTimerContinuation;
import java.lang.annotation.Annotation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;
import lifecycle.HeadsetRouteLossTask;
import app.session.SessionLifecycle;
import app.review.SessionScreens;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

/**
 * Initializers selected by {@code index}: enum and object serializers, default values,
 * audio-focus and headset-route callbacks, and tone sequences.
 * The otherwise unused local reads make sure the owning class is initialized first.
 */
public final class SerializerInitializer implements Function0 {
    /**
     * Chosen once in the constructor and never changed, so repeated invoke calls on one instance
     * always take the same branch.
     */
    public final int index;

    public SerializerInitializer(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices outside 0 to 28, negatives included, fall through to the default branch rather
        // than failing.
        switch (index) {
            // The three names pair with CueType.values() by position, alongside three null
            // annotation rows. Reordering either the enum or this array would pair the names with
            // different constants.
            case 0:
                return cb.o0_2.d("com.beltedex.shared.peltetro.model.CueType", CueType.values(),
                        new String[]{"cue_key", "speech_offset", "segment_exit"}, new Annotation[][]{null, null, null});
            case 1:
                return new ObjectSerializer("emph.clear_all", EmphClearAll.INSTANCE, new Annotation[0]);
            case 2:
                // Thirteen names, one per position in HighlightStyle.values(), are listed under
                // the EmphStyle class name, with thirteen matching null annotation rows.
                return cb.o0_2.d("com.beltedex.shared.peltetro.model.EmphStyle", HighlightStyle.values(),
                        new String[]{"glow", "outline", "pulse", "halo", "circle", "marker_circle", "underline",
                        "color_wash", "circle_fill", "glow_backdrop", "tap_pulse", "hatch_fill", "highlighter_pen"},
                        new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null});
            case 3:
                // Four names for TargetKind, matched to its constants by position in the same way.
                return cb.o0_2.d("com.beltedex.shared.peltetro.model.TargetKind", TargetKind.values(),
                        new String[]{"anchor", "layer", "region", "bbox"}, new Annotation[][]{null, null, null, null});
            case 4:
                {
                    // The observer is started before it is returned, so callers receive one that
                    // is already watching snapshot state writes.
                    SnapshotStateObserver observer = new SnapshotStateObserver(new IndexedCallback(27));
                    observer.start();
                    return observer;
                }
            case 5:
                {
                    CoroutineDispatcher scheduler = pa.j0_2.a;
                    return wa.d_2.j;
                }
            case 6:
                {
                    ProvidableCompositionLocal local = o0.i0_2.a;
                    // After the read, index 6 yields null, so its callers get no value.
                    return null;
                }
            case 7:
                return o0.d1_2.b;
            case 8:
                {
                    ProvidableCompositionLocal local = p.z0_2.a;
                    return p.i0_2.a;
                }
            case 9:
                return new p.l1_2();
            case 10:
                // Creates a fresh ScrollState on each call, starting at scroll position 0.
                return new androidx.compose.foundation.ScrollState(0);
            case 11:
                {
                    return w0.r_2.B(0);
                }
            case 12:
                return w0.r_2.B(Boolean.FALSE);
            case 13:
                {
                    float value = r.c1_2.a;
                    return Boolean.TRUE;
                }
            case 14:
                {
                    CoroutineScope scope = SessionLifecycle.scope;
                    SessionStore store = SessionScreens.sessionStore;
                    // Transient focus loss acts only on an active session. A session that is
                    // already paused, for example by the user, is left as is and graceActive is
                    // not set, so a later focus gain (case 16) will not resume it.
                    if (store != null && store.isSessionActive()) {
                        if ((Boolean) store.isPaused().getValue()) {
                            Log.d("SessionLifecycle", "audioFocusTransientLoss: already paused");
                        } else {
                            Log.d("SessionLifecycle", "audioFocusTransientLoss: pausing session (mic kept warm)");
                            // Pausing through pauseForTransientFocusLoss and then raising
                            // graceActive marks this pause as one that focus gain may undo;
                            // stopRequested is set true as well.
                            store.pauseForTransientFocusLoss();
                            SessionLifecycle.graceActive = true;
                            SessionLifecycle.stopRequested = true;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    CoroutineScope scope = SessionLifecycle.scope;
                    SessionStore store = SessionScreens.sessionStore;
                    if (store != null && store.isSessionActive()) {
                        Log.d("SessionLifecycle", "audioFocusLoss (permanent): pausing + arming 75s grace");
                        // Permanent loss pauses only a running session, and only then raises
                        // graceActive, so a session that was already paused keeps whatever
                        // graceActive value it had.
                        if (!(Boolean) store.isPaused().getValue()) {
                            store.pauseForTransientFocusLoss();
                            SessionLifecycle.graceActive = true;
                        }
                        // stopRequested is cleared whenever the session is active, whereas the
                        // transient branch sets it.
                        SessionLifecycle.stopRequested = false;
                        // Any earlier grace job is cancelled before a new one replaces it in
                        // SessionLifecycle.graceJob, so repeated permanent losses leave at most
                        // one job referenced there.
                        Job graceJob = SessionLifecycle.graceJob;
                        if (graceJob != null) {
                            graceJob.cancel(null);
                        }
                        SessionLifecycle.graceJob = pa.a0_2.s(SessionLifecycle.scope, null, new GraceTimerContinuation(2, null, 1), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    CoroutineScope scope = SessionLifecycle.scope;
                    // Focus gain does nothing unless an earlier focus loss raised graceActive.
                    if (SessionLifecycle.graceActive) {
                        SessionStore store = SessionScreens.sessionStore;
                        if (store != null && store.isSessionActive()) {
                            // While the app is backgrounded, graceActive stays true, so a later
                            // check can still find the pending resume.
                            if (SessionLifecycle.backgrounded) {
                                Log.d("SessionLifecycle",
                                        "audioFocusGain after transient (backgrounded): resume deferred to foreground");
                            } else {
                                Log.d("SessionLifecycle", "audioFocusGain after transient: resuming session");
                                SessionLifecycle.graceActive = false;
                                // graceActive is cleared and the voice-call audio mode is entered
                                // before the store resumes.
                                VoiceCallAudioMode.INSTANCE.enter();
                                store.resumeFromBackground();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    CoroutineScope scope = SessionLifecycle.scope;
                    SessionStore store = SessionScreens.sessionStore;
                    if (store != null && store.isSessionActive()) {
                        Log.d("SessionLifecycle", "headset route lost: pausing (manual resume engages speaker)");
                        if (!(Boolean) store.isPaused().getValue()) {
                            // This uses plain pause rather than pauseForTransientFocusLoss and
                            // leaves graceActive untouched, so a later focus gain does not resume
                            // this pause.
                            store.pause();
                        }
                        // A HeadsetRouteLossTask holding the store is launched on
                        // SessionLifecycle.scope, whether or not the session was already paused.
                        pa.a0_2.s(SessionLifecycle.scope, null, new HeadsetRouteLossTask(store, null, 0), 3);
                    } else {
                        // With no store or no active session, only
                        // VoiceCallAudioMode.confirmResumeAfterUnplug runs.
                        VoiceCallAudioMode.INSTANCE.confirmResumeAfterUnplug();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                // Cases 18 to 26 return fixed tones. A single Note goes through r0.a_2.y, and two
                // or three Notes go through s9.n_2.K, with the literal values used exactly as
                // written.
                return r0.a_2.y(new Note(523.25F, 0, 80, 0.08F));
            case 19:
                return r0.a_2.y(new Note(196.0F, 0, 170, 0.144F));
            case 20:
                return s9.n_2.K(new Note[]{new Note(659.25F, 0, 150, 0.128F), new Note(880.0F, 130, 220, 0.16F)});
            case 21:
                return r0.a_2.y(new Note(698.46F, 0, 60, 0.064F));
            case 22:
                return r0.a_2.y(new Note(1174.66F, 0, 90, 0.072F));
            case 23:
                return s9.n_2.K(new Note[]{new Note(523.25F, 0, 1100, 0.128F),
                        new Note(659.25F, 120, 1000, 0.111999996F), new Note(783.99F, 240, 1200, 0.136F)});
            case 24:
                return r0.a_2.y(new Note(493.88F, 0, 70, 0.055999998F));
            case 25:
                return s9.n_2.K(new Note[]{new Note(440.0F, 0, 60, 0.055999998F),
                        new Note(329.63F, 50, 70, 0.055999998F)});
            case 26:
                return s9.n_2.K(new Note[]{new Note(783.99F, 0, 120, 0.111999996F),
                        new Note(987.77F, 90, 120, 0.136F), new Note(1318.51F, 180, 200, 0.16F)});
            case 27:
                {
                    float value = t0.j_2.a;
                    return t0.h3_2.a;
                }
            case 28:
                {
                    ProvidableCompositionLocal local = t0.q_2.a;
                    return t0.m3_2.a;
                }
            // Shares the t0.q_2.a read with case 28 but returns t0.n3_2.a; every index above 28 or
            // below 0 lands here.
            default:
                {
                    ProvidableCompositionLocal local = t0.q_2.a;
                    return t0.n3_2.a;
                }
        }
    }
}
