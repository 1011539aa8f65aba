/*
 * Emits a button through i7_2.b, styled by LessonStyleKeys.styleKeyN, whose click action is a
 * StateSetterAction over the visible state with kind 23, built on the first composition only.
 */
package app.session.ui;

import t0.i7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * Icon button whose click action is remembered across recompositions.
 */
public final class ExitButtonContent implements ea.e_2 {
    public final MutableState visible;

    public ExitButtonContent(MutableState visible) {
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Number) changed).intValue();
        if ((flags & 0x3) != 0x2 || !((Composer) c).getSkipping()) {
            Composer c1 = (Composer) c;
            c1.startReplaceGroup(-1954974254);
            // A new action is built and stored only while the slot still holds w0.l_2.a. Later
            // recompositions reuse that instance, so a different visible state passed in later is
            // not picked up.
            Object eVal = c1.rememberedValue();
            if (eVal == w0.l_2.a) {
                eVal = new StateSetterAction(visible, 23);
                c1.updateRememberedValue(eVal);
            }
            ea.a_2 action = (ea.a_2) eVal;
            c1.endReplaceGroup();
            i7_2.b(action, null, false, null, null, null, null, null, LessonStyleKeys.styleKeyN, c1, 0x30000006, 0x1fe);
        } else {
            ((Composer) c).skipToGroupEnd();
        }
        return r9.z_2.a;
    }
}
