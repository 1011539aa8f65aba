package app.session.ui;

import app.assessment.ui2.StateCallbackAction;
import t0.i7_2;

/**
 * Icon button whose click action is rebuilt when the dismiss callback changes.
 */
public final class DismissButtonContent implements ea.e_2 {
    public final ea.a_2 onDismiss;
    public final w0.x0_2 visible;

    public DismissButtonContent(ea.a_2 onDismiss, w0.x0_2 visible) {
        this.onDismiss = onDismiss;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        w0.m_2 c = (w0.m_2) composer;
        int flags = ((Number) changed).intValue();
        if ((flags & 0x3) != 0x2 || !((w0.q_2) c).F()) {
            w0.q_2 c1 = (w0.q_2) c;
            c1.c0(-1954969988);
            // Rebuilds the action when onDismiss changes or nothing is stored yet. visible is not
            // checked, so a new holder with the same onDismiss keeps the old action.
            boolean kv = c1.f(onDismiss);
            Object eVal = c1.Q();
            if (kv || eVal == w0.l_2.a) {
                eVal = new StateCallbackAction(onDismiss, visible, 2);
                c1.n0(eVal);
            }
            ea.a_2 action = (ea.a_2) eVal;
            c1.p(false);
            i7_2.q(action, null, false, null, null, null, LessonStyleKeys.styleKeyO, c1, 0x30000000, 0x1fe);
        } else {
            ((w0.q_2) c).W();
        }
        return r9.z_2.a;
    }
}
