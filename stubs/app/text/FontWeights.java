// Stands in for app.text.FontWeights, a readable name of androidx.compose.ui.text.font.FontWeight's Companion
// constants (z2.u_2) in the session review's titles; "regular" is R8's u_2.r, the weight the same titles have in
// the Kotlin sources (FontWeight.r). The objects are the real FontWeight.
package app.text;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {}

    public static final FontWeight regular = z2.u_2.r;
}
