// Stands in for v0.g_2, R8's name for androidx.compose.material3.tokens.SuggestionChipTokens: the tokens of a suggestion
// chip's default colours (c, k, m, o colour roles; d, n their disabled opacities), read from the real tokens.
package v0;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.SuggestionChipTokens;

public final class g_2 {
    private g_2() {}

    private static final SuggestionChipTokens T = SuggestionChipTokens.INSTANCE;
    public static final ColorSchemeKeyTokens c = T.getDisabledLabelTextColor();
    public static final float d = T.getDisabledLabelTextOpacity();
    public static final ColorSchemeKeyTokens k = T.getLabelTextColor();
    public static final ColorSchemeKeyTokens m = T.getDisabledLeadingIconColor();
    public static final float n = T.getDisabledLeadingIconOpacity();
    public static final ColorSchemeKeyTokens o = T.getLeadingIconColor();
}
