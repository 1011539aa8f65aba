package app.assessment.ui2;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.beltedex.shared.model.AssessmentQuestion;

import w0.t2_2;

/**
 * Three actions share this class. The field names fit mode 0 only, while modes 1 and 2 keep other
 * types in the same slots, so each mode's casts must match the constructor that built it.
 */
public final class MultiStepAction implements ea.a_2 {
    public final int mode;
    public final Object feedback;
    public final Object index;
    public final Object questions;
    public final w0.x0_2 selected;
    public final Object visible;

    public MultiStepAction(List list, w0.w0_2 intState, w0.x0_2 mutableState, w0.x0_2 mutableState2, w0.x0_2 mutableState3) {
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
                w0.w0_2 indexState = (w0.w0_2) this.index;
                t2_2 answers = (w0.x0_2) this.feedback;
                w0.x0_2 answerText = (w0.x0_2) this.visible;
                w0.d1_2 currentIndex = (w0.d1_2) indexState;
                // At index 0 nothing changes: there is no wrap-around and the selection is kept.
                if (currentIndex.k() > 0) {
                    this.selected.setValue(null);
                    currentIndex.l(currentIndex.k() - 1);
                    // The map is read after the index moves, so this loads the answer for the new
                    // current question. A question with no saved entry yields null text.
                    answerText.setValue((String) ((Map) answers.getValue()).get(((AssessmentQuestion) questionList.get(currentIndex.k())).id));
                }
                return r9.z_2.a;
            }
            case 1: {
                t0.w1_2 formatter = (t0.w1_2) this.questions;
                u0.x_2 parser = (u0.x_2) this.index;
                u0.d0_2 inputFormat = (u0.d0_2) this.feedback;
                Locale locale = (Locale) this.visible;
                t2_2 textState = this.selected;
                // Empty text returns an empty string without parsing. Other text is parsed and
                // reformatted with the same locale.
                return w0.r_2.B(((b3.z_2) textState.getValue()).a.j.length() > 0
                        ? formatter.a(parser.c(((b3.z_2) textState.getValue()).a.j, inputFormat.c, locale), locale) : "");
            }
            default: {
                w0.v0_2 scaleState = (w0.v0_2) this.questions;
                w0.v0_2 offsetXState = (w0.v0_2) this.index;
                w0.v0_2 offsetYState = (w0.v0_2) this.feedback;
                w0.e1_2 timeState = (w0.e1_2) this.visible;
                // Resets to the starting view: the flag to false, scale to 1, both offsets to 0
                // and the time value to 0.
                this.selected.setValue(Boolean.FALSE);
                ((w0.c1_2) scaleState).l(1.0F);
                ((w0.c1_2) offsetXState).l(0.0F);
                ((w0.c1_2) offsetYState).l(0.0F);
                timeState.l(0L);
                return r9.z_2.a;
            }
        }
    }

    /**
     * General constructor used for modes 1 and 2. The arguments fill questions, index, feedback
     * and visible in that order, then selected.
     */
    public MultiStepAction(Object obj, Object obj2, Object obj3, Object obj4, w0.x0_2 mutableState, int i) {
        this.mode = i;
        this.questions = obj;
        this.index = obj2;
        this.feedback = obj3;
        this.visible = obj4;
        this.selected = mutableState;
    }
}
