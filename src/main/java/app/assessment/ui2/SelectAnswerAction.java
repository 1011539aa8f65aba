/*
 * Handles a tap on one answer option. While no result has arrived, it marks the option as selected
 * and stores the option key in the answers map under the question id. It then hands an
 * OnboardingFlow, built from the repository, assessment id, question, option and the message and
 * result states, to pa.a0_2.s with the coroutine scope. NextQuestionAction reads the same answers
 * map to restore text when paging.
 */
package app.assessment.ui2;

import com.beltedex.shared.model.AssessmentOption;
import com.beltedex.shared.model.AssessmentQuestion;

import java.util.Map;

import app.navigation.routes.OnboardingFlow;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SelectAnswerAction implements Function0 {
    public final AssessmentOption option;
    public final AssessmentQuestion question;
    public final CoroutineScope scope;
    public final MutableState resultState;
    public final MutableState selectedOptionState;
    public final MutableState answersState;
    public final BelteDexRepo repository;
    public final String assessmentId;
    public final MutableState messageState;

    public SelectAnswerAction(AssessmentOption option, AssessmentQuestion question, CoroutineScope scope, MutableState resultState, MutableState selectedOptionState, MutableState answersState, BelteDexRepo repository, String assessmentId, MutableState messageState) {
        this.option = option;
        this.question = question;
        this.scope = scope;
        this.resultState = resultState;
        this.selectedOptionState = selectedOptionState;
        this.answersState = answersState;
        this.repository = repository;
        this.assessmentId = assessmentId;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke() {
        AssessmentOption assessmentOption = this.option;
        String optionKey = assessmentOption.getKey();
        MutableState resultState = this.resultState;
        // Only the first choice counts until a result is present.
        if (resultState.getValue() == null) {
            // While resultState stays null, each further tap overwrites the selection and the map
            // entry and starts another flow. Once a result is set, taps change nothing.
            this.selectedOptionState.setValue(optionKey);
            Map value = (Map) this.answersState.getValue();
            AssessmentQuestion assessmentQuestion = this.question;
            // The map is changed in place, and answersState keeps holding the same map object.
            value.put(assessmentQuestion.id, optionKey);
            OnboardingFlow coroutineDispatchWrapper = new OnboardingFlow(this.repository, this.assessmentId, assessmentQuestion, assessmentOption, this.messageState, resultState, null, 3);
            pa.a0_2.s(this.scope, null, coroutineDispatchWrapper, 3);
        }
        return Unit.INSTANCE;
    }
}
