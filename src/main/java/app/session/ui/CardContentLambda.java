/*
 * Holds a snapshot of session-screen inputs: 75 stored values plus a branch selector. Each time
 * invoke runs, it replays them into SessionScreenKt.SessionScreen. The constructor only stores its
 * arguments. invoke then casts its first argument to Composer, copies the callback fields into
 * typed locals, sets the lowest bit of the stored changed mask and makes a single SessionScreen
 * call. That call's argument order mirrors the constructor's. The Integer given to invoke is
 * type-checked but never used, so the flags SessionScreen sees always come from the mask stored at
 * construction.
 */
package app.session.ui;

import com.beltedex.shared.model.FocalArtifact;
import com.beltedex.shared.model.GradeResult;
import com.beltedex.shared.model.MCQQuestion;
import com.beltedex.shared.model.RemediationContent;
import com.beltedex.shared.model.Segment;
import com.beltedex.shared.store.CardCompleteData;
import com.beltedex.shared.store.ConductorState;
import com.beltedex.shared.store.McDisplay;
import com.beltedex.shared.store.SessionStore;
import com.beltedex.shared.store.TeachingPlanStore;
import com.beltedex.shared.store.WhiteboardState;
import com.beltedex.shared.voice.ExamReadiness;
import com.beltedex.shared.voice.LiveState;
import com.beltedex.shared.voice.Recommendation;
import com.beltedex.shared.voice.SessionView;
import com.beltedex.shared.voice.SnapshotMicroCheck;
import app.learn.ExamConfig;
import app.learn.LessonPhase;
import app.learn.MasteryProgress;
import scene.state.BeatTransition;
import kotlinx.coroutines.flow.StateFlow;
import peltetro.model.PelteTro;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class CardContentLambda implements ea.e_2 {
    // Selects the call site; every branch renders the same screen.
    public final int branch;
    /**
     * Every field from here down to changed is final and written only by the constructor, so an
     * instance always renders the same inputs; showing new state takes a new instance.
     */
    public final String sessionId;
    public final String title;
    public final Segment segment;
    public final int segmentIndex;
    public final LessonPhase lessonPhase;
    public final String phaseLabel;
    public final ExamConfig examConfig;
    /**
     * Both colors stay StateFlow objects and go to SessionScreen as they are; nothing in this
     * class collects them, so a newly emitted color does not require a new instance.
     */
    public final StateFlow primaryColor;
    public final StateFlow secondaryColor;
    /**
     * Forwarded with no clamping or range check; any float, NaN included, reaches SessionScreen
     * unchanged.
     */
    public final float progress;
    public final boolean showProgress;
    public final MasteryProgress masteryProgress;
    /**
     * question, gradeResult, isGrading and remediationContent are independent fields; nothing here
     * checks that they agree, for example that gradeResult belongs to question.
     */
    public final MCQQuestion question;
    public final GradeResult gradeResult;
    public final boolean isGrading;
    public final RemediationContent remediationContent;
    public final WhiteboardState whiteboardState;
    public final ConductorState conductorState;
    public final PelteTro pelteTro;
    public final BeatTransition beatTransition;
    /**
     * Raw List, stored by reference with no copy and no element check; if its owner changes the
     * list after construction, SessionScreen sees the changed contents on the next invoke.
     */
    public final List items;
    public final FocalArtifact focalArtifact;
    /**
     * Boxed Long, so it can be null; it is passed on without unboxing, so a null never throws in
     * this class.
     */
    public final Long timestamp;
    public final boolean isPaused;
    public final boolean isMuted;
    public final CardCompleteData cardCompleteData;
    /**
     * Kept apart from cardCompleteData; nothing here requires cardCompleteData to be non-null when
     * this flag is true.
     */
    public final boolean isCardComplete;
    /**
     * No bound is checked: zero or negative counts pass straight through.
     */
    public final int stepCount;
    public final TeachingPlanStore.State teachingPlanState;
    /**
     * Fields typed ea.a_2 are read as Function0 in invoke and those typed ea.c_2 as Function1, so
     * each must be a Kotlin function of that arity for those assignments to type-check.
     */
    public final ea.a_2 onBack;
    public final ea.a_2 onNext;
    public final ea.a_2 onSkip;
    public final ea.a_2 onRetry;
    public final ea.a_2 onContinue;
    public final ea.c_2 onAnswerSelected;
    public final ea.c_2 onTextChanged;
    public final ea.a_2 onShowHint;
    public final ea.a_2 onDismissHint;
    public final ea.a_2 onOpenWhiteboard;
    public final ea.c_2 onSegmentSelected;
    public final ea.a_2 onPause;
    public final ea.a_2 onResume;
    /**
     * sessionStore and viewModel go to SessionScreen next to the snapshot values; this class calls
     * nothing on either.
     */
    public final SessionStore sessionStore;
    public final SessionViewModel viewModel;
    public final String statusText;
    public final boolean isListening;
    public final boolean isSpeaking;
    public final StateFlow userColor;
    public final StateFlow tutorColor;
    public final String transcript;
    public final String partialTranscript;
    public final String errorMessage;
    public final ea.a_2 onStartListening;
    public final ea.a_2 onStopListening;
    public final boolean isConnected;
    public final ea.a_2 onReconnect;
    public final String hintText;
    public final String feedbackText;
    public final ea.c_2 onSubmitText;
    public final ea.a_2 onFinish;
    public final ExamReadiness examReadiness;
    public final LiveState liveState;
    public final Recommendation recommendation;
    public final ea.c_2 onRecommendationSelected;
    public final SnapshotMicroCheck microCheck;
    public final McDisplay mcDisplay;
    /**
     * Read as Function3 in invoke, as is whiteboardContent.
     */
    public final ea.f_2 artifactContent;
    public final ea.f_2 whiteboardContent;
    public final ea.a_2 onCloseArtifact;
    public final SessionView sessionView;
    /**
     * A second raw List, handled like items: kept by reference, not copied or checked.
     */
    public final List recentItems;
    public final ea.a_2 onExit;
    public final ea.c_2 onModeChanged;
    public final ea.c_2 onExperimentEvent;
    /**
     * Mask captured when the instance is built; invoke uses it in place of the Integer it receives
     * and sets its lowest bit before passing it on.
     */
    public final int changed;

    /**
     * Parameter order is the argument order of the SessionScreen call in invoke, with branch
     * appended. A new value must go in at the same position in both lists, or arguments of the
     * same type will silently shift.
     */
    public CardContentLambda(String sessionId, String title, Segment segment, int segmentIndex,
            LessonPhase lessonPhase, String phaseLabel, ExamConfig examConfig, StateFlow primaryColor,
            StateFlow secondaryColor, float progress, boolean showProgress, MasteryProgress masteryProgress,
            MCQQuestion question, GradeResult gradeResult, boolean isGrading, RemediationContent remediationContent,
            WhiteboardState whiteboardState, ConductorState conductorState, PelteTro pelteTro,
            BeatTransition beatTransition, List items, FocalArtifact focalArtifact, Long timestamp, boolean isPaused,
            boolean isMuted, CardCompleteData cardCompleteData, boolean isCardComplete, int stepCount,
            TeachingPlanStore.State teachingPlanState, ea.a_2 onBack, ea.a_2 onNext, ea.a_2 onSkip, ea.a_2 onRetry,
            ea.a_2 onContinue, ea.c_2 onAnswerSelected, ea.c_2 onTextChanged, ea.a_2 onShowHint,
            ea.a_2 onDismissHint, ea.a_2 onOpenWhiteboard, ea.c_2 onSegmentSelected, ea.a_2 onPause,
            ea.a_2 onResume, SessionStore sessionStore, SessionViewModel viewModel, String statusText,
            boolean isListening, boolean isSpeaking, StateFlow userColor, StateFlow tutorColor, String transcript,
            String partialTranscript, String errorMessage, ea.a_2 onStartListening, ea.a_2 onStopListening,
            boolean isConnected, ea.a_2 onReconnect, String hintText, String feedbackText, ea.c_2 onSubmitText,
            ea.a_2 onFinish, ExamReadiness examReadiness, LiveState liveState, Recommendation recommendation,
            ea.c_2 onRecommendationSelected, SnapshotMicroCheck microCheck, McDisplay mcDisplay,
            ea.f_2 artifactContent, ea.f_2 whiteboardContent, ea.a_2 onCloseArtifact, SessionView sessionView,
            List recentItems, ea.a_2 onExit, ea.c_2 onModeChanged, ea.c_2 onExperimentEvent, int changed,
            int branch) {
        // branch is the last parameter but is stored first; every field is final and set only
        // here, so the order of these assignments changes nothing.
        this.branch = branch;
        this.sessionId = sessionId;
        this.title = title;
        this.segment = segment;
        this.segmentIndex = segmentIndex;
        this.lessonPhase = lessonPhase;
        this.phaseLabel = phaseLabel;
        this.examConfig = examConfig;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.progress = progress;
        this.showProgress = showProgress;
        this.masteryProgress = masteryProgress;
        this.question = question;
        this.gradeResult = gradeResult;
        this.isGrading = isGrading;
        this.remediationContent = remediationContent;
        this.whiteboardState = whiteboardState;
        this.conductorState = conductorState;
        this.pelteTro = pelteTro;
        this.beatTransition = beatTransition;
        this.items = items;
        this.focalArtifact = focalArtifact;
        this.timestamp = timestamp;
        this.isPaused = isPaused;
        this.isMuted = isMuted;
        this.cardCompleteData = cardCompleteData;
        this.isCardComplete = isCardComplete;
        this.stepCount = stepCount;
        this.teachingPlanState = teachingPlanState;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
        this.onContinue = onContinue;
        this.onAnswerSelected = onAnswerSelected;
        this.onTextChanged = onTextChanged;
        this.onShowHint = onShowHint;
        this.onDismissHint = onDismissHint;
        this.onOpenWhiteboard = onOpenWhiteboard;
        this.onSegmentSelected = onSegmentSelected;
        this.onPause = onPause;
        this.onResume = onResume;
        this.sessionStore = sessionStore;
        this.viewModel = viewModel;
        this.statusText = statusText;
        this.isListening = isListening;
        this.isSpeaking = isSpeaking;
        this.userColor = userColor;
        this.tutorColor = tutorColor;
        this.transcript = transcript;
        this.partialTranscript = partialTranscript;
        this.errorMessage = errorMessage;
        this.onStartListening = onStartListening;
        this.onStopListening = onStopListening;
        this.isConnected = isConnected;
        this.onReconnect = onReconnect;
        this.hintText = hintText;
        this.feedbackText = feedbackText;
        this.onSubmitText = onSubmitText;
        this.onFinish = onFinish;
        this.examReadiness = examReadiness;
        this.liveState = liveState;
        this.recommendation = recommendation;
        this.onRecommendationSelected = onRecommendationSelected;
        this.microCheck = microCheck;
        this.mcDisplay = mcDisplay;
        this.artifactContent = artifactContent;
        this.whiteboardContent = whiteboardContent;
        this.onCloseArtifact = onCloseArtifact;
        this.sessionView = sessionView;
        this.recentItems = recentItems;
        this.onExit = onExit;
        this.onModeChanged = onModeChanged;
        this.onExperimentEvent = onExperimentEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Copied to a local once; the switch below reads only this copy.
        int variant = branch;
        // A first argument that is not a Composer fails here with ClassCastException, before any
        // rendering.
        Composer composer = (Composer) composerArg;
        // SessionScreen takes Kotlin function types: the callbacks go on as those raw types.
        kotlin.jvm.functions.Function0 onBack = this.onBack;
        kotlin.jvm.functions.Function0 onNext = this.onNext;
        kotlin.jvm.functions.Function0 onSkip = this.onSkip;
        kotlin.jvm.functions.Function0 onRetry = this.onRetry;
        kotlin.jvm.functions.Function0 onContinue = this.onContinue;
        kotlin.jvm.functions.Function1 onAnswerSelected = this.onAnswerSelected;
        kotlin.jvm.functions.Function1 onTextChanged = this.onTextChanged;
        kotlin.jvm.functions.Function0 onShowHint = this.onShowHint;
        kotlin.jvm.functions.Function0 onDismissHint = this.onDismissHint;
        kotlin.jvm.functions.Function0 onOpenWhiteboard = this.onOpenWhiteboard;
        kotlin.jvm.functions.Function1 onSegmentSelected = this.onSegmentSelected;
        kotlin.jvm.functions.Function0 onPause = this.onPause;
        kotlin.jvm.functions.Function0 onResume = this.onResume;
        kotlin.jvm.functions.Function0 onStartListening = this.onStartListening;
        kotlin.jvm.functions.Function0 onStopListening = this.onStopListening;
        kotlin.jvm.functions.Function0 onReconnect = this.onReconnect;
        kotlin.jvm.functions.Function1 onSubmitText = this.onSubmitText;
        kotlin.jvm.functions.Function0 onFinish = this.onFinish;
        kotlin.jvm.functions.Function1 onRecommendationSelected = this.onRecommendationSelected;
        // The two content slots are widened to Function3, the three-argument function type.
        kotlin.jvm.functions.Function3 artifactContent = this.artifactContent;
        kotlin.jvm.functions.Function3 whiteboardContent = this.whiteboardContent;
        kotlin.jvm.functions.Function0 onCloseArtifact = this.onCloseArtifact;
        kotlin.jvm.functions.Function0 onExit = this.onExit;
        kotlin.jvm.functions.Function1 onModeChanged = this.onModeChanged;
        kotlin.jvm.functions.Function1 onExperimentEvent = this.onExperimentEvent;
        // The three arms differ only in their label; any change to the SessionScreen call has to
        // be made in all three, or branches will render differently.
        switch (variant) {
            // The Integer cast throws ClassCastException for a non-Integer, and getClass throws
            // NullPointerException for null; otherwise the value is discarded.
            case 0:
                {
                    ((Integer) changedArg).getClass();
                    // Lowest bit forced on before w0.r_2.L: a stored changed of 6 goes in as 7,
                    // and 7 stays 7, so this input is always odd.
                    int updatedChanged = w0.r_2.L(changed | 1);
                    // The Composer and the adjusted mask follow the 74 state arguments, and ten
                    // literal zeros fill SessionScreen's remaining int parameters; none of the
                    // stored state reaches those.
                    SessionScreenKt.SessionScreen(sessionId, title, segment, segmentIndex, lessonPhase, phaseLabel,
                            examConfig, primaryColor, secondaryColor, progress, showProgress, masteryProgress,
                            question, gradeResult, isGrading, remediationContent, whiteboardState, conductorState,
                            pelteTro, beatTransition, items, focalArtifact, timestamp, isPaused, isMuted,
                            cardCompleteData, isCardComplete, stepCount, teachingPlanState, onBack, onNext, onSkip,
                            onRetry, onContinue, onAnswerSelected, onTextChanged, onShowHint, onDismissHint,
                            onOpenWhiteboard, onSegmentSelected, onPause, onResume, sessionStore, viewModel,
                            statusText, isListening, isSpeaking, userColor, tutorColor, transcript,
                            partialTranscript, errorMessage, onStartListening, onStopListening, isConnected,
                            onReconnect, hintText, feedbackText, onSubmitText, onFinish, examReadiness, liveState,
                            recommendation, onRecommendationSelected, microCheck, mcDisplay, artifactContent,
                            whiteboardContent, onCloseArtifact, sessionView, recentItems, onExit, onModeChanged,
                            onExperimentEvent, composer, updatedChanged, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                    break;
                }
            // Same steps as case 0, kept as a separate arm.
            case 1:
                {
                    ((Integer) changedArg).getClass();
                    int updatedChanged = w0.r_2.L(changed | 1);
                    SessionScreenKt.SessionScreen(sessionId, title, segment, segmentIndex, lessonPhase, phaseLabel,
                            examConfig, primaryColor, secondaryColor, progress, showProgress, masteryProgress,
                            question, gradeResult, isGrading, remediationContent, whiteboardState, conductorState,
                            pelteTro, beatTransition, items, focalArtifact, timestamp, isPaused, isMuted,
                            cardCompleteData, isCardComplete, stepCount, teachingPlanState, onBack, onNext, onSkip,
                            onRetry, onContinue, onAnswerSelected, onTextChanged, onShowHint, onDismissHint,
                            onOpenWhiteboard, onSegmentSelected, onPause, onResume, sessionStore, viewModel,
                            statusText, isListening, isSpeaking, userColor, tutorColor, transcript,
                            partialTranscript, errorMessage, onStartListening, onStopListening, isConnected,
                            onReconnect, hintText, feedbackText, onSubmitText, onFinish, examReadiness, liveState,
                            recommendation, onRecommendationSelected, microCheck, mcDisplay, artifactContent,
                            whiteboardContent, onCloseArtifact, sessionView, recentItems, onExit, onModeChanged,
                            onExperimentEvent, composer, updatedChanged, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                    break;
                }
            // Any branch other than 0 or 1, such as 2 or -1, lands here and still renders the
            // screen.
            default:
                {
                    ((Integer) changedArg).getClass();
                    // Same mask step as case 0: a stored changed of 0 goes in as 1.
                    int updatedChanged = w0.r_2.L(changed | 1);
                    SessionScreenKt.SessionScreen(sessionId, title, segment, segmentIndex, lessonPhase, phaseLabel,
                            examConfig, primaryColor, secondaryColor, progress, showProgress, masteryProgress,
                            question, gradeResult, isGrading, remediationContent, whiteboardState, conductorState,
                            pelteTro, beatTransition, items, focalArtifact, timestamp, isPaused, isMuted,
                            cardCompleteData, isCardComplete, stepCount, teachingPlanState, onBack, onNext, onSkip,
                            onRetry, onContinue, onAnswerSelected, onTextChanged, onShowHint, onDismissHint,
                            onOpenWhiteboard, onSegmentSelected, onPause, onResume, sessionStore, viewModel,
                            statusText, isListening, isSpeaking, userColor, tutorColor, transcript,
                            partialTranscript, errorMessage, onStartListening, onStopListening, isConnected,
                            onReconnect, hintText, feedbackText, onSubmitText, onFinish, examReadiness, liveState,
                            recommendation, onRecommendationSelected, microCheck, mcDisplay, artifactContent,
                            whiteboardContent, onCloseArtifact, sessionView, recentItems, onExit, onModeChanged,
                            onExperimentEvent, composer, updatedChanged, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                    break;
                }
        }
        // The same static value is returned whichever arm ran.
        return r9.z_2.a;
    }
}
