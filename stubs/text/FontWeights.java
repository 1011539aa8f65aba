// Stands in for text.FontWeights, a readable name of androidx.compose.ui.text.font.FontWeight's Companion constants
// (z2.u_2), each the weight that its name gives; the objects are the real FontWeight.
package text;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {}

    public static final FontWeight medium = FontWeight.Companion.getMedium();
    public static final FontWeight semiBold = FontWeight.Companion.getSemiBold();
    public static final FontWeight heavy = FontWeight.Companion.getBlack();
}
