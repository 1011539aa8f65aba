/*
 * Captures every input and callback of the lesson screen at construction and forwards them
 * unchanged to SessionScreenKt.SegmentScreen when it is invoked with a Composer. Nothing is
 * computed or copied here: the same list and state instances the caller passed are what
 * SegmentScreen receives. The caller's second argument is not forwarded; a value from w0.r_2.L is
 * passed in its place. Both switch branches make the identical call, so the output is the same for
 * every kind.
 */
package app.session.ui;

import app.learn.ExamConfig;
import app.learn.LessonPhase;
import com.beltedex.shared.model.FocalArtifact;
import com.beltedex.shared.model.GradeResult;
import com.beltedex.shared.model.Segment;
import com.beltedex.shared.store.ConductorState;
import com.beltedex.shared.store.McDisplay;
import com.beltedex.shared.store.SessionStore;
import com.beltedex.shared.store.WhiteboardState;
import com.beltedex.shared.voice.Recommendation;
import com.beltedex.shared.voice.SnapshotGoal;
import java.util.List;
import scene.state.BeatTransition;
import peltetro.model.PelteTro;
import androidx.compose.runtime.Composer;

/** Renders SegmentScreen with the captured arguments. */
public final class LessonScreenContent implements ea.e_2 {
    /**
     * Used only to choose a switch branch; it is not among the arguments passed to SegmentScreen.
     */
    public final int kind;
    public final Segment segment;
    public final String title;
    public final LessonPhase lessonPhase;
    public final ExamConfig examConfig;
    public final WhiteboardState whiteboardState;
    public final ConductorState conductorState;
    public final PelteTro pelteTro;
    public final BeatTransition beatTransition;
    /**
     * A raw list with unchecked element type. It is handed on as the same instance, without
     * copying or validation.
     */
    public final List items;
    public final ea.a_2 onDismiss;
    public final SnapshotGoal snapshotGoal;
    public final String subtitle;
    public final List choices;
    public final McDisplay mcDisplay;
    public final GradeResult gradeResult;
    /**
     * onAnswer and onSelect share a type, so swapping them in the constructor or in the call below
     * still compiles.
     */
    public final ea.f_2 onAnswer;
    public final ea.f_2 onSelect;
    public final ea.a_2 onSkip;
    public final ea.a_2 onRetry;
    public final ea.a_2 onHint;
    public final Recommendation recommendation;
    public final ea.c_2 onSend;
    public final SessionStore sessionStore;
    public final FocalArtifact focalArtifact;
    /**
     * Boxed, so it may be null. It is forwarded as is and never unboxed here.
     */
    public final Long timestamp;
    public final ea.c_2 onSnapshot;
    public final boolean isFocused;
    public final ea.a_2 onClose;

    /**
     * Values are stored under the field of the same name. kind is kept only for the switch in
     * invoke.
     */
    public LessonScreenContent(Segment segment, String title, LessonPhase lessonPhase, ExamConfig examConfig,
            WhiteboardState whiteboardState, ConductorState conductorState, PelteTro pelteTro,
            BeatTransition beatTransition, List items, ea.a_2 onDismiss, SnapshotGoal snapshotGoal, String subtitle,
            List choices, McDisplay mcDisplay, GradeResult gradeResult, ea.f_2 onAnswer, ea.f_2 onSelect,
            ea.a_2 onSkip, ea.a_2 onRetry, ea.a_2 onHint, Recommendation recommendation, ea.c_2 onSend,
            SessionStore sessionStore, FocalArtifact focalArtifact, Long timestamp, ea.c_2 onSnapshot,
            boolean isFocused, ea.a_2 onClose, int flags, int kind) {
        this.kind = kind;
        this.segment = segment;
        this.title = title;
        this.lessonPhase = lessonPhase;
        this.examConfig = examConfig;
        this.whiteboardState = whiteboardState;
        this.conductorState = conductorState;
        this.pelteTro = pelteTro;
        this.beatTransition = beatTransition;
        this.items = items;
        this.onDismiss = onDismiss;
        this.snapshotGoal = snapshotGoal;
        this.subtitle = subtitle;
        this.choices = choices;
        this.mcDisplay = mcDisplay;
        this.gradeResult = gradeResult;
        this.onAnswer = onAnswer;
        this.onSelect = onSelect;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
        this.onHint = onHint;
        this.recommendation = recommendation;
        this.onSend = onSend;
        this.sessionStore = sessionStore;
        this.focalArtifact = focalArtifact;
        this.timestamp = timestamp;
        this.onSnapshot = onSnapshot;
        this.isFocused = isFocused;
        this.onClose = onClose;
    }

    /**
     * The first argument is cast to Composer. The second is never read, so the caller's change
     * flags do not reach SegmentScreen.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Computed anew on every call and passed as SegmentScreen's last argument in place
                // of the caller's flags.
                int compositeKey = w0.r_2.L(805306369);
                // The argument order must match SegmentScreen's parameter list exactly. Many
                // neighbours share a type (several ea.a_2 callbacks, two Strings, two Lists), so a
                // swap would still compile.
                SessionScreenKt.SegmentScreen(segment, title, lessonPhase, examConfig, whiteboardState, conductorState, pelteTro, beatTransition, items, onDismiss, snapshotGoal, subtitle, choices, mcDisplay, gradeResult, onAnswer, onSelect, onSkip, onRetry, onHint, recommendation, onSend, sessionStore, focalArtifact, timestamp, onSnapshot, isFocused, onClose, composer, compositeKey);
                return r9.z_2.a;
            // Any kind other than 0 lands here and makes exactly the same call as case 0.
            default:
                Composer composer2 = (Composer) obj;
                int compositeKey2 = w0.r_2.L(805306369);
                SessionScreenKt.SegmentScreen(segment, title, lessonPhase, examConfig, whiteboardState, conductorState, pelteTro, beatTransition, items, onDismiss, snapshotGoal, subtitle, choices, mcDisplay, gradeResult, onAnswer, onSelect, onSkip, onRetry, onHint, recommendation, onSend, sessionStore, focalArtifact, timestamp, onSnapshot, isFocused, onClose, composer2, compositeKey2);
                return r9.z_2.a;
        }
    }
}
