/*
 * Composes a column with a tinted box holding the lock icon, then a title, a body line, an
 * optional primary action and a final outlined action. The column and the inner box are separate
 * layout nodes, each opened with startReusableNode and closed with endNode, so every element
 * composed between the box's close and the column's close becomes a sibling of the box.
 * creditsExhausted decides both pieces of copy and which primary action appears, and errorMessage
 * is consulted only when creditsExhausted is false. The typography is read from the composition
 * through the bb_2.a local rather than captured, so theme changes reach the title and the body on
 * the next composition.
 */
package app.session.ui;

import app.review.SessionScreens;
import app.theme.ThemeColors;

import androidx.compose.material3.Typography;
import t0.bb_2;
import t0.i7_2;
import t0.la_2;
import t0.m4_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Banner shown when the lesson could not start. With creditsExhausted it shows
 * the credit-specific copy and a "get more credits" button; otherwise the
 * fallback message, plus a plans button when errorMessage is set. A secondary
 * full-width button is always shown.
 */
public final class CreditsExhaustedContent implements ea.e_2 {
    /**
     * Shared by both primary actions: the credits action and the plans action each call this same
     * callback, and only one of them is composed at a time.
     */
    public final ea.a_2 onTopUp;
    public final boolean creditsExhausted;
    /**
     * Shown as the body text only when creditsExhausted is false; the title then uses the generic
     * start-failure line instead.
     */
    public final String fallbackMessage;
    public final ea.a_2 onRetry;
    /**
     * Only its nullness is read. A non-null value with creditsExhausted false adds the plans
     * action, and its text is never displayed.
     */
    public final String errorMessage;

