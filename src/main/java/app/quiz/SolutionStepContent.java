/*
 * Draws one solution step in two nested parts, chosen by variant. Variant 1 lays out a row holding
 * a badge, then an item built from 10, then a column with the title and content. The badge body is
 * a new SolutionStepContent with variant 0 for the same step, which places the step number inside
 * a box. Each part emits its layout nodes in the same order: start the node, create or reuse it,
 * set measure policy, local map, key hash and modifier, emit children, then end the node.
 */
package app.quiz;

import app.theme.ThemeColors;
import app.ui.AbstractBinaryEncoder;

import com.beltedex.shared.model.SolutionStep;

import i2.u0_2;

import t0.la_2;
import t0.q9;

import v.a2_2;
import v.v1_2;
import v.w1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

public final class SolutionStepContent implements ea.e_2 {
    public final int variant;
    public final SolutionStep step;

    public SolutionStepContent(SolutionStep solutionStep, int variant) {
        this.variant = variant;
        this.step = solutionStep;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        SolutionStep solutionStep = this.step;
        switch (i) {
            case 0:
                // Step number inside the badge.
                Composer composer = (Composer) obj;
                // When the low two bits of the change flags equal 2 and getSkipping() is true,
                // nothing here needs redrawing. The group is skipped and the last output stays.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return r9.z_2.a;
                    }
                }
                androidx.compose.ui.Modifier fillModifier = a2_2.c;
                u0_2 measurePolicy = v.m_2.d(k1.c_2.m, false);
                Composer composerImpl2 = (Composer) composer;
                int compoundKeyHash = Long.hashCode(composerImpl2.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImpl2.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifier = k1.a_2.c(fillModifier, composer);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                // createNode runs only on first insertion; on recomposition useNode reuses the
                // existing node, and the setters below update it. Every startReusableNode must be
                // matched by an endNode before returning.
                composerImpl2.startReusableNode();
                if (composerImpl2.getInserting()) {
                    composerImpl2.createNode(nodeFactory);
                } else {
                    composerImpl2.useNode();
                }
                w0.r_2.I(k2.g_2.f, measurePolicy, composer);
                w0.r_2.I(k2.g_2.e, localMap, composer);
                w0.r_2.y(composer, compoundKeyHash, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifier, composer);
                // The step number is drawn as plain decimal text, so step 3 shows "3", at the size
                // given by f2.f_2.T(12).
                String stepText = String.valueOf(solutionStep.stepNumber);
                long size = f2.f_2.T(12);
                la_2.b(stepText, null, r1.u_2.e, size, null, z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                composerImpl2.endNode();
                return r9.z_2.a;
            default:
                // Badge followed by the title and content column.
                float padding = 12;
                Composer composer2 = (Composer) obj;
                // Same skip check as the badge body.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return r9.z_2.a;
                    }
                }
                androidx.compose.foundation.shape.RoundedCornerShape shape = c0.e_2.a;
                k1.o_2 modifierCompanion = k1.o_2.a;
                androidx.compose.ui.Modifier paddedModifier = v.c_2.z(modifierCompanion, padding);
                androidx.compose.ui.Alignment.Vertical verticalAlignment = k1.c_2.r;
                // The row aligns its children by k1.c_2.r. Its node is created or reused the same
                // way as the badge box, and the factory and setter keys fetched here are reused
                // for the column below.
                w1_2 rowMeasurePolicy = v1_2.a(v.i_2.a, verticalAlignment, composer2, 48);
                Composer composerImpl4 = (Composer) composer2;
                int compoundKeyHash2 = Long.hashCode(composerImpl4.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composerImpl4.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = k1.a_2.c(paddedModifier, composer2);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory2 = k2.g_2.b;
                composerImpl4.startReusableNode();
                if (composerImpl4.getInserting()) {
                    composerImpl4.createNode(nodeFactory2);
                } else {
                    composerImpl4.useNode();
                }
                k2.e_2 setMeasurePolicy = k2.g_2.f;
                w0.r_2.I(setMeasurePolicy, rowMeasurePolicy, composer2);
                k2.e_2 setLocalMap = k2.g_2.e;
                w0.r_2.I(setLocalMap, localMap2, composer2);
                k2.e_2 setCompoundKeyHash = k2.g_2.g;
                w0.r_2.y(composer2, Integer.valueOf(compoundKeyHash2), setCompoundKeyHash);
                k2.d_2 setKeyBlock = k2.g_2.h;
                w0.r_2.E(composer2, setKeyBlock);
                k2.e_2 setModifier = k2.g_2.d;
                w0.r_2.I(setModifier, rowModifier, composer2);
                // Key steps get the highlight colour and other steps get the neutral one. The
                // badge content is wrapped by e1.i_2.c under the fixed key 1190857181.
                q9.a(a2_2.o(modifierCompanion, 24), shape, solutionStep.isKeyStep() ? ThemeColors.highlight(composer2) : ThemeColors.neutral(composer2), 0L, 0.0f, 0.0f, null, e1.i_2.c(1190857181, new SolutionStepContent(solutionStep, 0), composer2), composer2, 12582918, 120);
                v.c_2.h(a2_2.s(modifierCompanion, 10), composer2);
                // The column node opens inside the still-open row node, so it becomes the row's
                // last child, after the badge and the item built from 10.
                v.u_2 columnMeasurePolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer2, 0);
                Composer composerImpl5 = (Composer) composer2;
                int compoundKeyHash3 = Long.hashCode(composerImpl5.getCompositeKeyHashCode());
                CompositionLocalMap localMap3 = composerImpl5.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier columnModifier = k1.a_2.c(modifierCompanion, composer2);
                composerImpl5.startReusableNode();
                if (composerImpl5.getInserting()) {
                    composerImpl5.createNode(nodeFactory2);
                } else {
                    composerImpl5.useNode();
                }
                w0.r_2.I(setMeasurePolicy, columnMeasurePolicy, composer2);
                w0.r_2.I(setLocalMap, localMap3, composer2);
                // q0.b_2.t takes the place of the separate key-hash and key-block calls used for
                // the row, with the same setter keys.
                q0.b_2.t(compoundKeyHash3, composer2, setCompoundKeyHash, composer2, setKeyBlock);
                w0.r_2.I(setModifier, columnModifier, composer2);
                // The replace group around the optional title keeps the group structure consistent
                // whether or not the title is emitted between compositions.
                composerImpl4.startReplaceGroup(1916570377);
                // The title, and the item built from 2 that follows it, are emitted only when
                // ma.q_2.a1 returns false for the title. The content is always drawn, at 13 with
                // 20 in the slot where the title passes 0.
                if (!ma.q_2.a1(solutionStep.getTitle())) {
                    AbstractBinaryEncoder.drawMathText(solutionStep.getTitle(), null, 14.0f, ThemeColors.textPrimary(composer2), z2.u_2.r, 0.0f, composer2, 28032, 34);
                    v.c_2.h(a2_2.g(modifierCompanion, 2), composer2);
                }
                composerImpl4.endReplaceGroup();
                AbstractBinaryEncoder.drawMathText(solutionStep.getContent(), null, 13.0f, ThemeColors.textSecondary(composer2), null, 20.0f, composer2, 200064, 18);
                // The first endNode closes the column and the second closes the row. Both go
                // through the same composer, so their order must mirror the two starts.
                composerImpl4.endNode();
                composerImpl4.endNode();
                return r9.z_2.a;
        }
    }
}
