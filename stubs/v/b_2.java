// Stand-in for R8's v.b_2, foundation-layout's Android WindowInsetsHolder (desktop Compose has none):
// e(composer) is WindowInsetsHolder.current(), the holder of the window's insets; g is its systemBars.
package v;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_notMobileKt;
import androidx.compose.runtime.Composer;

public final class b_2 {
    public final WindowInsets g;

    private b_2(WindowInsets systemBars) {
        this.g = systemBars;
    }

    public static b_2 e(Composer composer) {
        return new b_2(WindowInsets_notMobileKt.getSystemBars(WindowInsets.Companion, composer, 0));
    }
}
