// Stands in for t0.g1_2, R8's name for androidx.compose.material3.ColorScheme: its construction from 48 packed colours
// and its colour fields (the compiled constructor and getters, which javac cannot name); the object is the real ColorScheme.
package t0;

import androidx.compose.material3.ColorScheme;
import java.lang.invoke.MethodHandle;

public final class g1_2 {
    private g1_2() {}

    private static final MethodHandle NEW = Compiled.constructor(ColorScheme.class, 49, 0, long.class);

    /** ColorScheme(primary, ..., onTertiaryFixedVariant) in the constructor's order */
    public static ColorScheme of(long... colors) {
        Object[] args = new Object[49];
        for (int i = 0; i < 48; i++) {
            args[i] = colors[i];
        }
        return (ColorScheme) Compiled.call(NEW, args);
    }

    private static long color(ColorScheme scheme, String name) {
        return (Long) Compiled.call(Compiled.find(ColorScheme.class, "get" + name + "-0d7_KjU", 0), scheme);
    }

    // R8's field names, in the order of the constructor's parameters (a = primary ... z = onErrorContainer).
    public static long n(ColorScheme scheme) { return color(scheme, "Background"); }
    public static long o(ColorScheme scheme) { return color(scheme, "OnBackground"); }
    public static long s(ColorScheme scheme) { return color(scheme, "OnSurfaceVariant"); }
    public static long z(ColorScheme scheme) { return color(scheme, "OnErrorContainer"); }
}
