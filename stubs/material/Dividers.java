// Stands in for material.Dividers, a readable name of androidx.compose.material3's HorizontalDivider in compiled form
// (modifier, thickness, color, composer, changed, defaults); hands on to t0.i7_2.g.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Dividers {
    private Dividers() {}

    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        t0.i7_2.g(modifier, thickness, color, composer, changed, defaults);
    }
}
