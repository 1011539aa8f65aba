// Stands in for text.FontWeights, a readable name of androidx.compose.ui.text.font.FontWeight's Companion constants
// (z2.u_2); the objects are the real FontWeight.
package text;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {}

    public static final FontWeight medium = z2.u_2.r;
    public static final FontWeight semiBold = z2.u_2.s;
    public static final FontWeight heavy = FontWeight.Companion.getBlack();
}
