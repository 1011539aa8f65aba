package app.session.ui;

import app.assessment.ui2.RememberedClick;

import t0.i7_2;

/**
 * A button whose click handler is remembered and only rebuilt when the
 * action changes, so it is not re-created on each recomposition.
 */
public final class RememberedActionButton implements ea.e_2 {
    public final ea.a_2 action;
    public final w0.x0_2 state;

    public RememberedActionButton(ea.a_2 action, w0.x0_2 state) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.m_2 composer = (w0.m_2) obj;
        // When the low two bits of obj2 equal 2 and F() returns true, only W() runs and no button
        // is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && ((w0.q_2) composer).F()) {
            ((w0.q_2) composer).W();
        } else {
            w0.q_2 c = (w0.q_2) composer;
            int anchor = -1801053650;
            c.c0(anchor);
            ea.a_2 action = this.action;
            boolean isChanged = c.f(action);
            Object remembered = app.beltedex.jobs.Q();
            // A new RememberedClick is built only when c.f(action) reports a change or the stored
            // value equals w0.l_2.a. Otherwise the earlier handler is reused.
            if (isChanged || remembered == w0.l_2.a) {
                remembered = new RememberedClick(action, this.state, 1);
                c.n0(remembered);
            }
            ea.a_2 onClick = (ea.a_2) remembered;
            c.p(false);
            i7_2.q(onClick, null, false, null, null, null, LessonStyleKeys.endProgressTextButton, c, 805306368, 510);
        }
        return r9.z_2.a;
    }
}
