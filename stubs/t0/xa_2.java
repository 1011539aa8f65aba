// Stands in for t0.xa_2, R8's name for androidx.compose.material3.TopAppBarDefaults: topAppBarColors(containerColor,
// scrolledContainerColor) as R8 left it (the other colours and $changed dropped), and the expanded height; hands on to the
// real TopAppBarDefaults.
package t0;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;

public final class xa_2 {
    private xa_2() {}

    /** TopAppBarDefaults.TopAppBarExpandedHeight (a Dp: its float) */
    public static final float a = (Float) Compiled.call(
            Compiled.find(TopAppBarDefaults.class, "getTopAppBarExpandedHeight-D9Ej5fM", 0), TopAppBarDefaults.INSTANCE);

    private static final MethodHandle COLORS = Compiled.find(TopAppBarDefaults.class, "topAppBarColors-5tl4gsc", 9);

    public static TopAppBarColors b(long containerColor, long scrolledContainerColor, Composer composer, int defaults) {
        return (TopAppBarColors) Compiled.call(COLORS, TopAppBarDefaults.INSTANCE, containerColor, scrolledContainerColor,
                0L, 0L, 0L, 0L, composer, 0, defaults | 0x3c);
    }
}
