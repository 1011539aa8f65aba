/*
 * Renders one of two composable pieces that read the shared pager index. Variant 0 shows a small
 * title numbered from the index. Any other variant emits three items, each marked selected when
 * the index equals its position and each paired with a remembered CounterAction and an
 * AnnotationItem content lambda for the same state. Because the index is read during composition,
 * both pieces are recomposed when the pager state changes.
 */
package app.assessment.ui2;

import app.concept.ui.CounterAction;
import app.theme.ThemeColors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

public final class QuestionHeader implements Function2 {

    public final int variant;
    public final MutableIntState $pagerState;

    public QuestionHeader(MutableIntState pagerState, int variant) {
        this.variant = variant;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MutableIntState pagerState = this.$pagerState;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skips when the low two bits of the change mask are 2 and the composer is
                // skipping, so the title keeps the text it had before.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The index is zero-based, so it is shown plus one: index 2 gives the number 3
                // after the "Question " prefix.
                String title = v.h0_2.b(((MutableIntState) pagerState).getIntValue() + 1, "Question ");
                Modifier modifierPadded = v.c_2.A(k1.o_2.a, 10, 4);
                long fontSize = f2.f_2.T(12);
                androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.s;
                androidx.compose.foundation.shape.RoundedCornerShape shape = SpacingTokens.smallSpacing;
                t0.la_2.b(title, modifierPadded, ThemeColors.background(composer), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                return unit;
            }
            default: {
                // One tab per page, selected by the current index.
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                MutableIntState counter = (MutableIntState) pagerState;
                // Each selection flag is recomputed from the live index, so with index 1 only the
                // second item is selected.
                boolean z = counter.getIntValue() == 0;
                Composer composerImpl2 = (Composer) composer2;
                // Each item has its own replace group key, so its remembered action sits in a
                // separate slot. The action is created only when the slot holds w0.l_2.a and is
                // never rebuilt, since it captures nothing but pagerState.
                composerImpl2.startReplaceGroup(1609843971);
                Object objRememberedValue = composerImpl2.rememberedValue();
                Object empty = w0.l_2.a;
                if (objRememberedValue == empty) {
                    // CounterAction variants 4, 5 and 6 belong to the first, second and third
                    // items, in that order.
                    objRememberedValue = new CounterAction(pagerState, 4);
                    composerImpl2.updateRememberedValue(objRememberedValue);
                }
                Function0 function0 = (Function0) objRememberedValue;
                composerImpl2.endReplaceGroup();
                // Item content comes from AnnotationItem variants 1, 2 and 3, each wrapped by
                // e1.i_2.c under its own fixed key.
                t0.z9_2.a(z, function0, null, false, 0L, 0L, e1.i_2.c(1869112481, new AnnotationItem(pagerState, 1), composerImpl2), composerImpl2, 12582960, 124);
                boolean z2 = counter.getIntValue() == 1;
                composerImpl2.startReplaceGroup(1609857507);
                Object objRememberedValue2 = composerImpl2.rememberedValue();
                if (objRememberedValue2 == empty) {
                    objRememberedValue2 = new CounterAction(pagerState, 5);
                    composerImpl2.updateRememberedValue(objRememberedValue2);
                }
                Function0 function02 = (Function0) objRememberedValue2;
                composerImpl2.endReplaceGroup();
                t0.z9_2.a(z2, function02, null, false, 0L, 0L, e1.i_2.c(37217098, new AnnotationItem(pagerState, 2), composerImpl2), composerImpl2, 12582960, 124);
                boolean z3 = counter.getIntValue() == 2;
                composerImpl2.startReplaceGroup(1609871107);
                Object objRememberedValue3 = composerImpl2.rememberedValue();
                if (objRememberedValue3 == empty) {
                    objRememberedValue3 = new CounterAction(pagerState, 6);
                    composerImpl2.updateRememberedValue(objRememberedValue3);
                }
                Function0 function03 = (Function0) objRememberedValue3;
                composerImpl2.endReplaceGroup();
                t0.z9_2.a(z3, function03, null, false, 0L, 0L, e1.i_2.c(-1774350103, new AnnotationItem(pagerState, 3), composerImpl2), composerImpl2, 12582960, 124);
                return unit;
            }
        }
    }
}
