/*
 * Holds one question's feedback state and, when composed, forwards every field in order to
 * ScreenComposables.QuestionProgressContent. When the low two bits of the flags equal 2 and the
 * composer is skipping, it calls skipToGroupEnd instead and draws nothing.
 */
package app.session.ui;

import app.learn.MasteryProgress;
import app.ui.compose2.ScreenComposables;

import com.beltedex.shared.model.GradeResult;
import com.beltedex.shared.model.MCQQuestion;
import com.beltedex.shared.model.RemediationContent;
import androidx.compose.runtime.Composer;

public final class McqFeedbackContent implements ea.e_2 {
    public final MasteryProgress state;
    public final MCQQuestion question;
    public final GradeResult gradeResult;
    public final boolean correct;
    public final RemediationContent remediation;
    public final ea.c_2 onAnswer;
    public final ea.a_2 onContinue;

    public McqFeedbackContent(MasteryProgress state, MCQQuestion question, GradeResult gradeResult, boolean correct, RemediationContent remediation, ea.c_2 onAnswer, ea.a_2 onContinue) {
        this.state = state;
        this.question = question;
        this.gradeResult = gradeResult;
        this.correct = correct;
        this.remediation = remediation;
        this.onAnswer = onAnswer;
        this.onContinue = onContinue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A non-Number second argument throws ClassCastException here, before the skip check.
        int iIntValue = ((Number) obj2).intValue();
        if ((iIntValue & 3) != 2 || !((Composer) composer).getSkipping()) {
            // The argument after onContinue is null and the trailing flags are 0, whatever flags
            // this lambda received.
            ScreenComposables.QuestionProgressContent(this.state, this.question, this.gradeResult, this.correct, this.remediation, this.onAnswer, this.onContinue, null, composer, 0);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return r9.z_2.a;
    }
}
