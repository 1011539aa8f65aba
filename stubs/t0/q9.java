// Stands in for t0.q9, R8's name for androidx.compose.material3.SurfaceKt: Surface(modifier, shape, color, contentColor,
// tonalElevation, shadowElevation, border, content) in compiled form; hands on to the real Surface.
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

    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, Composer composer, int changed, int defaults) {
        Compiled.call(SURFACE, modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content,
                composer, changed, defaults);
    }
}
