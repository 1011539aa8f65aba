// Stands in for t0.m4_2, R8's name for androidx.compose.material3.IconKt: Icon(imageVector | painter, contentDescription,
// modifier, tint) in compiled form; hands on to the real Icon.
package t0;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;

/**
 * Passes both Icon overloads, by vector image or by painter, to the library's compiled Icon
 * through method handles kept in static fields.
 */
public final class m4_2 {
    private m4_2() {}

    private static MethodHandle icon(Class<?> first) {
        return Compiled.find(IconKt.class, "Icon-ww6aTOc", 7, 0, first);
    }

    private static final MethodHandle VECTOR = icon(ImageVector.class), PAINTER = icon(Painter.class);

    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        Compiled.call(VECTOR, imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void b(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        Compiled.call(PAINTER, painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
