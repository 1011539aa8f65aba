/*
 * Holds a snapshot of session screen inputs, including theme ColorState values, display flags and
 * callbacks, and replays it into SessionScreenKt.renderSession when invoked with a Composer.
 * Unlike CardContentLambda it has no branch selector, so each invoke makes exactly one
 * renderSession call. It also carries six changed masks instead of one. The Integer handed to
 * invoke is unboxed and dropped; renderSession receives the stored masks, each after passing
 * through w0.r_2.L, and only the first with its lowest bit forced on.
 */
package app.session.ui;

import com.beltedex.shared.model.FocalArtifact;
import com.beltedex.shared.model.GradeResult;
import com.beltedex.shared.model.MCQQuestion;
import com.beltedex.shared.model.RemediationContent;
import com.beltedex.shared.model.Segment;
import com.beltedex.shared.store.CardCompleteData;
import com.beltedex.shared.store.McDisplay;
import com.beltedex.shared.store.SessionStore;
import com.beltedex.shared.store.TeachingPlanStore;
import com.beltedex.shared.voice.SessionView;
import com.beltedex.shared.voice.UiExperiment;
import app.learn.ExamConfig;
import app.learn.LessonPhase;
import app.learn.MasteryProgress;
import theme.ColorState;
import androidx.compose.runtime.Composer;

