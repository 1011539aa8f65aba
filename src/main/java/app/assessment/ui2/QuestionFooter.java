/*
 * Emits one of two composable bodies, chosen by variant, both driven by a label string and a click
 * callback. Variant 0 wraps the label and the callback in two keyed composable lambdas and hands
 * them to t0.q_2.b, with colors built from ThemeColors.primary. Any other variant lays out a
 * padded row node holding a tinted first child, the label and a button that runs the callback.
 */
package app.assessment.ui2;

import app.notebook.ui.DismissButtonLambda;
import app.dispatch.TutorScreenContent;
import app.theme.ThemeColors;
import app.ui.compose.ComposeContentLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class QuestionFooter implements Function2 {

    public final int variant;
    public final String $label;
    public final Function0 $onClick;

    public QuestionFooter(String str, Function0 function0, int variant) {
        this.variant = variant;
        this.$label = str;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // This is the usual Compose skip check. When the low two bits of the change mask
                // are 2 and the composer reports skipping, the group is skipped, nothing is
                // emitted and the label and callback are not read.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The keys -106745549 and -375910927 are fixed, so each lambda reuses the same
                // composer slot on every recomposition.
                e1.h_2 titleLambda = e1.i_2.c(-106745549, new TutorScreenContent(this.$label, 7), composer);
                e1.h_2 actionLambda = e1.i_2.c(-375910927, new ComposeContentLambda(this.$onClick, 13), composer);
                float defaultElevation = t0.xa_2.a;
                long containerColor = r1.u_2.l;
                androidx.compose.foundation.shape.RoundedCornerShape shape = QuizDefaults.defaultSpacing;
                // The color argument combines r1.u_2.l with ThemeColors.primary; the remaining
                // slots take null or 0.
                t0.q_2.b(titleLambda, null, actionLambda, null, 0.0F, null, t0.xa_2.b(containerColor, ThemeColors.primary(composer), composer, 60), composer, 390, 186);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                float startPadding = 12;
                float endPadding = 4;
                float verticalPadding = 6;
                k1.o_2 modifierCompanion = k1.o_2.a;
                // Padding is passed as 12, 6, 4, 6, with the value 6 repeated in the second and
                // fourth positions.
                Modifier modifierPaddedCustom = v.c_2.C(modifierCompanion, startPadding, verticalPadding, endPadding, verticalPadding);
                androidx.compose.ui.Alignment.Vertical verticalAlignment = k1.c_2.s;
                v.w1_2 measurePolicy = v.v1_2.a(v.i_2.a, verticalAlignment, composer2, 48);
                Composer composerImpl3 = (Composer) composer2;
                // The composite key hash, the current composition locals and the materialized
                // modifier are captured before the node starts, then written into it after
                // createNode or useNode.
                int cachedId = Long.hashCode(composerImpl3.getCompositeKeyHashCode());
                CompositionLocalMap compositionLocalMap = composerImpl3.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize = k1.a_2.c(modifierPaddedCustom, composer2);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                composerImpl3.startReusableNode();
                // A new node is created only while inserting; on recomposition the existing node
                // is reused. The endNode call at the end of this branch must balance
                // startReusableNode.
                if (composerImpl3.getInserting()) {
                    composerImpl3.createNode(nodeFactory);
                } else {
                    composerImpl3.useNode();
                }
                w0.r_2.I(k2.g_2.f, measurePolicy, composer2);
                w0.r_2.I(k2.g_2.e, compositionLocalMap, composer2);
                w0.r_2.y(composer2, cachedId, k2.g_2.g);
                w0.r_2.E(composer2, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifierMaterialize, composer2);
                t0.m4_2.b(q0.c_2.i(), null, v.a2_2.o(modifierCompanion, 16), ThemeColors.iconTint(composer2), composer2, 432, 0);
                long jContentColor = q0.b_2.b(modifierCompanion, 8, composer2, 13);
                androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.q;
                if (!(1.0F > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero");
                }
                // The label is the only child given the weight modifier (1.0 with true); the first
                // and last children get fixed values 16 and 32.
                v.e1_2 weightModifier = new v.e1_2(1.0F, true);
                String str = this.$label;
                t0.la_2.b(str, weightModifier, 0L, jContentColor, null, fontWeight, null, 0L, null, null, 0L, 2, false, 2, 0, null, composer2, 1597440, 24960, 241580);
                Modifier buttonModifier = v.a2_2.o(modifierCompanion, 32);
                e1.h_2 dismissContent = DismissButtonLambda.lambda;
                // The button runs the same $onClick passed to the constructor and shows
                // DismissButtonLambda.lambda as its content.
                t0.i7_2.h(this.$onClick, buttonModifier, false, null, null, dismissContent, composer2, 1572912, 60);
                composerImpl3.endNode();
                return Unit.INSTANCE;
            }
        }
    }
}
