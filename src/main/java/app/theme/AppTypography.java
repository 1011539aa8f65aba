/*
 * Builds the text styling for the theme: font families are assembled from named fonts that all
 * share one provider, then a Material Typography is filled from fifteen styles. The Typography
 * constructor takes its styles positionally, display through label, so the first style uses
 * Fraunces and the other fourteen use Inter. A second scale on Poppins is held in private fields,
 * and a DM Sans list is only checked during static initialization. Static fields initialize in
 * textual order, so a field can only use families declared above it.
 */
package app.theme;

import androidx.compose.material3.Typography;

import v0.d1_2;

import androidx.compose.ui.text.TextStyle;

import z2.o_2;
import z2.u_2;

public abstract class AppTypography {

    // One provider instance is shared by every font below.
    private static final a3.a_2 fontProvider = new a3.a_2();

    /**
     * Java runs static initializers in textual order, so this family and those below it see
     * fontProvider already set; moving fontProvider beneath them would pass null. This family has
     * three fonts, all named Fraunces, differing only in the z2.u_2 value.
     */
    public static final androidx.compose.ui.text.font.FontFamily frauncesFamily = o_2.of(s9.l_2.X(new androidx.compose.ui.text.font.Font[]{
            a3.b_2.of("Fraunces", fontProvider, u_2.r),
            a3.b_2.of("Fraunces", fontProvider, u_2.s),
            a3.b_2.of("Fraunces", fontProvider, u_2.t),}
    ));

    /**
     * Five fonts under one name, differing only in the third argument, from u_2.p through u_2.t.
     * Kalam below uses just p and s.
     */
    private static final androidx.compose.ui.text.font.FontFamily interFamily = o_2.of(s9.l_2.X(new androidx.compose.ui.text.font.Font[]{
            a3.b_2.of("Inter", fontProvider, u_2.p),
            a3.b_2.of("Inter", fontProvider, u_2.q),
            a3.b_2.of("Inter", fontProvider, u_2.r),
            a3.b_2.of("Inter", fontProvider, u_2.s),
            a3.b_2.of("Inter", fontProvider, u_2.t),}
    ));

    public static final androidx.compose.ui.text.font.FontFamily kalamFamily = o_2.of(s9.l_2.X(new androidx.compose.ui.text.font.Font[]{
            a3.b_2.of("Kalam", fontProvider, u_2.p),
            a3.b_2.of("Kalam", fontProvider, u_2.s),}
    ));

    // The DM Sans fonts are only checked for emptiness; no family is built from them.
    static {
        if (s9.l_2.X(new androidx.compose.ui.text.font.Font[]{
                a3.b_2.of("DM Sans", fontProvider, u_2.p),
                a3.b_2.of("DM Sans", fontProvider, u_2.q),
                a3.b_2.of("DM Sans", fontProvider, u_2.r),
                a3.b_2.of("DM Sans", fontProvider, u_2.s),
                a3.b_2.of("DM Sans", fontProvider, u_2.t)}).isEmpty()) {
            c3.a_2.b("At least one font should be passed to FontFamily");
        }
    }

    /**
     * Fifteen styles fill Typography's constructor in order from displayLarge to labelSmall. For
     * example, the first is Fraunces with T(32) and T(40), and the eleventh is Inter with T(13),
     * u_2.p and T(18). The third to fifth calls are identical. The masks 16645977 and 16646105
     * differ only in the 128 bit, which is clear exactly where a -0.5 fifth argument is passed.
     */
    public static final androidx.compose.material3.Typography textStyles = new androidx.compose.material3.Typography(v2.p0.a(0L, f2.f_2.T(32), u_2.r, frauncesFamily, f2.f_2.S(-0.5), 0, f2.f_2.T(40), 16645977), v2.p0.a(0L, f2.f_2.T(28), u_2.s, interFamily, f2.f_2.S(-0.5), 0, f2.f_2.T(36), 16645977), v2.p0.a(0L, f2.f_2.T(24), u_2.s, interFamily, 0L, 0, f2.f_2.T(32), 16646105), v2.p0.a(0L, f2.f_2.T(24), u_2.s, interFamily, 0L, 0, f2.f_2.T(32), 16646105), v2.p0.a(0L, f2.f_2.T(24), u_2.s, interFamily, 0L, 0, f2.f_2.T(32), 16646105), v2.p0.a(0L, f2.f_2.T(20), u_2.r, interFamily, 0L, 0, f2.f_2.T(28), 16646105), v2.p0.a(0L, f2.f_2.T(20), u_2.r, interFamily, 0L, 0, f2.f_2.T(28), 16646105), v2.p0.a(0L, f2.f_2.T(17), u_2.r, interFamily, 0L, 0, f2.f_2.T(24), 16646105), v2.p0.a(0L, f2.f_2.T(15), u_2.r, interFamily, 0L, 0, f2.f_2.T(22), 16646105), v2.p0.a(0L, f2.f_2.T(15), u_2.p, interFamily, 0L, 0, f2.f_2.T(22), 16646105), v2.p0.a(0L, f2.f_2.T(13), u_2.p, interFamily, 0L, 0, f2.f_2.T(18), 16646105), v2.p0.a(0L, f2.f_2.T(12), u_2.p, interFamily, 0L, 0, f2.f_2.T(16), 16646105), v2.p0.a(0L, f2.f_2.T(13), u_2.r, interFamily, 0L, 0, f2.f_2.T(18), 16646105), v2.p0.a(0L, f2.f_2.T(12), u_2.r, interFamily, 0L, 0, f2.f_2.T(16), 16646105), v2.p0.a(0L, f2.f_2.T(11), u_2.r, interFamily, 0L, 0, f2.f_2.T(14), 16646105)
    );

