// Stands in for font.FontWeightValue, a readable name of androidx.compose.ui.text.font.FontWeight's Companion constants
// (z2.u_2), each the weight that its name gives; the objects are the real FontWeight.
package font;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeightValue {
    private FontWeightValue() {}

    public static final FontWeight MEDIUM = FontWeight.Companion.getMedium();
    public static final FontWeight SEMI_BOLD = FontWeight.Companion.getSemiBold();
    public static final FontWeight BOLD = FontWeight.Companion.getBold();
}