    public CreditsExhaustedContent(boolean creditsExhausted, String fallbackMessage, ea.a_2 onTopUp, String errorMessage, ea.a_2 onRetry) {
        this.creditsExhausted = creditsExhausted;
        this.fallbackMessage = fallbackMessage;
        this.onTopUp = onTopUp;
        this.errorMessage = errorMessage;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // When the low two bits of the flags equal 2 and the composer reports skipping, the
        // earlier output is kept and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier sized = v.c_2.z(v.a2_2.c, 32);
            androidx.compose.ui.Alignment.Horizontal verticalAlignment = k1.c_2.v;
            v.u_2 columnLayout = v.t_2.a(v.i_2.e, verticalAlignment, composer, 54);
            Composer composerImpl2 = (Composer) composer;
            // The key hash, the local map and the materialized modifier are read before the node
            // opens because the setters below apply them to that node.
            int i = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composerImpl2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializeModifier = k1.a_2.c(sized, composer);
            k2.f_2 nodeFactory = k2.g_2.b;
            composerImpl2.startReusableNode();
            // A node is created only while the composer is inserting; on recomposition the
            // existing node is reused, and either way endNode at the end must close it.
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(nodeFactory);
            } else {
                composerImpl2.useNode();
            }
            // The setter keys and the block are kept in locals because the inner box node is
            // configured with the same ones in the same order.
            k2.e_2 composeSetterKey = k2.g_2.f;
            w0.r_2.I(composeSetterKey, columnLayout, composer);
            k2.e_2 composeSetterKey2 = k2.g_2.e;
            w0.r_2.I(composeSetterKey2, currentCompositionLocalMap, composer);
            k2.e_2 composeSetterKey3 = k2.g_2.g;
            w0.r_2.y(composer, i, composeSetterKey3);
            k2.d_2 composeSetterBlock = k2.g_2.h;
            w0.r_2.E(composer, composeSetterBlock);
            k2.e_2 composeSetterKey4 = k2.g_2.d;
            w0.r_2.I(composeSetterKey4, materializeModifier, composer);
            k1.o_2 modifierCompanion = k1.o_2.a;
            androidx.compose.ui.Modifier background = p.o_2.f(v.a2_2.o(modifierCompanion, 72), r1.u_2.c(ThemeColors.primaryColor(composer), 0.15f), c0.e_2.a);
            i2.u0_2 boxLayout = v.m_2.d(k1.c_2.m, false);
            int boxKeyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializeModifier2 = k1.a_2.c(background, composer);
            composerImpl2.startReusableNode();
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(nodeFactory);
            } else {
                composerImpl2.useNode();
            }
            w0.r_2.I(composeSetterKey, boxLayout, composer);
            w0.r_2.I(composeSetterKey2, currentCompositionLocalMap2, composer);
            // Takes the box's own key hash together with the same setter key and block that the
            // outer column used through separate calls.
            q0.b_2.t(boxKeyHash, composer, composeSetterKey3, composer, composeSetterBlock);
            w0.r_2.I(composeSetterKey4, materializeModifier2, composer);
            m4_2.b(SessionScreens.getLockIcon(), null, v.a2_2.o(modifierCompanion, 34), ThemeColors.primaryColor(composer), composer, 432, 0);
            // Closes the box so that the title, body and actions that follow are placed in the
            // column rather than inside the box.
            composerImpl2.endNode();
            v.c_2.h(v.a2_2.g(modifierCompanion, 20), composer);
            // The title depends only on creditsExhausted; fallbackMessage never becomes the title.
            String str = this.creditsExhausted ? "You've used all your credits" : "We couldn't start your lesson";
            ProvidableCompositionLocal typographyLocal = bb_2.a;
            androidx.compose.ui.text.TextStyle textStyleData = ((androidx.compose.material3.Typography) composerImpl2.consume(typographyLocal)).getTitleLarge();
            androidx.compose.ui.text.font.FontWeight fontWeights = z2.u_2.s;
            la_2.b(str, null, ThemeColors.secondaryText(composer), 0L, null, fontWeights, null, 0L, null, h3.k_2.of(3), 0L, 0, false, 0, 0, textStyleData, composer, 1572864, 0, 129978);
            v.c_2.h(v.a2_2.g(modifierCompanion, 8), composer);
            // For example, with creditsExhausted true and fallbackMessage "Network error", the
            // fixed top-up copy is shown and "Network error" is not.
            String str2 = this.creditsExhausted ? "Your credit balance ran out mid-lesson. Top up to keep learning \u2014 your progress is saved." : this.fallbackMessage;
            androidx.compose.ui.text.TextStyle textStyleData2 = ((androidx.compose.material3.Typography) composerImpl2.consume(typographyLocal)).getBodyMedium();
            la_2.b(str2, null, ThemeColors.mutedText(composer), 0L, null, null, null, 0L, null, h3.k_2.of(3), 0L, 0, false, 0, 0, textStyleData2, composer, 0, 0, 130042);
            // The extra endReplaceGroup after the three branches has no matching start in this
            // method other than this call, so the two must stay paired.
            q0.b_2.y(modifierCompanion, 24, composer, composerImpl2, 2076858207);
            ea.a_2 function0 = this.onTopUp;
            // Each branch has its own replace group with a distinct key, so changing state swaps
            // the branch content. The empty third group keeps the structure the same when no
            // primary action is shown.
            if (this.creditsExhausted) {
                composerImpl2.startReplaceGroup(-41817849);
                i7_2.b(function0, v.a2_2.e(modifierCompanion, 1.0f), false, null, null, null, null, null, LessonStyleKeys.getMoreCreditsButton, composer, 805306416, 508);
                v.c_2.h(v.a2_2.g(modifierCompanion, 8), composer);
                composerImpl2.endReplaceGroup();
            } else if (this.errorMessage != null) {
                composerImpl2.startReplaceGroup(-41333784);
                i7_2.b(function0, v.a2_2.e(modifierCompanion, 1.0f), false, null, null, null, null, null, LessonStyleKeys.seePlansButton, composer, 805306416, 508);
                v.c_2.h(v.a2_2.g(modifierCompanion, 8), composer);
                composerImpl2.endReplaceGroup();
            } else {
                composerImpl2.startReplaceGroup(-41102183);
                composerImpl2.endReplaceGroup();
            }
            composerImpl2.endReplaceGroup();
            // Composed in every state after the branch chain. It is wired to onRetry and uses the
            // backToHomeOutlinedButton content.
            i7_2.k(this.onRetry, v.a2_2.e(modifierCompanion, 1.0f), false, null, null, null, null, LessonStyleKeys.backToHomeOutlinedButton, composer, 805306416, 508);
            // Closes the outer column node opened at the start.
            composerImpl2.endNode();
        }
        return r9.z_2.a;
    }
}
