// Stands in for font.FontWeightValue, a readable name of androidx.compose.ui.text.font.FontWeight's Companion constants
// (z2.u_2); the objects are the real FontWeight.
package font;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeightValue {
    private FontWeightValue() {}

    public static final FontWeight MEDIUM = z2.u_2.r;
    public static final FontWeight SEMI_BOLD = z2.u_2.s;
    public static final FontWeight BOLD = z2.u_2.t;
}
