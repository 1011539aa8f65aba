// Stands in for fonts.FontWeights, a readable name of androidx.compose.ui.text.font.FontWeight's Companion constants
// (z2.u_2), each the weight that its name gives; the objects are the real FontWeight.
package fonts;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {}

    public static final FontWeight NORMAL = FontWeight.Companion.getNormal();
    public static final FontWeight MEDIUM = FontWeight.Companion.getMedium();
    public static final FontWeight SEMI_BOLD = FontWeight.Companion.getSemiBold();
}