public final class SessionScreenLambda implements ea.e_2 {
    public final SessionViewModel viewModel;
    public final SessionStore sessionStore;
    /**
     * uiExperiment and onEvent are forwarded only; invoke neither reads the experiment nor calls
     * the callback.
     */
    public final UiExperiment uiExperiment;
    public final String sessionId;
    public final TeachingPlanStore.State teachingPlanState;
    public final String title;
    public final ea.c_2 onEvent;
    public final boolean isExpanded;
    public final ea.a_2 onBack;
    public final Segment segment;
    public final LessonPhase lessonPhase;
    public final ExamConfig examConfig;
    public final FocalArtifact focalArtifact;
    /**
     * Boxed Long that may be null; it is passed through without unboxing.
     */
    public final Long timestamp;
    public final SessionView sessionView;
    public final McDisplay mcDisplay;
    public final GradeResult gradeResult;
    public final boolean isGrading;
    public final boolean isPaused;
    public final boolean isMuted;
    public final MasteryProgress masteryProgress;
    public final MCQQuestion question;
    /**
     * The flag and remediationContent are separate fields; nothing here ties the flag to the
     * content being non-null.
     */
    public final boolean showRemediation;
    public final RemediationContent remediationContent;
    public final CardCompleteData cardCompleteData;
    public final String phaseLabel;
    /**
     * Colors here are ColorState values rather than the StateFlow colors CardContentLambda holds,
     * and there is no secondary color.
     */
    public final ColorState primaryColor;
    public final String statusText;
    public final boolean isListening;
    public final boolean isSpeaking;
    public final ColorState userColor;
    public final ColorState tutorColor;
    public final String transcript;
    public final String partialTranscript;
    public final String errorMessage;
    public final boolean isConnected;
    /**
     * Forwarded with no clamping; stepCount below is likewise unchecked.
     */
    public final float progress;
    public final int stepCount;
    public final ea.a_2 onNext;
    public final ea.a_2 onSkip;
    public final ea.a_2 onRetry;
    public final ea.a_2 onContinue;
    public final ea.a_2 onPause;
    public final ea.c_2 onAnswerSelected;
    public final ea.c_2 onTextChanged;
    public final ea.a_2 onShowHint;
    public final ea.a_2 onDismissHint;
    public final ea.c_2 onSubmitText;
    public final ea.a_2 onStartListening;
    public final ea.a_2 onStopListening;
    /**
     * Both content slots keep the ea.f_2 type here; unlike CardContentLambda, nothing widens them
     * before the call.
     */
    public final ea.f_2 artifactContent;
    public final ea.f_2 whiteboardContent;
    public final ea.a_2 onExit;
    public final ea.c_2 onRecommendationSelected;
    /**
     * Six masks captured at construction; invoke sets the lowest bit only on changed, while
     * changed1 to changed5 pass through w0.r_2.L as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;

    /**
     * Parameters follow renderSession's argument order, with the six masks last in the order
     * invoke passes them, so a new value must be inserted at the same position in both places.
     */
    public SessionScreenLambda(SessionViewModel viewModel, SessionStore sessionStore, UiExperiment uiExperiment,
            String sessionId, TeachingPlanStore.State teachingPlanState, String title, ea.c_2 onEvent,
            boolean isExpanded, ea.a_2 onBack, Segment segment, LessonPhase lessonPhase, ExamConfig examConfig,
            FocalArtifact focalArtifact, Long timestamp, SessionView sessionView, McDisplay mcDisplay,
            GradeResult gradeResult, boolean isGrading, boolean isPaused, boolean isMuted,
            MasteryProgress masteryProgress, MCQQuestion question, boolean showRemediation,
            RemediationContent remediationContent, CardCompleteData cardCompleteData, String phaseLabel,
            ColorState primaryColor, String statusText, boolean isListening, boolean isSpeaking,
            ColorState userColor, ColorState tutorColor, String transcript, String partialTranscript,
            String errorMessage, boolean isConnected, float progress, int stepCount, ea.a_2 onNext, ea.a_2 onSkip,
            ea.a_2 onRetry, ea.a_2 onContinue, ea.a_2 onPause, ea.c_2 onAnswerSelected, ea.c_2 onTextChanged,
            ea.a_2 onShowHint, ea.a_2 onDismissHint, ea.c_2 onSubmitText, ea.a_2 onStartListening,
            ea.a_2 onStopListening, ea.f_2 artifactContent, ea.f_2 whiteboardContent, ea.a_2 onExit,
            ea.c_2 onRecommendationSelected, int changed, int changed1, int changed2, int changed3, int changed4,
            int changed5) {
        this.viewModel = viewModel;
        this.sessionStore = sessionStore;
        this.uiExperiment = uiExperiment;
        this.sessionId = sessionId;
        this.teachingPlanState = teachingPlanState;
        this.title = title;
        this.onEvent = onEvent;
        this.isExpanded = isExpanded;
        this.onBack = onBack;
        this.segment = segment;
        this.lessonPhase = lessonPhase;
        this.examConfig = examConfig;
        this.focalArtifact = focalArtifact;
        this.timestamp = timestamp;
        this.sessionView = sessionView;
        this.mcDisplay = mcDisplay;
        this.gradeResult = gradeResult;
        this.isGrading = isGrading;
        this.isPaused = isPaused;
        this.isMuted = isMuted;
        this.masteryProgress = masteryProgress;
        this.question = question;
        this.showRemediation = showRemediation;
        this.remediationContent = remediationContent;
        this.cardCompleteData = cardCompleteData;
        this.phaseLabel = phaseLabel;
        this.primaryColor = primaryColor;
        this.statusText = statusText;
        this.isListening = isListening;
        this.isSpeaking = isSpeaking;
        this.userColor = userColor;
        this.tutorColor = tutorColor;
        this.transcript = transcript;
        this.partialTranscript = partialTranscript;
        this.errorMessage = errorMessage;
        this.isConnected = isConnected;
        this.progress = progress;
        this.stepCount = stepCount;
        this.onNext = onNext;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
        this.onContinue = onContinue;
        this.onPause = onPause;
        this.onAnswerSelected = onAnswerSelected;
        this.onTextChanged = onTextChanged;
        this.onShowHint = onShowHint;
        this.onDismissHint = onDismissHint;
        this.onSubmitText = onSubmitText;
        this.onStartListening = onStartListening;
        this.onStopListening = onStopListening;
        this.artifactContent = artifactContent;
        this.whiteboardContent = whiteboardContent;
        this.onExit = onExit;
        this.onRecommendationSelected = onRecommendationSelected;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.changed5 = changed5;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed = 4 goes in as 5 and changed = 5 stays 5, so this one input is always odd.
        int changedFlags = w0.r_2.L(changed | 1);
        // No bit is forced here: changed1 = 0 goes in as 0, so the five extra masks keep the
        // values given at construction.
        int changedFlags1 = w0.r_2.L(changed1);
        int changedFlags2 = w0.r_2.L(changed2);
        int changedFlags3 = w0.r_2.L(changed3);
        int changedFlags4 = w0.r_2.L(changed4);
        int changedFlags5 = w0.r_2.L(changed5);
        // One call, with the Composer placed after the last callback and the six derived masks
        // after it in field order; any value added to the class must also be added here.
        SessionScreenKt.renderSession(viewModel, sessionStore, uiExperiment, sessionId, teachingPlanState, title,
                onEvent, isExpanded, onBack, segment, lessonPhase, examConfig, focalArtifact, timestamp, sessionView,
                mcDisplay, gradeResult, isGrading, isPaused, isMuted, masteryProgress, question, showRemediation,
                remediationContent, cardCompleteData, phaseLabel, primaryColor, statusText, isListening, isSpeaking,
                userColor, tutorColor, transcript, partialTranscript, errorMessage, isConnected, progress, stepCount,
                onNext, onSkip, onRetry, onContinue, onPause, onAnswerSelected, onTextChanged, onShowHint,
                onDismissHint, onSubmitText, onStartListening, onStopListening, artifactContent, whiteboardContent,
                onExit, onRecommendationSelected, composer, changedFlags, changedFlags1, changedFlags2,
                changedFlags3, changedFlags4, changedFlags5);
        // invoke returns the same static value each time.
        return r9.z_2.a;
    }
}
