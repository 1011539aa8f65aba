package app.session.ui;

import t0.i7_2;

/**
 * Icon button whose click action is remembered across recompositions.
 */
public final class ExitButtonContent implements ea.e_2 {
    public final w0.x0_2 visible;

    public ExitButtonContent(w0.x0_2 visible) {
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        w0.m_2 c = (w0.m_2) composer;
        int flags = ((Number) changed).intValue();
        if ((flags & 0x3) != 0x2 || !((w0.q_2) c).F()) {
            w0.q_2 c1 = (w0.q_2) c;
            c1.c0(-1954974254);
            // The action is created only when the slot is empty and is reused afterwards. It keeps
            // the visible holder from that first run even if a later instance carries another.
            Object eVal = c1.Q();
            if (eVal == w0.l_2.a) {
                eVal = new StateSetterAction(visible, 23);
                c1.n0(eVal);
            }
            ea.a_2 action = (ea.a_2) eVal;
            // Closes the group opened by c0. Every run of this branch must reach it.
            c1.p(false);
            i7_2.b(action, null, false, null, null, null, null, null, LessonStyleKeys.styleKeyN, c1, 0x30000006, 0x1fe);
        } else {
            ((w0.q_2) c).W();
        }
        return r9.z_2.a;
    }
}
