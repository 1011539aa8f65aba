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

import w0.l1_2;

/**
 * Renders one solution step. Variant 0 draws only the step number for the badge; any other variant
 * draws the badge, then the optional title and the content beside it.
 */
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
                w0.m_2 composer = (w0.m_2) obj;
                // The composer is asked whether to return early only when the low two bits of the
                // flags equal 2. Any other flag value always runs the full body.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    w0.q_2 composerImpl = (w0.q_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return r9.z_2.a;
                    }
                }
                v.c0_2 fillModifier = a2_2.c;
                u0_2 measurePolicy = v.m_2.d(k1.c_2.m, false);
                w0.q_2 composerImpl2 = (w0.q_2) composer;
                int compoundKeyHash = Long.hashCode(composerImpl2.T);
                l1_2 localMap = composerImpl2.l();
                k1.r_2 modifier = k1.a_2.c(fillModifier, composer);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory = k2.g_2.b;
                // g0 here is balanced by the single p(true) at the end of this branch. Keep the
                // pair together when changing the body.
                composerImpl2.g0();
                if (composerImpl2.S) {
                    composerImpl2.k(nodeFactory);
                } else {
                    composerImpl2.q0();
                }
                w0.r_2.I(k2.g_2.f, measurePolicy, composer);
                w0.r_2.I(k2.g_2.e, localMap, composer);
                w0.r_2.y(composer, compoundKeyHash, k2.g_2.g);
                w0.r_2.E(composer, k2.g_2.h);
                w0.r_2.I(k2.g_2.d, modifier, composer);
                // The number is shown exactly as String.valueOf prints it, so 0 or negative step
                // numbers appear unchanged.
                String stepText = String.valueOf(solutionStep.stepNumber);
                long size = f2.f_2.T(12);
                la_2.b(stepText, null, r1.u_2.e, size, null, z2.u_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                composerImpl2.p(true);
                return r9.z_2.a;
            default:
                // Badge followed by the title and content column.
                float padding = 12;
                w0.m_2 composer2 = (w0.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    w0.q_2 composerImpl3 = (w0.q_2) composer2;
                    if (composerImpl3.F()) {
                        composerImpl3.W();
                        return r9.z_2.a;
                    }
                }
                c0.d_2 shape = c0.e_2.a;
                k1.o_2 modifierCompanion = k1.o_2.a;
                k1.r_2 paddedModifier = v.c_2.z(modifierCompanion, padding);
                k1.i_2 verticalAlignment = k1.c_2.r;
                w1_2 rowMeasurePolicy = v1_2.a(v.i_2.a, verticalAlignment, composer2, 48);
                w0.q_2 composerImpl4 = (w0.q_2) composer2;
                int compoundKeyHash2 = Long.hashCode(composerImpl4.T);
                l1_2 localMap2 = composerImpl4.l();
                k1.r_2 rowModifier = k1.a_2.c(paddedModifier, composer2);
                k2.h_2.e.getClass();
                k2.f_2 nodeFactory2 = k2.g_2.b;
                // The row opens here and the column opens at 113. The two p(true) calls at the end
                // close them in reverse order.
                composerImpl4.g0();
                if (composerImpl4.S) {
                    composerImpl4.k(nodeFactory2);
                } else {
                    composerImpl4.q0();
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
                // The badge is 24 wide, coloured highlight for key steps and neutral otherwise.
                // Its content is variant 0 of this class built with the same step.
                q9.a(a2_2.o(modifierCompanion, 24), shape, solutionStep.isKeyStep ? ThemeColors.highlight : ThemeColors.neutral, 0L, 0.0f, 0.0f, null, e1.i_2.c(1190857181, new SolutionStepContent(solutionStep, 0), composer2), composer2, 12582918, 120);
                v.c_2.h(a2_2.s(modifierCompanion, 10), composer2);
                v.u_2 columnMeasurePolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer2, 0);
                w0.q_2 composerImpl5 = (w0.q_2) composer2;
                int compoundKeyHash3 = Long.hashCode(composerImpl5.T);
                l1_2 localMap3 = composerImpl5.l();
                k1.r_2 columnModifier = k1.a_2.c(modifierCompanion, composer2);
                composerImpl5.g0();
                if (composerImpl5.S) {
                    composerImpl5.k(nodeFactory2);
                } else {
                    composerImpl5.q0();
                }
                w0.r_2.I(setMeasurePolicy, columnMeasurePolicy, composer2);
                w0.r_2.I(setLocalMap, localMap3, composer2);
                q0.b_2.t(compoundKeyHash3, composer2, setCompoundKeyHash, composer2, setKeyBlock);
                w0.r_2.I(setModifier, columnModifier, composer2);
                // The c0/p(false) pair wraps the optional title so the group exists whether or not
                // the title is drawn.
                composerImpl4.c0(1916570377);
                // The title and the 2-unit gap below it appear only when ma.q_2.a1 is false for
                // the title. The content below is always drawn.
                if (!ma.q_2.a1(solutionStep.title)) {
                    AbstractBinaryEncoder.drawMathText(solutionStep.title, null, 14.0f, ThemeColors.textPrimary, z2.u_2.r, 0.0f, composer2, 28032, 34);
                    v.c_2.h(a2_2.g(modifierCompanion, 2), composer2);
                }
                composerImpl4.p(false);
                // Content is drawn smaller than the title (13 against 14) in the secondary colour,
                // with 20 passed in the slot the title leaves at 0.
                AbstractBinaryEncoder.drawMathText(solutionStep.content, null, 13.0f, ThemeColors.textSecondary, null, 20.0f, composer2, 200064, 18);
                composerImpl4.p(true);
                composerImpl4.p(true);
                return r9.z_2.a;
        }
    }
}
