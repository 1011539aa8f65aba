/*
 * Builds a label from the float size and passes it to la_2.b, together with 14 through f2.f_2.T
 * and a weight chosen by emphasized.
 */
package app.session.ui;

import t0.la_2;
import androidx.compose.runtime.Composer;

/**
 * Renders the value followed by "x"; the font weight depends on whether it
 * is emphasized.
 */
public final class SizedTextContent implements ea.e_2 {
    public final float size;
    public final boolean emphasized;

    public SizedTextContent(float size, boolean emphasized) {
        this.size = size;
        this.emphasized = emphasized;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Float concatenation keeps the decimal part: 1.5f gives "1.5x" and 1.0f gives "1.0x",
            // not "1x".
            String label = this.size + "x";
            // emphasized picks z2.u_2.s, the same weight the credits title uses; otherwise
            // z2.u_2.p is used.
            androidx.compose.ui.text.font.FontWeight weight = this.emphasized ? z2.u_2.s : z2.u_2.p;
            la_2.b(label, null, 0L, f2.f_2.T(14), null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262062);
        }
        return r9.z_2.a;
    }
}
