/*
 * Composes an i7_2.q button whose click handler is a RememberedClick built from action and state.
 * The handler is cached in the composer's remembered slot inside its own replace group, so it is
 * reused across recompositions until action changes.
 */
package app.session.ui;

import app.assessment.ui2.RememberedClick;

import t0.i7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * A button whose click handler is remembered and only rebuilt when the
 * action changes, so it is not re-created on each recomposition.
 */
public final class RememberedActionButton implements ea.e_2 {
    public final ea.a_2 action;
    public final MutableState state;

    public RememberedActionButton(ea.a_2 action, MutableState state) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            Composer c = (Composer) composer;
            int anchor = -1801053650;
            c.startReplaceGroup(anchor);
            ea.a_2 action = this.action;
            // Compares action with the value seen at this slot in the previous composition. A new
            // lambda instance on every call therefore rebuilds the handler on every call.
            boolean isChanged = c.changed(action);
            Object remembered = c.rememberedValue();
            // The handler is also built on the first composition, when the slot still holds
            // w0.l_2.a.
            if (isChanged || remembered == w0.l_2.a) {
                remembered = new RememberedClick(action, this.state, 1);
                c.updateRememberedValue(remembered);
            }
            ea.a_2 onClick = (ea.a_2) remembered;
            // The group is closed before the button is composed, so the remembered slot belongs to
            // this group alone.
            c.endReplaceGroup();
            // The label comes from endProgressTextButton; only the click handler can differ
            // between compositions.
            i7_2.q(onClick, null, false, null, null, null, LessonStyleKeys.endProgressTextButton, c, 805306368, 510);
        }
        return r9.z_2.a;
    }
}
