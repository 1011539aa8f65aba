/*
 * Renders an exam-scope footer: a message about the pending exam selection change, above a row
 * with a cancel button and a save button. The message text and colour come from hasSelection,
 * delta and total. The buttons' enabled states come from locked and hasSelection, so the caller
 * must pass current values on every recomposition. onCancel and onSave go straight to the two
 * buttons as their click callbacks.
 */
package app.plan.ui;

import app.quiz.ActionButtonContent;
import app.theme.AppColors;

import t0.i7_2;
import t0.la_2;

import v.a2_2;
import v.e1_2;
import androidx.compose.foundation.layout.PaddingValues;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

public final class ExamSelectionContent implements ea.e_2 {
    public final boolean hasSelection;
    public final int delta;
    public final int total;
    public final AppColors palette;
    public final boolean locked;
    public final ea.a_2 onCancel;
    public final ea.a_2 onSave;

    public ExamSelectionContent(int delta, int total, AppColors palette, ea.a_2 onCancel, ea.a_2 onSave, boolean hasSelection, boolean locked) {
        this.hasSelection = hasSelection;
        this.delta = delta;
        this.total = total;
        this.palette = palette;
        this.locked = locked;
        this.onCancel = onCancel;
        this.onSave = onSave;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedBits) {
        Composer composer = (Composer) composerParam;
        Composer impl;
        // When the low two bits of changedBits equal 2 and the composer says it may skip, the
        // whole body is skipped. The column, text and buttons emitted earlier then stay in place.
        if ((((Number) changedBits).intValue() & 3) == 2 && (impl = (Composer) composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            k1.o_2 companion = k1.o_2.a;
            androidx.compose.ui.Modifier padded = v.c_2.A(a2_2.e(companion, 1.0F), 16, 12);
            v.u_2 column = v.t_2.a(v.i_2.h(8), k1.c_2.u, composer, 6);
            Composer composerImpl = (Composer) composer;
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier = k1.a_2.c(padded, composer);
            k2.h_2.e.getClass();
            k2.f_2 constructor = k2.g_2.b;
            // On first composition (getInserting is true) a node is created from constructor. On
            // recomposition the existing node is reused. Each startReusableNode must be matched by
            // an endNode at the end of the body.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            k2.e_2 setMeasurePolicy = k2.g_2.f;
            w0.r_2.I(setMeasurePolicy, column, composer);
            k2.e_2 setLocalMap = k2.g_2.e;
            w0.r_2.I(setLocalMap, localMap, composer);
            Integer keyHashBoxed = keyHash;
            k2.e_2 setKeyHash = k2.g_2.g;
            w0.r_2.y(composer, keyHashBoxed, setKeyHash);
            k2.d_2 setBlock = k2.g_2.h;
            w0.r_2.E(composer, setBlock);
            k2.e_2 setModifier = k2.g_2.d;
            w0.r_2.I(setModifier, modifier, composer);
            boolean hasSelection = this.hasSelection;
            // Message describing the pending change
            String message;
            if (!hasSelection) {
                message = "Select at least one exam.";
            } else {
                int delta = this.delta;
                int total = this.total;
                // A negative delta is shown as a positive count, so delta -3 with total 7 gives
                // "Removing 3 — you'll have 7.". Delta 2 with total 9 gives "Adding back 2 —
                // you'll have 9.", and delta 0 falls through to the no-change text.
                if (delta < 0) {
                    message = "Removing " + -delta + " — you'll have " + total + ".";
                } else {
                    message = delta > 0 ? "Adding back " + delta + " — you'll have " + total + "." : "No net change yet.";
                }
            }
            long sizeFixed = f2.f_2.T(12);
            AppColors palette = this.palette;
            long messageColor;
            // The "Select at least one exam." prompt is drawn in palette.danger, and every delta
            // message in palette.textSecondary.
            if (!hasSelection) {
                messageColor = palette.danger;
            } else {
                messageColor = palette.textSecondary;
            }
            la_2.b(message, null, messageColor, sizeFixed, null, z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            // Row holding the two buttons
            w1_2 measureHolder = v1_2.a(v.i_2.h(10), k1.c_2.r, composer, 6);
            int keyHash1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier1 = k1.a_2.c(companion, composer);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            w0.r_2.I(setMeasurePolicy, measureHolder, composer);
            w0.r_2.I(setLocalMap, localMap1, composer);
            q0.b_2.t(keyHash1, composer, setKeyHash, composer, setBlock);
            w0.r_2.I(setModifier, modifier1, composer);
            boolean locked = this.locked;
            // Cancel is enabled whenever locked is false, whatever hasSelection is.
            boolean enabled = !locked;
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // This weight of 1, against 2.0F for the save button, makes the two buttons share the
            // row width in a 1:2 ratio, both at the fixed height of 46.
            e1_2 fillWeight = new e1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            float buttonHeight = 46;
            androidx.compose.ui.Modifier buttonModifier = a2_2.g(fillWeight, buttonHeight);
            androidx.compose.foundation.shape.RoundedCornerShape brush = c0.e_2.a();
            androidx.compose.foundation.BorderStroke background = p.o_2.a(palette.textTertiary, 1);
            e1.h_2 contentLambda = e1.i_2.c(-373428527, new ColorContentLambda(palette, 0), composer);
            // Save starts disabled and is enabled only when locked is false and hasSelection is
            // true. For example, locked false with hasSelection false leaves save disabled while
            // cancel stays enabled.
            boolean confirmEnabled = false;
            i7_2.k(onCancel, buttonModifier, enabled, brush, null, background, null, contentLambda, composer, 805306368, 432);
            if (!locked && hasSelection) {
                confirmEnabled = true;
            }
            float weight2 = 2.0F;
            if (!(2.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            androidx.compose.ui.Modifier confirmModifier = a2_2.g(new e1_2(2.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight2, true), buttonHeight);
            androidx.compose.foundation.shape.RoundedCornerShape confirmBrush = c0.e_2.a();
            PaddingValues shape = t0.a0_2.a;
            androidx.compose.material3.ButtonColors confirmColors = t0.a0_2.a(palette.primary, 0L, 0L, 0L, composer, 14);
            // The save button's content is built with locked passed in, so the button's content
            // receives the lock state as well as the button itself.
            e1.h_2 confirmContent = e1.i_2.c(1804648211, new ActionButtonContent(locked, 2), composer);
            i7_2.b(onSave, confirmModifier, confirmEnabled, confirmBrush, confirmColors, null, null, null, confirmContent, composer, 805306368, 480);
            // The first endNode closes the button row and the second closes the outer column,
            // matching the two startReusableNode calls. Dropping either one would leave the node
            // tree unbalanced.
            composerImpl.endNode();
            composerImpl.endNode();
        }
        return r9.z_2.a;
    }
}
