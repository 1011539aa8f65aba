// Stands in for z2.u_2, R8's name for androidx.compose.ui.text.font.FontWeight: the Companion's constants as statics.
// The objects are the real FontWeight (call sites that use the type name it FontWeight). p is Normal: the text
// library's own span code falls back to it for a span without a weight (LambdaDispatcher: spanStyle.c ?: u_2.p,
// beside fontStyle ?: 0 and fontSynthesis ?: 65535); q to t are the four constants declared after it.
package z2;

import androidx.compose.ui.text.font.FontWeight;

public final class u_2 {
    private u_2() {}

    public static final FontWeight p = FontWeight.Companion.getNormal();
    public static final FontWeight q = FontWeight.Companion.getMedium();
    public static final FontWeight r = FontWeight.Companion.getSemiBold();
    public static final FontWeight s = FontWeight.Companion.getBold();
    public static final FontWeight t = FontWeight.Companion.getExtraBold();
}
