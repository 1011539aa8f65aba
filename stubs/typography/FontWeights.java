// Stands in for typography.FontWeights, a readable name of androidx.compose.ui.text.font.FontWeight's Companion
// constants (z2.u_2); the objects are the real FontWeight.
package typography;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {}

    public static final FontWeight bold = z2.u_2.t;
}
