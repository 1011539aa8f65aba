/*
 * Applies one practice answer outcome to the screen's Compose state when invoked as a no-argument
 * callback. The constructor captures the result, the question it answered, a coroutine scope, the
 * repo and many state holders, and invoke reads the result's flags once and takes a single branch.
 * A finished or passed session records a stop reason and launches StudyLoadContinuation on the
 * scope. Otherwise the branch writes gap state (resolved, exited, newly opened or refreshed) and
 * then moves to the next question by clearing feedback and progress, emptying the idle list and
 * resetting the activity counter and timestamp.
 */
package app.assessment.ui2;

import collections.EmptyList;
import com.beltedex.shared.repository.GapExited;
import com.beltedex.shared.repository.GapInfo;
import com.beltedex.shared.repository.GapResolved;
import com.beltedex.shared.repository.PracticeAnswerResult;
import com.beltedex.shared.repository.PracticeQuestion;

import kotlin.Unit;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import app.assessment.ui.AssessmentScreens;
import app.doubts.ui.StudyLoadContinuation;

public final class AnswerResultHandler implements Function0 {
    public final MutableIntState lastActivity;

    public final MutableState answerState;

    public final MutableState exitState;

    public final MutableState exitedState;

    public final MutableState feedbackState;

    public final MutableState progressState;

    public final MutableState selectedResult;

    public final MutableState stopReason;

    /**
     * The outcome this handler applies. It is fixed at construction, so invoking the same instance
     * twice applies the same result again.
     */
    public final PracticeAnswerResult result;

    public final BelteDexRepo session;

    public final MutableState gapInfoState;

    public final MutableState idleState;

    public final MutableState gapStartedState;

    public final MutableState gapFlag;

    public final CoroutineScope scope;

    public final MutableLongState timestampStore;

    public final MutableState timerState;

    public final MutableState navState;

    public final PracticeQuestion question;

    public final MutableState gapIdleState;

    public final MutableState gapStatusState;

    public AnswerResultHandler(PracticeAnswerResult result, CoroutineScope scope, PracticeQuestion question,
            MutableState stopReason, BelteDexRepo session, MutableState exitState, MutableState timerState,
            MutableState navState, MutableState selectedResult, MutableState answerState,
            MutableState feedbackState, MutableState progressState, MutableState idleState,
            MutableIntState lastActivity, MutableLongState timestampStore, MutableState exitedState,
            MutableState gapInfoState, MutableState gapIdleState, MutableState gapStatusState,
            MutableState gapStartedState, MutableState gapFlag) {
        super();
        this.result = result;
        this.scope = scope;
        this.question = question;
        this.stopReason = stopReason;
        this.session = session;
        this.exitState = exitState;
        this.timerState = timerState;
        this.navState = navState;
        this.selectedResult = selectedResult;
        this.answerState = answerState;
        this.feedbackState = feedbackState;
        this.progressState = progressState;
        this.idleState = idleState;
        this.lastActivity = lastActivity;
        this.timestampStore = timestampStore;
        this.exitedState = exitedState;
        this.gapInfoState = gapInfoState;
        this.gapIdleState = gapIdleState;
        this.gapStatusState = gapStatusState;
        this.gapStartedState = gapStartedState;
        this.gapFlag = gapFlag;
    }

    @Override
    public final Object invoke() {
        // Each flag and payload is read once up front because gapInfo and nextQuestion are needed
        // by several branches below.
        PracticeAnswerResult latestValue = this.result;
        boolean sessionComplete = latestValue.sessionComplete;
        boolean passed = latestValue.passed;
        GapInfo gapInfo = latestValue.gapInfo;
        PracticeQuestion nextQuestion = latestValue.nextQuestion;
        // Only a session that is neither complete nor passed keeps going here. For example,
        // sessionComplete=false with passed=true goes to the stop branch, and so does
        // sessionComplete=true with either value of passed.
        if (!sessionComplete && !passed) {
            GapResolved gapResolved = latestValue.gapResolved;
            EmptyList emptyList = EmptyList.INSTANCE;
            // A resolved gap is checked before an exited one, so a result carrying both writes
            // only selectedResult and leaves exitedState as it was. All four continuing branches
            // end with the same writes that advance to nextQuestion, so a change to that step must
            // be made in each of them.
            if (gapResolved != null) {
                selectedResult.setValue(gapResolved);
                answerState.setValue(nextQuestion);
                feedbackState.setValue(null);
                progressState.setValue(null);
                idleState.setValue(emptyList);
                // The activity counter goes back to 0, and the stored time becomes the current
                // wall-clock milliseconds at the moment this result is applied.
                AssessmentScreens.writeIntState(lastActivity, 0);
                AssessmentScreens.writeLongState(timestampStore, System.currentTimeMillis());
            } else {
                GapExited gapExited = latestValue.gapExited;
                if (gapExited != null) {
                    // Reached only when gapResolved is null. The exit payload is stored as given
                    // and the question then advances as in the other branches.
                    exitedState.setValue(gapExited);
                    answerState.setValue(nextQuestion);
                    feedbackState.setValue(null);
                    progressState.setValue(null);
                    idleState.setValue(emptyList);
                    AssessmentScreens.writeIntState(lastActivity, 0);
                    AssessmentScreens.writeLongState(timestampStore, System.currentTimeMillis());
                } else {
                    boolean correct = latestValue.correct;
                    // A wrong answer opens a new gap only when none is active yet.
                    if (!correct && gapInfo != null && (GapInfo) gapInfoState.getValue() == null) {
                        // Opening a gap clears gapIdleState and sets the status text to "idle". It
                        // records the answered question's topicName, not the next question's, and
                        // raises gapFlag before the advance.
                        gapIdleState.setValue(null);
                        gapStatusState.setValue("idle");
                        gapStartedState.setValue(this.question.topicName);
                        gapInfoState.setValue(gapInfo);
                        gapFlag.setValue(Boolean.TRUE);
                        answerState.setValue(nextQuestion);
                        feedbackState.setValue(null);
                        progressState.setValue(null);
                        idleState.setValue(emptyList);
                        AssessmentScreens.writeIntState(lastActivity, 0);
                        AssessmentScreens.writeLongState(timestampStore, System.currentTimeMillis());
                    } else {
                        // Reached for a correct answer, or for a wrong one while a gap is already
                        // stored. A non-null gapInfo replaces the stored one, but a null gapInfo
                        // leaves the active gap in place instead of clearing it.
                        if (gapInfo != null) {
                            gapInfoState.setValue(gapInfo);
                        }
                        answerState.setValue(nextQuestion);
                        feedbackState.setValue(null);
                        progressState.setValue(null);
                        idleState.setValue(emptyList);
                        AssessmentScreens.writeIntState(lastActivity, 0);
                        AssessmentScreens.writeLongState(timestampStore, System.currentTimeMillis());
                    }
                }
            }
        } else {
            // passed decides the label even when sessionComplete is also true. A passed result
            // gives "streak", and a completed session that did not pass gives "limit".
            String streak = passed ? "streak" : "limit";
            stopReason.setValue(streak);
            // The continuation receives the repo plus exitState, timerState and navState. No
            // question, feedback or gap state is written on this path, so those keep their current
            // values.
            StudyLoadContinuation continuation = new StudyLoadContinuation(session, exitState, timerState, navState, null, 5);
            CoroutineLauncher.launch(scope, null, continuation, 3);
        }
        return Unit.INSTANCE;
    }
}
