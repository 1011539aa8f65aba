// Stands in for app.ui.material.IconKt: androidx.compose.material3.IconKt (t0.m4_2) under an app package, Icon(imageVector)
// in compiled form; hands on to t0.m4_2.
package app.ui.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import t0.m4_2;

public final class IconKt {
    private IconKt() {}

    public static void Icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        m4_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
