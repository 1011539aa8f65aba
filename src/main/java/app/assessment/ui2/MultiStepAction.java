/*
 * Callback whose five stored objects are read differently by mode. Mode 0, which the five-argument
 * constructor always sets, steps the question index back and reloads that question's saved answer.
 * Mode 1 validates the text of a date field and returns the result passed through w0.r_2.B. Any
 * other mode resets a flag and four numeric states. The field names fit mode 0 only, so callers
 * must pass objects matching each mode's casts, or a ClassCastException is thrown.
 */
package app.assessment.ui2;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.beltedex.shared.model.AssessmentQuestion;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;

public final class MultiStepAction implements ea.a_2 {
    public final int mode;
    public final Object feedback;
    public final Object index;
    public final Object questions;
    public final MutableState selected;
    public final Object visible;

    /**
     * Maps its arguments as follows: the list to questions, the int state to index, the first
     * state to selected, the second (a map of answers) to feedback, and the third (the answer
     * text) to visible.
     */
    public MultiStepAction(List list, MutableIntState intState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.mode = 0;
        this.questions = list;
        this.index = intState;
        this.selected = mutableState;
        this.feedback = mutableState2;
        this.visible = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Step back to the previous question and restore its saved answer
                List questionList = (List) this.questions;
                MutableIntState indexState = (MutableIntState) this.index;
                State answers = (MutableState) this.feedback;
                MutableState answerText = (MutableState) this.visible;
                MutableIntState currentIndex = (MutableIntState) indexState;
                // At index 0 nothing changes, so the index never goes below zero. The selection is
                // cleared and the index lowered before the lookup, so the text loaded belongs to
                // the new question. For example, index 3 becomes 2 and the text is set to the map
                // entry for the id of questions.get(2), which is null if that question has no
                // saved answer.
                if (currentIndex.getIntValue() > 0) {
                    this.selected.setValue(null);
                    currentIndex.setIntValue(currentIndex.getIntValue() - 1);
                    answerText.setValue((String) ((Map) answers.getValue()).get(((AssessmentQuestion) questionList.get(currentIndex.getIntValue())).id));
                }
                return r9.z_2.a;
            }
            case 1: {
                androidx.compose.material3.DateInputValidator formatter = (androidx.compose.material3.DateInputValidator) this.questions;
                androidx.compose.material3.internal.CalendarModel parser = (androidx.compose.material3.internal.CalendarModel) this.index;
                androidx.compose.material3.internal.DateInputFormat inputFormat = (androidx.compose.material3.internal.DateInputFormat) this.feedback;
                Locale locale = (Locale) this.visible;
                State textState = this.selected;
                // Empty text returns the result for "" without parsing. Otherwise the text is
                // parsed with the delimiter-free pattern and the locale, then checked by
                // validateSingleDate.
                return w0.r_2.B(((androidx.compose.ui.text.input.TextFieldValue) textState.getValue()).getText().length() > 0
                        ? t0.DateInputAssess.validateSingleDate(formatter, parser.parse(((androidx.compose.ui.text.input.TextFieldValue) textState.getValue()).getText(), inputFormat.getPatternWithoutDelimiters(), locale), locale) : "");
            }
            default: {
                MutableFloatState scaleState = (MutableFloatState) this.questions;
                MutableFloatState offsetXState = (MutableFloatState) this.index;
                MutableFloatState offsetYState = (MutableFloatState) this.feedback;
                MutableLongState timeState = (MutableLongState) this.visible;
                // Resets every state to a start value: the flag to false, the scale to 1, both
                // offsets to 0 and the time to 0.
                this.selected.setValue(Boolean.FALSE);
                ((MutableFloatState) scaleState).setFloatValue(1.0F);
                ((MutableFloatState) offsetXState).setFloatValue(0.0F);
                ((MutableFloatState) offsetYState).setFloatValue(0.0F);
                timeState.setLongValue(0L);
                return r9.z_2.a;
            }
        }
    }

    /**
     * Arguments fill questions, index, feedback, visible and selected in that order, and the mode
     * decides how invoke casts them.
     */
    public MultiStepAction(Object obj, Object obj2, Object obj3, Object obj4, MutableState mutableState, int i) {
        this.mode = i;
        this.questions = obj;
        this.index = obj2;
        this.feedback = obj3;
        this.visible = obj4;
        this.selected = mutableState;
    }
}
