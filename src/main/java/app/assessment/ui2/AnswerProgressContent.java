/*
 * Composable content that, unless Compose lets it skip, emits one layout node and places a line
 * inside it reporting how many questions are answered out of the total. When any questions remain
 * unanswered, it adds a spacer and a second line, in the secondary text colour, giving that count.
 * The three counts are fixed at construction and are shown as given, with no check that answered
 * plus unanswered equals the total.
 */
package app.assessment.ui2;

import t0.la_2;
import app.theme.ThemeColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class AnswerProgressContent implements ea.e_2 {
    public final int answeredCount;
    public final int totalCount;
    public final int unansweredCount;

    public AnswerProgressContent(int i, int i2, int i3) {
        this.answeredCount = i;
        this.totalCount = i2;
        this.unansweredCount = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer skipComposer;
        // The low two bits of the changed flags equal 2 only when no input differs, and
        // getSkipping confirms that Compose may skip, so the whole group is left as it was.
        if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (Composer) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            v.u_2 layout = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0);
            Composer composerImpl = (Composer) composer;
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composerImpl.getCurrentCompositionLocalMap();
            k1.o_2 companion = k1.o_2.a;
            androidx.compose.ui.Modifier materialize = k1.a_2.c(companion, composer);
            k2.f_2 nodeConstructor = k2.g_2.b;
            // Node setup runs in a fixed order: open a reusable node, create it on first insertion
            // or reuse it on recomposition, then apply the layout policy, the composition locals,
            // the key hash and the modifier. All of this happens before any child is emitted, and
            // endNode closes the node at the end.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.I(k2.g_2.f, layout, composer);
            w0.r_2.I(k2.g_2.e, compositionLocals, composer);
            w0.r_2.y(composer, hashCode, k2.g_2.g);
            w0.r_2.E(composer, k2.g_2.h);
            w0.r_2.I(k2.g_2.d, materialize, composer);
            int i2 = this.answeredCount;
            int i3 = this.totalCount;
            // With answered 3 and total 10, the text reads "3 of 10 questions answered."
            la_2.b(q0.b_2.k(new StringBuilder().append(i2).append(" of "), i3, " questions answered."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            // The replace group wraps the conditional block, so the slot table stays aligned
            // whether or not the second line is present.
            composerImpl.startReplaceGroup(1954928466);
            int i4 = this.unansweredCount;
            if (i4 > 0) {
                v.c_2.h(v.a2_2.g(companion, 4), composer);
                // The plural "s" is added only for counts above 1: 1 gives "1 question
                // unanswered." and 3 gives "3 questions unanswered."
                String str = i4 + " question" + (i4 > 1 ? "s" : "") + " unanswered.";
                androidx.compose.foundation.shape.RoundedCornerShape cornerShape = CardShapes.cornerShape;
                la_2.b(str, null, ThemeColors.secondaryText(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        }
        return r9.z_2.a;
    }
}
