/*
 * Composable content for one micro-check. It draws nothing when the display or its check is null;
 * otherwise it hands the check, its attempt state and a set of callbacks to
 * MathUtils.renderMicroCheck. Five callbacks are kept across recompositions, each in its own
 * replace group, and each is rebuilt only when one of its inputs changes or its slot is still
 * unset. The answer wrappers and the two session actions are tied to the current check instance,
 * so a new check yields new callbacks.
 */
package app.session.ui;

import com.beltedex.shared.model.GradeResult;
import com.beltedex.shared.store.McDisplay;
import com.beltedex.shared.store.McVerdict;
import com.beltedex.shared.store.SessionStore;
import com.beltedex.shared.voice.SnapshotMicroCheck;
import f.MathUtils;
import q.ActionCallback;
import androidx.compose.runtime.Composer;

public final class MicroCheckContent implements ea.e_2 {
    public final ea.f_2 $onAnswerA;
    public final ea.f_2 $onAnswerB;
    public final ea.a_2 $onNext;
    public final ea.a_2 $onRetry;
    public final ea.a_2 $onSubmit;
    public final GradeResult $submitResult;
    public final boolean $submitting;
    public final SessionStore $syncRouter;
    public final boolean $allowRetry;
    /**
     * Holds the display whose check, attempt number, pending verdict and submit-failed flag are
     * read on each pass; it may be null.
     */
    public final McDisplay $pickerCallback;

    public MicroCheckContent(McDisplay mcDisplay, ea.f_2 onAnswerA, ea.f_2 onAnswerB, ea.a_2 onSubmit, GradeResult submitResult, boolean allowRetry, ea.a_2 onRetry, boolean submitting, ea.a_2 onNext, SessionStore sessionStore) {
        this.$pickerCallback = mcDisplay;
        this.$onAnswerA = onAnswerA;
        this.$onAnswerB = onAnswerB;
        this.$onSubmit = onSubmit;
        this.$submitResult = submitResult;
        this.$allowRetry = allowRetry;
        this.$onRetry = onRetry;
        this.$submitting = submitting;
        this.$onNext = onNext;
        this.$syncRouter = sessionStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer skippingComposer;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // previous output is kept and the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
            return r9.z_2.a;
        }
        McDisplay mcDisplay = this.$pickerCallback;
        SnapshotMicroCheck check = mcDisplay != null ? mcDisplay.getCheck() : null;
        // A null display, or a display without a check, leaves the area empty; this return comes
        // before any group is opened, so nothing is left open.
        if (check == null) {
            return r9.z_2.a;
        }
        androidx.compose.ui.Modifier paddedModifier = v.c_2.B(v.a2_2.e(k1.o_2.a, 1.0F), 14, 0.0F, 2);
        int attemptSeq = mcDisplay.getAttemptSeq();
        McVerdict pendingVerdict = mcDisplay.getPendingVerdict();
        boolean submitFailed = mcDisplay.getSubmitFailed();
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(2002999820);
        ea.f_2 onAnswerA = this.$onAnswerA;
        // The non-short-circuit | runs both change checks on every pass, so each key is recorded
        // even when the first already differs; changedInstance compares the check by identity.
        boolean answerAChanged = composerImpl.changed(onAnswerA) | composerImpl.changedInstance(check);
        Object rememberedAnswerA = composerImpl.rememberedValue();
        Object empty = w0.l_2.a;
        // Rebuilt when an input changed or when the slot still holds the value in empty, as on the
        // first pass.
        if (answerAChanged || rememberedAnswerA == empty) {
            rememberedAnswerA = new MicroCheckAnswer(onAnswerA, check, 4);
            composerImpl.updateRememberedValue(rememberedAnswerA);
        }
        ea.e_2 answerACallback = (ea.e_2) rememberedAnswerA;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(2003002959);
        ea.f_2 onAnswerB = this.$onAnswerB;
        boolean answerBChanged = composerImpl.changed(onAnswerB) | composerImpl.changedInstance(check);
        Object rememberedAnswerB = composerImpl.rememberedValue();
        if (answerBChanged || rememberedAnswerB == empty) {
            rememberedAnswerB = new MicroCheckAnswer(onAnswerB, check, 5);
            composerImpl.updateRememberedValue(rememberedAnswerB);
        }
        ea.e_2 answerBCallback = (ea.e_2) rememberedAnswerB;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(2003033179);
        boolean allowRetry = this.$allowRetry;
        boolean allowRetryChanged = composerImpl.changed(allowRetry);
        ea.a_2 onRetry = this.$onRetry;
        boolean retryChanged = allowRetryChanged | composerImpl.changed(onRetry);
        Object rememberedRetry = composerImpl.rememberedValue();
        if (retryChanged || rememberedRetry == empty) {
            // The retry action depends on both the allow flag and the retry callback, so a change
            // in either replaces it.
            rememberedRetry = new ActionCallback(allowRetry, onRetry, 3);
            composerImpl.updateRememberedValue(rememberedRetry);
        }
        ea.a_2 retryAction = (ea.a_2) rememberedRetry;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(2003038279);
        SessionStore sessionStore = this.$syncRouter;
        boolean firstEventChanged = composerImpl.changedInstance(sessionStore) | composerImpl.changedInstance(check);
        Object rememberedFirstEvent = composerImpl.rememberedValue();
        if (firstEventChanged || rememberedFirstEvent == empty) {
            // Variants 4 and 5 of MicroCheckEvents give two separate actions over the same store
            // and check, each under its own group key.
            rememberedFirstEvent = new MicroCheckEvents(sessionStore, check, 4);
            composerImpl.updateRememberedValue(rememberedFirstEvent);
        }
        ea.a_2 firstSessionAction = (ea.a_2) rememberedFirstEvent;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(2003041730);
        boolean secondEventChanged = composerImpl.changedInstance(sessionStore) | composerImpl.changedInstance(check);
        Object rememberedSecondEvent = composerImpl.rememberedValue();
        if (secondEventChanged || rememberedSecondEvent == empty) {
            rememberedSecondEvent = new MicroCheckEvents(sessionStore, check, 5);
            composerImpl.updateRememberedValue(rememberedSecondEvent);
        }
        ea.a_2 secondSessionAction = (ea.a_2) rememberedSecondEvent;
        composerImpl.endReplaceGroup();
        // The remembered callbacks go in place of the raw fields, while onSubmit and onNext are
        // passed straight through.
        MathUtils.renderMicroCheck(check, answerACallback, answerBCallback, this.$onSubmit, paddedModifier, this.$submitResult, attemptSeq, pendingVerdict, retryAction, submitFailed, this.$submitting, this.$onNext, firstSessionAction, secondSessionAction, composerImpl, 24576, 0);
        return r9.z_2.a;
    }
}
