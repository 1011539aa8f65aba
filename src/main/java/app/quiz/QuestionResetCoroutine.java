package app.quiz;

import com.beltedex.shared.model.MCQQuestion;

import w0.d1_2;
import w0.w0_2;
import w0.x0_2;

/**
 * Coroutine body that resets every per-question state back to its starting value.
 */
public final class QuestionResetCoroutine extends x9.i_2 implements ea.e_2 {
    public final MCQQuestion question;
    public final x0_2 selection;
    public final x0_2 checked;
    public final x0_2 revealed;
    public final w0_2 secondsLeft;
    public final x0_2 hints;
    public final w0_2 hintsUsed;
    public final x0_2 timedOut;

    public QuestionResetCoroutine(MCQQuestion mCQQuestion, x0_2 selection, x0_2 checked, x0_2 revealed, w0_2 secondsLeft, x0_2 hints, w0_2 hintsUsed, x0_2 timedOut, v9.c_2 continuation) {
        super(2, continuation);
        this.question = mCQQuestion;
        this.selection = selection;
        this.checked = checked;
        this.revealed = revealed;
        this.secondsLeft = secondsLeft;
        this.hints = hints;
        this.hintsUsed = hintsUsed;
        this.timedOut = timedOut;
    }

    @Override
    public final v9.c_2 create(Object obj, v9.c_2 continuation) {
        // Builds a new instance around the same captured states for each launch.
        return new QuestionResetCoroutine(this.question, this.selection, this.checked, this.revealed, this.secondsLeft, this.hints, this.hintsUsed, this.timedOut, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QuestionResetCoroutine) create((pa.y_2) obj, (v9.c_2) obj2)).invokeSuspend(r9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        w9.a_2 coroutineSingletons = w9.a_2.COROUTINE_SUSPENDED;
        r0.a_2.E(obj);
        this.selection.setValue(null);
        Boolean bool = Boolean.FALSE;
        this.checked.setValue(bool);
        this.revealed.setValue(bool);
        MCQQuestion mCQQuestion = this.question;
        // A null question falls back to 60 seconds. A present question's timeLimitSec is used as
        // is, including 0 or negative.
        if (mCQQuestion != null) {
            i = mCQQuestion.timeLimitSec;
        } else {
            i = 60;
        }
        ((d1_2) this.secondsLeft).l(i);
        this.hints.setValue(s9.u_2.i);
        ((d1_2) this.hintsUsed).l(0);
        this.timedOut.setValue(bool);
        return r9.z_2.a;
    }
}
