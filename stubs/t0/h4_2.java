// Stands in for t0.h4_2, R8's name for androidx.compose.material3.FloatingActionButtonKt: FloatingActionButton(onClick,
// modifier, shape, containerColor, contentColor, elevation, content) in compiled form, with the interactionSource that R8
// dropped (always null) put back; hands on to the real one. a, b, c and d are its first fields, the extended button's
// ExtendedFabStartIconPadding, ExtendedFabEndIconPadding, ExtendedFabTextPadding and ExtendedFabMinimumWidth (Dps as
// their floats), which the library keeps private: they are read from it by reflection.
package t0;

import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class h4_2 {
    public static final float a = dp("ExtendedFabStartIconPadding");
    public static final float b = dp("ExtendedFabEndIconPadding");
    public static final float c = dp("ExtendedFabTextPadding");
    public static final float d = dp("ExtendedFabMinimumWidth");

    private h4_2() {}

    private static float dp(String name) {
        try {
            java.lang.reflect.Field field = FloatingActionButtonKt.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getFloat(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("FloatingActionButtonKt." + name, e);
        }
    }

    private static final MethodHandle FAB = Compiled.find(FloatingActionButtonKt.class, "FloatingActionButton-X-z6DiA", 11);

    public static void c(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor,
            FloatingActionButtonElevation elevation, Function2 content, Composer composer, int changed, int defaults) {
        Compiled.call(FAB, onClick, modifier, shape, containerColor, contentColor, elevation, null, content, composer,
                changed, defaults | 1 << 6);
    }

    /** The same with modifier and elevation at their defaults where the caller passes null (R8's form without a $default word). */
    public static void b(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor,
            FloatingActionButtonElevation elevation, Function2 content, Composer composer, int changed) {
        c(onClick, modifier, shape, containerColor, contentColor, elevation, content, composer, changed,
                (modifier == null ? 1 << 1 : 0) | (elevation == null ? 1 << 5 : 0));
    }
}
