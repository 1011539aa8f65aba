// Stands in for typography.FontWeights, a readable name of androidx.compose.ui.text.font.FontWeight's Companion
// constants (z2.u_2), each the weight that its name gives; the objects are the real FontWeight.
package typography;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {}

    public static final FontWeight bold = FontWeight.Companion.getBold();
}
