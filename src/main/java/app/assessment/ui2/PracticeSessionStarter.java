/*
 * Guards and launches the start of a practice session. invoke checks three pieces of shared state
 * and marks the session started. It then hands the work to a StartPracticeJob on the given scope,
 * together with the elapsed time and the answer, feedback, selection, score and progress states.
 */
package app.assessment.ui2;

import kotlin.jvm.functions.Function0;
import app.repo.BelteDexRepo;
import com.beltedex.shared.repository.PracticeQuestion;
import com.beltedex.shared.repository.PracticeSession;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

/* ── Starts a practice session once input and session are set and it has not started yet ── */
public final class PracticeSessionStarter implements Function0 {

    public final CoroutineScope scope;
    public final MutableState<String> inputState;
    public final MutableState<PracticeSession> sessionState;
    public final MutableState<Boolean> startedState;
    public final MutableLongState clock;
    public final BelteDexRepo repository;
    public final PracticeQuestion question;
    public final String topicId;
    public final MutableState answerState;
    public final MutableState feedbackState;
    public final MutableState selectedState;
    public final MutableState scoreState;
    public final MutableState progressState;

    public PracticeSessionStarter(CoroutineScope scope, MutableState<String> inputState,
        MutableState<PracticeSession> sessionState, MutableState<Boolean> startedState,
        MutableLongState clock, BelteDexRepo repository, PracticeQuestion question,
        String topicId, MutableState answerState,
        MutableState feedbackState, MutableState selectedState,
        MutableState scoreState, MutableState progressState) {
        this.scope = scope;
        this.inputState = inputState;
        this.sessionState = sessionState;
        this.startedState = startedState;
        this.clock = clock;
        this.repository = repository;
        this.question = question;
        this.topicId = topicId;
        this.answerState = answerState;
        this.feedbackState = feedbackState;
        this.selectedState = selectedState;
        this.scoreState = scoreState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        // startedState must hold a non-null Boolean, since it is unboxed. It is set to true before
        // the launch, so any later invoke sees it as started and does nothing.
        if (inputState.getValue() != null && sessionState.getValue() != null && !startedState.getValue()) {
            startedState.setValue(true);
            // Seconds since the time held in clock, as a float. The long millisecond difference is
            // taken first and then divided by 1000, so 1500 ms ago gives 1.5 and 10000 ms ago
            // gives 10.0.
            float t = (float) (System.currentTimeMillis() - clock.getLongValue()) / 1000.0f;
            CoroutineLauncher.launch(scope, null,
                new StartPracticeJob(repository, question, t, topicId, sessionState,
                    inputState, answerState, feedbackState, startedState, selectedState,
                    scoreState, progressState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
