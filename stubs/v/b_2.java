// Stand-in for R8's v.b_2, foundation-layout's Android WindowInsetsHolder (desktop Compose has none):
// e(composer) is WindowInsetsHolder.current(), the holder of the window's insets; g is its systemBars, e its
// navigationBars, whose e() gives their current insets in pixels (androidx.core's Insets: d is the bottom).
package v;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_notMobileKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class b_2 {
    public final WindowInsets g;
    public final Bars e;

    private b_2(WindowInsets systemBars, Bars navigationBars) {
        this.g = systemBars;
        this.e = navigationBars;
    }

    public static b_2 e(Composer composer) {
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        WindowInsets navigation = WindowInsets_notMobileKt.getNavigationBars(WindowInsets.Companion, composer, 0);
        return new b_2(WindowInsets_notMobileKt.getSystemBars(WindowInsets.Companion, composer, 0),
                new Bars(navigation.getBottom(density)));
    }

    /** A kind of system bar (AndroidWindowInsets): e() is its insets now. */
    public static final class Bars {
        private final int bottom;

        Bars(int bottom) {
            this.bottom = bottom;
        }

        public Insets e() {
            return new Insets(bottom);
        }
    }

    /** androidx.core's Insets as the sheet reads them: d is the bottom edge in pixels. */
    public static final class Insets {
        public final int d;

        Insets(int d) {
            this.d = d;
        }
    }
}
