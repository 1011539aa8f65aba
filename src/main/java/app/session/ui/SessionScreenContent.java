/*
 * Captures every input of one session segment so a later composition can call
 * SessionScreenKt.ShowSegment with them. invoke has no skip check and always makes that call, and
 * both classId branches are identical. The flags passed on do not come from the caller: the second
 * argument is only checked to be an Integer, and the value sent on is w0.r_2.L(1).
 */
package app.session.ui;

import app.learn.ExamConfig;
import app.learn.LessonPhase;

import scene.state.BeatTransition;

import peltetro.model.PelteTro;

import com.beltedex.shared.model.FocalArtifact;
import com.beltedex.shared.model.GradeResult;
import com.beltedex.shared.model.Segment;
import com.beltedex.shared.store.ConductorState;
import com.beltedex.shared.store.McDisplay;
import com.beltedex.shared.store.SessionStore;
import com.beltedex.shared.store.WhiteboardState;
import com.beltedex.shared.voice.Recommendation;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class SessionScreenContent implements ea.e_2 {
    /**
     * Chooses between two switch branches that make the same call, so any value gives the same
     * output.
     */
    public final int classId;
    public final Segment segment;
    public final String label;
    public final LessonPhase sessionSource;
    public final ExamConfig artifactSource;
    public final FocalArtifact focalArtifact;

    /**
     * Boxed, so it may be null; it is passed straight through to ShowSegment.
     */
    public final Long segmentId;
    public final WhiteboardState whiteboardState;

    public final ConductorState conductorState;

    public final PelteTro voiceState;

    public final BeatTransition displayState;

    /**
     * A raw List handed to ShowSegment unchanged; its element type is not checked here.
     */
    public final List items;

    public final McDisplay mcDisplay;

    public final GradeResult result;

    public final ea.f_2 onStart;

    public final ea.f_2 onStop;

    public final ea.a_2 onNext;

    public final ea.a_2 onBack;

    public final SessionStore store;

    public final Recommendation recommendation;

    public final ea.c_2 onSelect;

    public final ea.a_2 onDismiss;

    public final boolean expanded;
    public final ea.c_2 onToggle;
    public final boolean visible;
    public final ea.a_2 onRetry;

    /**
     * Arguments are stored as given, with no null checks, so a null reaches ShowSegment unchanged.
     */
    public SessionScreenContent(Segment segment, String label, LessonPhase sessionSource, ExamConfig artifactSource, FocalArtifact focalArtifact, Long segmentId, WhiteboardState whiteboardState, ConductorState conductorState, PelteTro voiceState, BeatTransition displayState, List items, McDisplay mcDisplay, GradeResult result, ea.f_2 onStart, ea.f_2 onStop, ea.a_2 onNext, ea.a_2 onBack, SessionStore store, Recommendation recommendation, ea.c_2 onSelect, ea.a_2 onDismiss, boolean expanded, ea.c_2 onToggle, boolean visible, ea.a_2 onRetry, int flags, int classId) {
        this.classId = classId;
        this.segment = segment;
        this.label = label;
        this.sessionSource = sessionSource;
        this.artifactSource = artifactSource;
        this.focalArtifact = focalArtifact;
        this.segmentId = segmentId;
        this.whiteboardState = whiteboardState;
        this.conductorState = conductorState;
        this.voiceState = voiceState;
        this.displayState = displayState;
        this.items = items;
        this.mcDisplay = mcDisplay;
        this.result = result;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onNext = onNext;
        this.onBack = onBack;
        this.store = store;
        this.recommendation = recommendation;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.visible = visible;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        Composer it = (Composer) composerArg;
        switch (this.classId) {
            case 0:
                ((Integer) obj).getClass();
                // The flags for ShowSegment come from w0.r_2.L applied to 1, not from the caller's
                // value.
                int i = w0.r_2.L(1);
                // The argument order mirrors the constructor's field order, with the composer and
                // flags appended last; a reordering on either side would silently swap same-typed
                // callbacks such as onStart and onStop, or onNext and onBack.
                SessionScreenKt.ShowSegment(this.segment, this.label, this.sessionSource, this.artifactSource, this.focalArtifact, this.segmentId, this.whiteboardState, this.conductorState, this.voiceState, this.displayState, this.items, this.mcDisplay, this.result, this.onStart, this.onStop, this.onNext, this.onBack, this.store, this.recommendation, this.onSelect, this.onDismiss, this.expanded, this.onToggle, this.visible, this.onRetry, it, i);
                break;
            // Covers classId 1 and every other non-zero value.
            default:
                ((Integer) obj).getClass();
                int i2 = w0.r_2.L(1);
                SessionScreenKt.ShowSegment(this.segment, this.label, this.sessionSource, this.artifactSource, this.focalArtifact, this.segmentId, this.whiteboardState, this.conductorState, this.voiceState, this.displayState, this.items, this.mcDisplay, this.result, this.onStart, this.onStop, this.onNext, this.onBack, this.store, this.recommendation, this.onSelect, this.onDismiss, this.expanded, this.onToggle, this.visible, this.onRetry, it, i2);
                break;
        }
        return r9.z_2.a;
    }
}
