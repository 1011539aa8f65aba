/*
 * Emits a button through i7_2.b whose click action is a StateSetterAction built over the visible
 * state with kind 21. The action is created on the first composition and read back from the
 * composer's slot afterwards, so every recomposition passes the same action instance.
 */
package app.session.ui;

import t0.i7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * Icon button whose click action is remembered across recompositions.
 */
public final class BackButtonContent implements ea.e_2 {
    public final MutableState visible;

    public BackButtonContent(MutableState visible) {
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Compose skip test: with the changed bits equal to 2 and a skipping composer, the body is
        // skipped; for example, changed 0 always composes.
        if ((flags & 0x3) != 0x2 || !((Composer) c).getSkipping()) {
            Composer c1 = (Composer) c;
            c1.startReplaceGroup(-1801057916);
            Object eVal = c1.rememberedValue();
            if (eVal == w0.l_2.a) {
                eVal = new StateSetterAction(visible, 21);
                c1.updateRememberedValue(eVal);
            }
            ea.a_2 action = (ea.a_2) eVal;
            c1.endReplaceGroup();
            i7_2.b(action, null, false, null, null, null, null, null, LessonStyleKeys.styleKeyH, c1, 0x30000006, 0x1fe);
        } else {
            ((Composer) c).skipToGroupEnd();
        }
        return r9.z_2.a;
    }
}
