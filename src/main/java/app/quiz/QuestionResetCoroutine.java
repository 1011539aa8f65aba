/*
 * Clears the per-question Compose state when it runs. It clears selection, sets checked, revealed
 * and timedOut to false, resets the timer, replaces the hint list and zeroes the hint count.
 * create copies every captured state into a fresh instance bound to the given continuation, and
 * invoke builds that copy and runs its body at once. The body has no suspension point, so it
 * finishes within a single call.
 */
package app.quiz;

import com.beltedex.shared.model.MCQQuestion;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class QuestionResetCoroutine extends SuspendLambda implements ea.e_2 {
    public final MCQQuestion question;
    public final MutableState selection;
    public final MutableState checked;
    public final MutableState revealed;
    public final MutableIntState secondsLeft;
    public final MutableState hints;
    public final MutableIntState hintsUsed;
    public final MutableState timedOut;

    public QuestionResetCoroutine(MCQQuestion mCQQuestion, MutableState selection, MutableState checked, MutableState revealed, MutableIntState secondsLeft, MutableState hints, MutableIntState hintsUsed, MutableState timedOut, Continuation continuation) {
        // Arity 2 matches invoke taking a CoroutineScope and a Continuation.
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
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuestionResetCoroutine(this.question, this.selection, this.checked, this.revealed, this.secondsLeft, this.hints, this.hintsUsed, this.timedOut, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QuestionResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(r9.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // r0.a_2.E receives the resume value before any state is touched.
        r0.a_2.E(obj);
        this.selection.setValue(null);
        Boolean bool = Boolean.FALSE;
        this.checked.setValue(bool);
        this.revealed.setValue(bool);
        MCQQuestion mCQQuestion = this.question;
        // A null question falls back to 60 seconds; a question with timeLimitSec 45 sets the timer
        // to 45.
        if (mCQQuestion != null) {
            i = mCQQuestion.timeLimitSec;
        } else {
            i = 60;
        }
        ((MutableIntState) this.secondsLeft).setIntValue(i);
        // hints is set to s9.u_2.i in the same pass that zeroes hintsUsed, so the list and the
        // counter start over together.
        this.hints.setValue(s9.u_2.i);
        ((MutableIntState) this.hintsUsed).setIntValue(0);
        this.timedOut.setValue(bool);
        return r9.z_2.a;
    }
}
