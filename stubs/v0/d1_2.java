// Stands in for v0.d1_2, R8's name for androidx.compose.material3.tokens.TypographyTokensKt: DefaultTextStyle.
package v0;

import androidx.compose.material3.tokens.TypographyTokensKt;
import androidx.compose.ui.text.TextStyle;

public final class d1_2 {
    private d1_2() {}

    public static final TextStyle a = TypographyTokensKt.getDefaultTextStyle();
}