    /**
     * The Poppins family feeds only the private styles declared below it, and it is initialized
     * after textStyles under the textual-order rule.
     */
    private static final androidx.compose.ui.text.font.FontFamily poppinsFamily = o_2.of(s9.l_2.X(new androidx.compose.ui.text.font.Font[]{
            a3.b_2.of("Poppins", fontProvider, u_2.p),
            a3.b_2.of("Poppins", fontProvider, u_2.q),
            a3.b_2.of("Poppins", fontProvider, u_2.r),
            a3.b_2.of("Poppins", fontProvider, u_2.s),
            a3.b_2.of("Poppins", fontProvider, u_2.t),}
    ));

    private static final androidx.compose.ui.text.TextStyle textStyle = d1_2.a;

    /**
     * The Poppins styles repeat the call shape used in textStyles. For example, displayLg passes
     * T(28), u_2.s, a -0.5 fifth argument and mask 16645977, while the later styles pass 0L with
     * 16646105.
     */
    private static final androidx.compose.ui.text.TextStyle displayLg = v2.p0.a(0L, f2.f_2.T(28), u_2.s, poppinsFamily, f2.f_2.S(-0.5), 0, f2.f_2.T(36), 16645977);

    private static final androidx.compose.ui.text.TextStyle headlineLg = v2.p0.a(0L, f2.f_2.T(22), u_2.r, poppinsFamily, 0L, 0, f2.f_2.T(28), 16646105);

    private static final androidx.compose.ui.text.TextStyle titleMd = v2.p0.a(0L, f2.f_2.T(18), u_2.r, poppinsFamily, 0L, 0, f2.f_2.T(24), 16646105);

    private static final androidx.compose.ui.text.TextStyle headlineSm = v2.p0.a(0L, f2.f_2.T(20), u_2.r, poppinsFamily, 0L, 0, f2.f_2.T(26), 16646105);

    private static final androidx.compose.ui.text.TextStyle bodyLg = v2.p0.a(0L, f2.f_2.T(16), u_2.q, poppinsFamily, 0L, 0, f2.f_2.T(22), 16646105);

    private static final androidx.compose.ui.text.TextStyle bodyMd = v2.p0.a(0L, f2.f_2.T(14), u_2.q, poppinsFamily, 0L, 0, f2.f_2.T(20), 16646105);

    private static final androidx.compose.ui.text.TextStyle bodySm = v2.p0.a(0L, f2.f_2.T(16), u_2.p, poppinsFamily, 0L, 0, f2.f_2.T(24), 16646105);

    private static final androidx.compose.ui.text.TextStyle labelLg = v2.p0.a(0L, f2.f_2.T(14), u_2.p, poppinsFamily, 0L, 0, f2.f_2.T(20), 16646105);

    private static final androidx.compose.ui.text.TextStyle labelMd = v2.p0.a(0L, f2.f_2.T(12), u_2.p, poppinsFamily, 0L, 0, f2.f_2.T(16), 16646105);

    private static final androidx.compose.ui.text.TextStyle labelSm = v2.p0.a(0L, f2.f_2.T(14), u_2.r, poppinsFamily, 0L, 0, f2.f_2.T(20), 16646105);

    private static final androidx.compose.ui.text.TextStyle displaySm = v2.p0.a(0L, f2.f_2.T(12), u_2.q, poppinsFamily, 0L, 0, f2.f_2.T(16), 16646105);

    private static final androidx.compose.ui.text.TextStyle displayXs = v2.p0.a(0L, f2.f_2.T(10), u_2.q, poppinsFamily, 0L, 0, f2.f_2.T(14), 16646105);
}
