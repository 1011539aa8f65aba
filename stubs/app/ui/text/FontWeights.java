// Stands in for app.ui.text.FontWeights, a readable name of androidx.compose.ui.text.font.FontWeight's Companion
// constants (z2.u_2) under an app package; heading is the top bars' title weight (z2.u_2.r, as in TopBarLambda).
package app.ui.text;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    private FontWeights() {}

    public static final FontWeight heading = z2.u_2.r;
}
