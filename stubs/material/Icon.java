// Stands in for material.Icon: androidx.compose.material3.IconKt (t0.m4_2) under a readable package, Icon(imageVector)
// in compiled form; hands on to t0.m4_2.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import t0.m4_2;

public final class Icon {
    private Icon() {}

    public static void Icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        m4_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
