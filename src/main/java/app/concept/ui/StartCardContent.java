/*
 * Composes a start card: one node holding three texts, then a nested node holding two status
 * pills, with the first text depending on the days field. Both nodes share one node factory and
 * the same k2.g_2 setter references. The inner node is opened and closed before the outer one
 * closes, so the two endNode calls must stay in that order.
 */
package app.concept.ui;

import app.theme.AppTypography;
import app.tutor.ui.RoiAnnotation2;
import app.ui.showcase.ShowcaseComponents;

import t0.la_2;

import v.a2_2;
import v.h0_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

public final class StartCardContent implements ea.e_2 {
    /**
     * Day count for the heading; values outside 1 to 3650 hide it.
     */
    public final int days;

    public StartCardContent(int days) {
        this.days = days;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Composer skippingComposer;
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // Used both for the column arrangement and for the gap passed between the two pills.
            float spacing = 8;
            v.u_2 columnPolicy = v.t_2.a(v.i_2.h(spacing), k1.c_2.u, composer, 6);
            Composer impl = (Composer) composer;
            int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            k1.o_2 modifier = k1.o_2.a;
            androidx.compose.ui.Modifier columnModifier = k1.a_2.c(modifier, composer);
            k2.f_2 nodeFactory = k2.g_2.b;
            // On first composition a new node is created from nodeFactory; otherwise the existing
            // one is reused, and the setters below apply in both cases.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            k2.e_2 setMeasurePolicy = k2.g_2.f;
            w0.r_2.I(setMeasurePolicy, columnPolicy, composer);
            k2.e_2 setLocals = k2.g_2.e;
            w0.r_2.I(setLocals, locals, composer);
            k2.e_2 setKeyHash = k2.g_2.g;
            w0.r_2.y(composer, keyHash, setKeyHash);
            k2.d_2 setDefaults = k2.g_2.h;
            w0.r_2.E(composer, setDefaults);
            k2.e_2 setModifier = k2.g_2.d;
            w0.r_2.I(setModifier, columnModifier, composer);
            // For days 30, h0_2.c gets the prefix, 30 and the suffix; days 0, negative, or 3651
            // and above give the bare heading.
            int daysLeft = days;
            // The day count is only shown for a plausible range
            String title = 1 <= daysLeft && daysLeft < 3651 ? h0_2.c("Let's get started \u00b7 ", daysLeft, " days to exam")
                    : "Let's get started";
            long textColor = r1.u_2.e;
            // The small heading and the body are tinted from r1.u_2.e with factors 0.85 and 0.88,
            // while the main heading uses r1.u_2.e unchanged.
            long titleColor = r1.u_2.c(textColor, 0.85F);
            long titleSize = f2.f_2.T(12);
            androidx.compose.ui.text.font.FontWeight titleWeight = z2.u_2.r;
            la_2.b(title, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597824, 0, 262058);
            androidx.compose.ui.text.font.FontFamily frauncesFamily = AppTypography.frauncesFamily;
            la_2.b("Take a quick diagnostic", null, textColor, f2.f_2.T(24), null, titleWeight, frauncesFamily, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 261930);
            la_2.b("10 minutes of mixed questions to find your starting point and unlock personalized recommendations.",
                    null, r1.u_2.c(textColor, 0.88F), f2.f_2.T(14), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 24966, 0, 262122);
            v.c_2.h(a2_2.g(modifier, 4), composer);
            androidx.compose.ui.Alignment.Vertical rowAlignment = k1.c_2.s;
            // The row node is opened while the column node is still open, so the pills become
            // children of the column.
            w1_2 rowPolicy = v1_2.a(v.i_2.a, rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = k1.a_2.c(modifier, composer);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            w0.r_2.I(setMeasurePolicy, rowPolicy, composer);
            w0.r_2.I(setLocals, rowLocals, composer);
            // q0.b_2.t takes the row key hash with the key-hash and defaults setters, in place of
            // the separate w0.r_2.y and w0.r_2.E calls used for the column.
            q0.b_2.t(rowKeyHash, composer, setKeyHash, composer, setDefaults);
            w0.r_2.I(setModifier, rowModifier, composer);
            ShowcaseComponents.StatusPill("10 min", null, RoiAnnotation2.Neutral, null, false, composer, 390, 58);
            v.c_2.h(a2_2.s(modifier, spacing), composer);
            ShowcaseComponents.StatusPill("Diagnostic", null, RoiAnnotation2.Accent, null, false, composer, 390, 58);
            // The first endNode closes the row and the second closes the column; each must match
            // its own startReusableNode.
            impl.endNode();
            impl.endNode();
        }
        return r9.z_2.a;
    }
}
