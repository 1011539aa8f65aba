/*
 * Emits a button through i7_2.q whose click action is a StateCallbackAction built from onDismiss
 * and the visible state with kind 2. The action is kept in the composer's remembered slot between
 * recompositions.
 */
package app.session.ui;

import app.assessment.ui2.StateCallbackAction;
import t0.i7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * Icon button whose click action is rebuilt when the dismiss callback changes.
 */
public final class DismissButtonContent implements ea.e_2 {
    public final ea.a_2 onDismiss;
    public final MutableState visible;

    public DismissButtonContent(ea.a_2 onDismiss, MutableState visible) {
        this.onDismiss = onDismiss;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        if ((flags & 0x3) != 0x2 || !((Composer) c).getSkipping()) {
            Composer c1 = (Composer) c;
            c1.startReplaceGroup(-1954969988);
            // changed reports whether onDismiss differs from the previous composition, and
            // rebuilding then keeps the action from holding an older callback. visible is not
            // checked, so a new state instance alone does not cause a rebuild.
            boolean kv = c1.changed(onDismiss);
            Object eVal = c1.rememberedValue();
            if (kv || eVal == w0.l_2.a) {
                eVal = new StateCallbackAction(onDismiss, visible, 2);
                c1.updateRememberedValue(eVal);
            }
            ea.a_2 action = (ea.a_2) eVal;
            c1.endReplaceGroup();
            i7_2.q(action, null, false, null, null, null, LessonStyleKeys.styleKeyO, c1, 0x30000000, 0x1fe);
        } else {
            ((Composer) c).skipToGroupEnd();
        }
        return r9.z_2.a;
    }
}
