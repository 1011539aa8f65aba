// Stands in for v0.j0_2, R8's name of material3's FilledCardTokens: a is its container colour token.
package v0;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.FilledCardTokens;

public final class j0_2 {
    private j0_2() {}

    public static final ColorSchemeKeyTokens a = FilledCardTokens.INSTANCE.getContainerColor();
}
