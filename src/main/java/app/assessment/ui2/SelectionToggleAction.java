/*
 * Adds an item's id to, or removes it from, the set held in a shared state. The branch chooses the
 * item's type: 0 for an AssessmentResultQuestion, 1 for a QuizTopicSubject, and any other value
 * for a QuizTopic. The add flag picks SetUtils.plus when true and SetUtils.minus when false, and
 * the state is then set to the returned value.
 */
package app.assessment.ui2;

import com.beltedex.shared.model.AssessmentResultQuestion;
import com.beltedex.shared.model.QuizTopic;
import com.beltedex.shared.model.QuizTopicSubject;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import collections.SetUtils;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SelectionToggleAction implements Function0 {

    public final boolean add;
    public final MutableState selectionState;
    public final int branch;
    /**
     * Cast in invoke to the type that matches branch; an item of another type throws
     * ClassCastException.
     */
    public final Object item;

    public SelectionToggleAction(boolean z, Object obj, MutableState mutableState, int i) {
        this.branch = i;
        this.add = z;
        this.item = obj;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        switch (this.branch) {
            case 1:
                boolean z = this.add;
                QuizTopicSubject quizTopicSubject = (QuizTopicSubject) this.item;
                String str = quizTopicSubject.getSubjectId();
                mutableState = this.selectionState;
                mutableState.setValue(z ? SetUtils.plus((Set) mutableState.getValue(), (Object) str) : SetUtils.minus((Set) mutableState.getValue(), (Object) str));
                return Unit.INSTANCE;
            default:
                boolean z2 = this.add;
                QuizTopic quizTopic = (QuizTopic) this.item;
                String str2 = quizTopic.getId();
                mutableState = this.selectionState;
                mutableState.setValue(z2 ? SetUtils.plus((Set) mutableState.getValue(), (Object) str2) : SetUtils.minus((Set) mutableState.getValue(), (Object) str2));
                return Unit.INSTANCE;
            case 0:
                boolean z3 = this.add;
                AssessmentResultQuestion assessmentResultQuestion = (AssessmentResultQuestion) this.item;
                // The int id is boxed with Integer.valueOf, so this branch keys its set by
                // Integer, while the other two use String ids.
                int i = assessmentResultQuestion.getId();
                mutableState = this.selectionState;
                mutableState.setValue(z3 ? SetUtils.plus((Set) mutableState.getValue(), (Object) Integer.valueOf(i)) : SetUtils.minus((Set) mutableState.getValue(), (Object) Integer.valueOf(i)));
                return Unit.INSTANCE;
        }
    }
}
