/*
 * Composable content that shows a single label for a PracticeHint, chosen by mode. Mode 0 shows
 * text built by v.h0_2.b from hintLevel and the prefix "Hint ", in the primary text colour with
 * weight z2.u_2.s. Any other mode shows getHintType() in the secondary text colour with weight
 * z2.u_2.q. Both use the same padding from v.c_2.A(8, 2) and size f2.f_2.T(11), and both skip when
 * Compose reports no change.
 */
package app.assessment.ui2;

import com.beltedex.shared.repository.PracticeHint;

import t0.la_2;
import app.theme.ThemeColors;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class PracticeHintContent implements ea.e_2 {
    public final int mode;
    public final PracticeHint hint;

    public PracticeHintContent(PracticeHint hint, int i) {
        this.mode = i;
        this.hint = hint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String format;
        Unit unit = r9.z_2.a;
        k1.o_2 companion2 = k1.o_2.a;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The group is emitted unless the changed bits equal 2 and the composer is
                // skipping; in that case control falls to skipToGroupEnd below.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    format = v.h0_2.b(this.hint.hintLevel, "Hint ");
                    androidx.compose.ui.Modifier padding = v.c_2.A(companion2, 8, 2);
                    long packIntAsFixed = f2.f_2.T(11);
                    androidx.compose.ui.text.font.FontWeight fontWeights = z2.u_2.s;
                    androidx.compose.foundation.shape.RoundedCornerShape brushSpec = Deferred.unset;
                    la_2.b(format, padding, ThemeColors.primaryText(composer), packIntAsFixed, null, fontWeights, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                    return unit;
                }
                ((Composer) composer).skipToGroupEnd();
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    // The hint is fixed at construction, so the shown type changes only when a new
                    // instance is built with a different hint.
                    format = this.hint.getHintType();
                    androidx.compose.ui.Modifier padding2 = v.c_2.A(companion2, 8, 2);
                    long packIntAsFixed2 = f2.f_2.T(11);
                    androidx.compose.ui.text.font.FontWeight fontWeights2 = z2.u_2.q;
                    androidx.compose.foundation.shape.RoundedCornerShape brushSpec2 = Deferred.unset;
                    la_2.b(format, padding2, ThemeColors.secondaryText(composer2), packIntAsFixed2, null, fontWeights2, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 1597488, 0, 262056);
                    return unit;
                }
                ((Composer) composer2).skipToGroupEnd();
                return unit;
        }
    }
}
