// Stands in for t0.q9, R8's name for androidx.compose.material3.SurfaceKt: Surface(modifier, shape, color, contentColor,
// tonalElevation, shadowElevation, border, content) and the clickable Surface in compiled form; hands on to the real Surface.
package t0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;

public final class q9 {
    private q9() {}

    private static final MethodHandle SURFACE = Compiled.find(SurfaceKt.class, "Surface-T9BRK9s", 11);

    private static final MethodHandle CLICKABLE = Compiled.find(SurfaceKt.class, "Surface-o_FOJdg", 15);

    /** Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border,
     *  interactionSource, content) as R8 left it (one $changed word) */
    public static void c(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color,
            long contentColor, float tonalElevation, float shadowElevation, BorderStroke border,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function2 content,
            Composer composer, int changed, int defaults) {
        Compiled.call(CLICKABLE, onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation,
                border, interactionSource, content, composer, changed, 0, defaults);
    }

    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        Compiled.call(SURFACE, modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content,
                composer, changed, defaults);
    }
}
