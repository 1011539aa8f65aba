// Stands in for fonts.FontWeights, a readable name of androidx.compose.ui.text.font.FontWeight's Companion constants
// (z2.u_2); the objects are the real FontWeight.
package fonts;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {}

    public static final FontWeight NORMAL = z2.u_2.q;
    public static final FontWeight MEDIUM = z2.u_2.r;
    public static final FontWeight SEMI_BOLD = z2.u_2.s;
}
