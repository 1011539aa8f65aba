package app.assessment.ui2;

import t0.la_2;
import app.theme.ThemeColors;

/**
 * Shows a number in a fixed color when it equals the counter's value, and in the disabled text
 * color otherwise. Both modes do the same work with different group keys.
 */
public final class QuestionNumberLabel implements ea.e_2 {
    public final int mode;
    public final w0.w0_2 counter;
    public final int number;

    public QuestionNumberLabel(int number, w0.w0_2 counter, int i) {
        this.mode = i;
        this.number = number;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.m_2 composer = (w0.m_2) obj;
        r9.z_2 unit = r9.z_2.a;
        switch (this.mode) {
            case 0:
                if ((((Number) obj2).intValue() & 3) != 2 || !((w0.q_2) composer).F()) {
                    String valueOf = String.valueOf(this.number);
                    w0.q_2 composerImpl = (w0.q_2) composer;
                    composerImpl.c0(684613590);
                    long color;
                    // The counter is compared to the number with no offset, so both must use the
                    // same base.
                    if (((w0.d1_2) this.counter).k() == this.number) {
                        color = r1.u_2.e;
                    } else {
                        c0.d_2 padding16 = SpacingTokens2.padding16;
                        color = ThemeColors.disabledText(composerImpl);
                    }
                    // This closes the group opened above after either branch, leaving the depth
                    // unchanged.
                    composerImpl.p(false);
                    la_2.b(valueOf, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
                    break;
                } else {
                    ((w0.q_2) composer).W();
                    break;
                }
            // Every mode other than 0 takes this path. Apart from the group key and the token
            // class read, it matches mode 0.
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !((w0.q_2) composer).F()) {
                    String valueOf2 = String.valueOf(this.number);
                    w0.q_2 composerImpl2 = (w0.q_2) composer;
                    composerImpl2.c0(421514361);
                    long color2;
                    if (((w0.d1_2) this.counter).k() == this.number) {
                        color2 = r1.u_2.e;
                    } else {
                        c0.d_2 padding16 = ButtonSpacingTokens.padding16;
                        color2 = ThemeColors.disabledText(composerImpl2);
                    }
                    composerImpl2.p(false);
                    la_2.b(valueOf2, null, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262138);
                    break;
                } else {
                    ((w0.q_2) composer).W();
                    break;
                }
        }
        return unit;
    }
}
