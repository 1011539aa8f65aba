/*
 * Does one of three things on invoke. It copies a pending practice question into the active slot
 * while resetting its companion states, or starts a ResetPasswordSubmitJob, or starts a
 * ChangePasswordJob. The eight fields are reused across branches with different meanings, so each
 * constructor stores its arguments where invoke later casts them back. invoke always returns Unit.
 */
package app.assessment.ui2;

import com.beltedex.shared.repository.PracticeQuestion;

import kotlin.jvm.functions.Function0;
import app.auth.ResetPasswordSubmitJob;
import app.assessment.ui.AssessmentScreens;
import app.navigation.routes.SuspendActionTask;
import app.repo.BelteDexRepo;
import app.tutor.ui.HapticFeedback;
import kotlin.collections.EmptyList;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

/* ── Three state actions, chosen by the constructor used ── */
public final class PracticeQuestionAction implements Function0 {

    public final int branch;
    public final MutableState questionState;
    public final MutableState startedState;
    public final MutableState loadingState;
    public final MutableState errorState;
    /**
     * scope, sessionId, callback and dataSource are untyped because their content depends on the
     * branch. For example, sessionId holds a MutableFloatState in branch 0, the input String in
     * branch 1 and a HapticFeedback in branch 2.
     */
    public final Object scope;
    public final Object sessionId;
    public final Object callback;
    public final Object dataSource;

    // Branch 0: applies the pending practice question and resets the related state
    public PracticeQuestionAction(MutableState questionState, MutableState startedState,
        MutableState loadingState, MutableState errorState, MutableState feedbackState,
        MutableFloatState progressState, MutableLongState clock, MutableState completedState) {
        this.branch = 0;
        this.questionState = questionState;
        this.startedState = startedState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.scope = feedbackState;
        this.sessionId = progressState;
        this.callback = clock;
        this.dataSource = completedState;
    }

    // Branch 1: submits when the input has at least 4 characters
    public PracticeQuestionAction(Function0 callback, String input, BelteDexRepo repository,
        CoroutineScope scope, MutableState questionState, MutableState startedState,
        MutableState loadingState, MutableState errorState) {
        this.branch = 1;
        this.scope = scope;
        this.questionState = questionState;
        this.startedState = startedState;
        this.loadingState = loadingState;
        this.dataSource = repository;
        this.sessionId = input;
        this.callback = callback;
        this.errorState = errorState;
    }

    // Branch 2
    public PracticeQuestionAction(CoroutineScope scope, MutableState questionState, MutableState startedState,
        HapticFeedback feedback, Function0 callback, MutableState loadingState,
        MutableState errorState, MutableState cardState) {
        this.branch = 2;
        this.dataSource = scope;
        this.questionState = questionState;
        this.startedState = startedState;
        this.sessionId = feedback;
        this.callback = callback;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.scope = cardState;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                // A null pending question makes the action do nothing. Otherwise the question is
                // copied into startedState before questionState is cleared, so it is held in one
                // of the two at every step. scope gets an empty list, sessionId's float goes to 0,
                // and callback's long state is set to the current time in milliseconds.
                PracticeQuestion question = (PracticeQuestion) questionState.getValue();
                if (question != null) {
                    startedState.setValue(question);
                    loadingState.setValue(null);
                    errorState.setValue(null);
                    ((MutableState) scope).setValue(EmptyList.INSTANCE);
                    ((MutableFloatState) sessionId).setFloatValue(0f);
                    AssessmentScreens.writeLongState((MutableLongState) callback, System.currentTimeMillis());
                    questionState.setValue(null);
                    ((MutableState) dataSource).setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState questionState = this.questionState;
                MutableState startedState = this.startedState;
                // The length tested is the current value of questionState, which must be a
                // non-null String. "abc" (3) does nothing, while "abcd" (4) marks started, clears
                // loadingState and launches the job with the input string given to the
                // constructor.
                if (((String) questionState.getValue()).length() >= 4) {
                    startedState.setValue(Boolean.TRUE);
                    loadingState.setValue(null);
                    CoroutineLauncher.launch((CoroutineScope) scope, null, new ResetPasswordSubmitJob((BelteDexRepo) dataSource, (String) sessionId, (Function0) callback, questionState, startedState, errorState, loadingState, null, 1), 3);
                }
                return Unit.INSTANCE;
            }
            // Default covers branch 2 and any other value. questionState is cleared and
            // startedState set to true before ChangePasswordJob is launched on the scope kept in
            // dataSource, with the card state taken from the scope field.
            default: {
                questionState.setValue(null);
                startedState.setValue(Boolean.TRUE);
                CoroutineLauncher.launch((CoroutineScope) dataSource, null, new ChangePasswordJob((HapticFeedback) sessionId, (Function0) callback, loadingState, errorState, startedState, (MutableState) scope, questionState, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
