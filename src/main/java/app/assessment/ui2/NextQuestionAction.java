/*
 * Moves the quiz pager forward one page when a later question exists. It clears the selected
 * answer, then loads the answer text saved for the newly shown question from the answers map,
 * which is keyed by question id. QuizContent remembers one instance per questions list and count,
 * and runs it from its next button, whose enabled flag uses the same bound.
 */
package app.assessment.ui2;

import com.beltedex.shared.model.AssessmentQuestion;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

public final class NextQuestionAction implements Function0 {

    public final int questionCount;
    public final List questions;
    public final MutableIntState pagerState;
    public final MutableState selectedAnswerState;
    public final MutableState answersState;
    public final MutableState answerTextState;

    public NextQuestionAction(int questionCount, List questions, MutableIntState pagerState, MutableState selectedAnswerState, MutableState answersState, MutableState answerTextState) {
        this.questionCount = questionCount;
        this.questions = questions;
        this.pagerState = pagerState;
        this.selectedAnswerState = selectedAnswerState;
        this.answersState = answersState;
        this.answerTextState = answerTextState;
    }

    @Override
    public final Object invoke() {
        MutableIntState pagerState = this.pagerState;
        int currentIndex = ((MutableIntState) pagerState).getIntValue();
        int questionCount = this.questionCount;
        Unit unit = Unit.INSTANCE;
        // Stops at the last page. With questionCount 5, indexes 0 to 3 advance and index 4 does
        // nothing; a count of 0 or 1 never advances.
        if (currentIndex < questionCount - 1) {
            this.selectedAnswerState.setValue(null);
            MutableIntState counter = (MutableIntState) pagerState;
            counter.setIntValue(counter.getIntValue() + 1);
            Map map = (Map) this.answersState.getValue();
            // The index is read again after the increment, so the lookup uses the new page. The
            // questions list must hold more entries than that index or get throws. An id with no
            // saved answer gives null, which clears the text.
            int count = ((MutableIntState) pagerState).getIntValue();
            List list = this.questions;
            // Restore the answer already given for the question now shown.
            String savedAnswer = (String) map.get(((AssessmentQuestion) list.get(count)).id);
            this.answerTextState.setValue(savedAnswer);
        }
        return unit;
    }
}
