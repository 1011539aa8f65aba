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
     * Fraunces is built with weights r, s and t only. textStyles uses it once, at weight r.
     */
    public static final o_2 frauncesFamily = new o_2(s9.l_2.X(new a3.b_2[]{
            new a3.b_2("Fraunces", fontProvider, u_2.r),
            new a3.b_2("Fraunces", fontProvider, u_2.s),
            new a3.b_2("Fraunces", fontProvider, u_2.t),}
    ));

    private static final o_2 interFamily = new o_2(s9.l_2.X(new a3.b_2[]{
            new a3.b_2("Inter", fontProvider, u_2.p),
            new a3.b_2("Inter", fontProvider, u_2.q),
            new a3.b_2("Inter", fontProvider, u_2.r),
            new a3.b_2("Inter", fontProvider, u_2.s),
            new a3.b_2("Inter", fontProvider, u_2.t),}
    ));

    public static final o_2 kalamFamily = new o_2(s9.l_2.X(new a3.b_2[]{
            new a3.b_2("Kalam", fontProvider, u_2.p),
            new a3.b_2("Kalam", fontProvider, u_2.s),}
    ));

    // The DM Sans fonts are only checked for emptiness; no family is built from them.
    static {
        if (s9.l_2.X(new a3.b_2[]{
                new a3.b_2("DM Sans", fontProvider, u_2.p),
                new a3.b_2("DM Sans", fontProvider, u_2.q),
                new a3.b_2("DM Sans", fontProvider, u_2.r),
                new a3.b_2("DM Sans", fontProvider, u_2.s),
                new a3.b_2("DM Sans", fontProvider, u_2.t)}).isEmpty()) {
            c3.a_2.b("At least one font should be passed to FontFamily");
        }
    }

    /**
     * There are fifteen styles in ab_2's argument order. Only the first uses Fraunces; the rest
     * use Inter. The first two pass letter spacing -0.5, and their last argument differs from the
     * others by 16646105 − 16645977 = 128, the bit cleared because that slot is supplied. Line
     * height always exceeds size, for example 32 sp text on a 40 sp line.
     */
    public static final androidx.compose.material3.Typography textStyles = new androidx.compose.material3.Typography(new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(32), u_2.r, frauncesFamily, f2.f_2.S(-0.5), 0, f2.f_2.T(40), 16645977), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(28), u_2.s, interFamily, f2.f_2.S(-0.5), 0, f2.f_2.T(36), 16645977), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(24), u_2.s, interFamily, 0L, 0, f2.f_2.T(32), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(24), u_2.s, interFamily, 0L, 0, f2.f_2.T(32), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(24), u_2.s, interFamily, 0L, 0, f2.f_2.T(32), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(20), u_2.r, interFamily, 0L, 0, f2.f_2.T(28), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(20), u_2.r, interFamily, 0L, 0, f2.f_2.T(28), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(17), u_2.r, interFamily, 0L, 0, f2.f_2.T(24), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(15), u_2.r, interFamily, 0L, 0, f2.f_2.T(22), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(15), u_2.p, interFamily, 0L, 0, f2.f_2.T(22), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(13), u_2.p, interFamily, 0L, 0, f2.f_2.T(18), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(12), u_2.p, interFamily, 0L, 0, f2.f_2.T(16), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(13), u_2.r, interFamily, 0L, 0, f2.f_2.T(18), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(12), u_2.r, interFamily, 0L, 0, f2.f_2.T(16), 16646105), new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(11), u_2.r, interFamily, 0L, 0, f2.f_2.T(14), 16646105)
    );

    /**
     * Poppins lists five weights, p through t, the same weights as Inter.
     */
    private static final o_2 poppinsFamily = new o_2(s9.l_2.X(new a3.b_2[]{
            new a3.b_2("Poppins", fontProvider, u_2.p),
            new a3.b_2("Poppins", fontProvider, u_2.q),
            new a3.b_2("Poppins", fontProvider, u_2.r),
            new a3.b_2("Poppins", fontProvider, u_2.s),
            new a3.b_2("Poppins", fontProvider, u_2.t),}
    ));

    private static final androidx.compose.ui.text.TextStyle textStyle = d1_2.a;

    /**
     * Like the Inter style at 28, this style carries -0.5 spacing and the 16645977 mask. The
     * styles below pass 0L spacing and 16646105.
     */
    private static final androidx.compose.ui.text.TextStyle displayLg = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(28), u_2.s, poppinsFamily, f2.f_2.S(-0.5), 0, f2.f_2.T(36), 16645977);

    private static final androidx.compose.ui.text.TextStyle headlineLg = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(22), u_2.r, poppinsFamily, 0L, 0, f2.f_2.T(28), 16646105);

    private static final androidx.compose.ui.text.TextStyle titleMd = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(18), u_2.r, poppinsFamily, 0L, 0, f2.f_2.T(24), 16646105);

    private static final androidx.compose.ui.text.TextStyle headlineSm = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(20), u_2.r, poppinsFamily, 0L, 0, f2.f_2.T(26), 16646105);

    private static final androidx.compose.ui.text.TextStyle bodyLg = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(16), u_2.q, poppinsFamily, 0L, 0, f2.f_2.T(22), 16646105);

    private static final androidx.compose.ui.text.TextStyle bodyMd = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(14), u_2.q, poppinsFamily, 0L, 0, f2.f_2.T(20), 16646105);

    private static final androidx.compose.ui.text.TextStyle bodySm = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(16), u_2.p, poppinsFamily, 0L, 0, f2.f_2.T(24), 16646105);

    private static final androidx.compose.ui.text.TextStyle labelLg = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(14), u_2.p, poppinsFamily, 0L, 0, f2.f_2.T(20), 16646105);

    private static final androidx.compose.ui.text.TextStyle labelMd = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(12), u_2.p, poppinsFamily, 0L, 0, f2.f_2.T(16), 16646105);

    private static final androidx.compose.ui.text.TextStyle labelSm = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(14), u_2.r, poppinsFamily, 0L, 0, f2.f_2.T(20), 16646105);

    private static final androidx.compose.ui.text.TextStyle displaySm = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(12), u_2.q, poppinsFamily, 0L, 0, f2.f_2.T(16), 16646105);

    private static final androidx.compose.ui.text.TextStyle displayXs = new androidx.compose.ui.text.TextStyle(0L, f2.f_2.T(10), u_2.q, poppinsFamily, 0L, 0, f2.f_2.T(14), 16646105);
}
