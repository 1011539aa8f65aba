/*
 * Builds the quiz navigation bar as composable content, with the variant chosen at construction.
 * The default variant passes t0.q9.a the primary color, the value 8 and a one-unit border, plus
 * content that is a new QuizContent of variant 0 built from the same list, counts and states.
 * Variant 0 emits a row with three buttons: a back action (MultiStepAction), a middle action on
 * the selected index state, and NextQuestionAction, each remembered across recompositions. Enabled
 * flags come from the pager index, the submitted flag and the counts.
 */
package app.assessment.ui2;

import java.util.List;

import app.theme.ThemeColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;

public final class QuizContent implements Function2 {

    public final int variant;
    /**
     * $question$count gates only the middle button, while $totalQuestions bounds the next button
     * and NextQuestionAction.
     */
    public final int $question$count;
    public final List $questions;
    public final int $totalQuestions;
    public final MutableIntState $pagerState;
    public final MutableState $selectedAnswerState;
    public final MutableState $answersState;
    public final MutableState $answerTextState;
    public final MutableState $submittedState;
    public final MutableState $selectedIndexState;

    public QuizContent(List questions, int questionCount, int totalQuestions, MutableIntState pagerState, MutableState selectedAnswerState, MutableState answersState, MutableState answerTextState, MutableState submittedState, MutableState selectedIndexState, int variant) {
        this.variant = variant;
        this.$questions = questions;
        this.$question$count = questionCount;
        this.$totalQuestions = totalQuestions;
        this.$pagerState = pagerState;
        this.$selectedAnswerState = selectedAnswerState;
        this.$answersState = answersState;
        this.$answerTextState = answerTextState;
        this.$submittedState = submittedState;
        this.$selectedIndexState = selectedIndexState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Button bar: previous, middle and next actions.
                Composer composer = (Composer) obj;
                // Skips the whole bar when the low two bits of the change mask are 2 and the
                // composer is skipping.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Modifier modifierPadded = v.c_2.A(v.a2_2.e(k1.o_2.a, 1.0F), 16, 12);
                v.w1_2 measurePolicy = v.v1_2.a(v.i_2.g, k1.c_2.s, composer, 54);
                Composer composerImpl2 = (Composer) composer;
                int cachedId = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalMap = composerImpl2.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize = k1.a_2.c(modifierPadded, composer);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                // Node emission follows a fixed order: start the reusable node, create it only
                // while inserting, write the policy, locals, key hash and modifier, then add the
                // children and close with endNode.
                composerImpl2.startReusableNode();
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(nodeFactory);
                } else {
                    composerImpl2.useNode();
                }
                w0.r_2.I(k2.g_2.f, measurePolicy, composer);
                w0.r_2.I(k2.g_2.e, compositionLocalMap, composer);
                w0.r_2.y(composer, cachedId, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifierMaterialize, composer);
                MutableIntState pagerState = this.$pagerState;
                MutableIntState counter = (MutableIntState) pagerState;
                // Back is enabled only after the first page. At index 0 the border color is the
                // surface color passed with 0.3 to r1.u_2.c, instead of the full surface color.
                boolean hasPrevious = counter.getIntValue() > 0;
                androidx.compose.foundation.shape.RoundedCornerShape shape = SpacingTokens.mediumSpacing;
                float borderWidth = 1;
                long borderColor;
                if (counter.getIntValue() > 0) {
                    // The two color branches sit in replace groups with different keys, so moving
                    // between the first page and later pages keeps each branch's slots apart.
                    composerImpl2.startReplaceGroup(-48829045);
                    borderColor = ThemeColors.surface(composer);
                } else {
                    composerImpl2.startReplaceGroup(-48827245);
                    borderColor = r1.u_2.c(ThemeColors.surface(composer), 0.3F);
                }
                composerImpl2.endReplaceGroup();
                androidx.compose.foundation.BorderStroke border = p.o_2.a(borderColor, borderWidth);
                androidx.compose.foundation.layout.PaddingValues contentPadding = t0.a0_2.a;
                androidx.compose.material3.ButtonColors textButtonColors = t0.a0_2.f(0L, ThemeColors.onSurface(composer), 0L, composer, 13);
                composerImpl2.startReplaceGroup(-48845434);
                List questions = this.$questions;
                // The back action is rebuilt on first composition or when the questions list
                // changes. Otherwise the remembered instance is reused, and its captured states
                // stay the same objects.
                boolean questionsChanged = composerImpl2.changed(questions);
                Object objRememberedValue = composerImpl2.rememberedValue();
                Object empty = w0.l_2.a;
                MutableState selectedAnswerState = this.$selectedAnswerState;
                MutableState answersState = this.$answersState;
                MutableState answerTextState = this.$answerTextState;
                if (questionsChanged || objRememberedValue == empty) {
                    objRememberedValue = new MultiStepAction(questions, pagerState, selectedAnswerState, answersState, answerTextState);
                    composerImpl2.updateRememberedValue(objRememberedValue);
                }
                Function0 previousAction = (Function0) objRememberedValue;
                composerImpl2.endReplaceGroup();
                t0.i7_2.k(previousAction, null, hasPrevious, shape, textButtonColors, border, null, LayoutScope.previousButtonContent, composer, 805309440, 418);
                androidx.compose.material3.ButtonColors buttonColors = t0.a0_2.a(ThemeColors.background(composer), 0L, 0L, 0L, composer, 14);
                // The middle button is enabled only while $submittedState holds false and
                // $question$count is above 0, so a count of 0 keeps it disabled even before
                // submitting. The state must hold a non-null Boolean or the unboxing throws.
                boolean canSubmit = !((Boolean) this.$submittedState.getValue()).booleanValue() && this.$question$count > 0;
                composerImpl2.startReplaceGroup(-48801476);
                Object objRememberedValue2 = composerImpl2.rememberedValue();
                if (objRememberedValue2 == empty) {
                    // This action captures only the selected index state, so it is created once
                    // and never rekeyed.
                    objRememberedValue2 = new FlagToggleAction(this.$selectedIndexState, 3);
                    composerImpl2.updateRememberedValue(objRememberedValue2);
                }
                Function0 middleAction = (Function0) objRememberedValue2;
                composerImpl2.endReplaceGroup();
                t0.i7_2.b(middleAction, null, canSubmit, shape, buttonColors, null, null, null, LayoutScope.centerButtonContent, composer, 805309446, 482);
                composerImpl2.startReplaceGroup(-48785481);
                int totalQuestions = this.$totalQuestions;
                // Both changed calls must run on every composition, which is why | is used rather
                // than ||. Either a new total or a new list recreates NextQuestionAction.
                boolean inputsChanged = composerImpl2.changed(totalQuestions) | composerImpl2.changed(questions);
                Object objRememberedValue3 = composerImpl2.rememberedValue();
                if (inputsChanged || objRememberedValue3 == empty) {
                    objRememberedValue3 = new NextQuestionAction(totalQuestions, questions, pagerState, selectedAnswerState, answersState, answerTextState);
                    composerImpl2.updateRememberedValue(objRememberedValue3);
                }
                Function0 nextAction = (Function0) objRememberedValue3;
                composerImpl2.endReplaceGroup();
                // The enabled check matches the guard inside NextQuestionAction: with 5 questions
                // the button is enabled on indexes 0 to 3 and disabled on 4.
                t0.i7_2.b(nextAction, null, counter.getIntValue() < totalQuestions - 1, shape, t0.a0_2.a(ThemeColors.background(composer), 0L, 0L, 0L, composer, 14), null, null, null, LayoutScope.nextButtonContent, composer, 805309440, 482);
                // Closes the row node opened by startReusableNode; every child must be emitted
                // before this call.
                composerImpl2.endNode();
                return Unit.INSTANCE;
            }
            default: {
                // Surface that hosts the button bar.
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                float shadowElevation = 8;
                androidx.compose.foundation.shape.RoundedCornerShape smallShape = SpacingTokens.smallSpacing;
                long jPrimary = ThemeColors.primary(composer2);
                androidx.compose.foundation.BorderStroke surfaceBorder = p.o_2.a(ThemeColors.surface(composer2), 1);
                MutableState selectedIndexState = this.$selectedIndexState;
                // The wrapped QuizContent gets variant 0 and the same state objects, so both
                // levels read and write one set of states. e1.i_2.c with key -1111300805 wraps it
                // as the content passed to t0.q9.a, along with the color, the value 8 and the
                // border.
                t0.q9.a(null, null, jPrimary, 0L, 0.0F, shadowElevation, surfaceBorder, e1.i_2.c(-1111300805, new QuizContent(this.$questions, this.$question$count, this.$totalQuestions, this.$pagerState, this.$selectedAnswerState, this.$answersState, this.$answerTextState, this.$submittedState, selectedIndexState, 0), composer2), composer2, 12779520, 27);
                return Unit.INSTANCE;
            }
        }
    }
}
