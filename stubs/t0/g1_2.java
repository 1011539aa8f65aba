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
    public static long a(ColorScheme scheme) { return color(scheme, "Primary"); }
    public static long b(ColorScheme scheme) { return color(scheme, "OnPrimary"); }
    public static long c(ColorScheme scheme) { return color(scheme, "PrimaryContainer"); }
    public static long d(ColorScheme scheme) { return color(scheme, "OnPrimaryContainer"); }
    public static long e(ColorScheme scheme) { return color(scheme, "InversePrimary"); }
    public static long f(ColorScheme scheme) { return color(scheme, "Secondary"); }
    public static long g(ColorScheme scheme) { return color(scheme, "OnSecondary"); }
    public static long h(ColorScheme scheme) { return color(scheme, "SecondaryContainer"); }
    public static long i(ColorScheme scheme) { return color(scheme, "OnSecondaryContainer"); }
    public static long j(ColorScheme scheme) { return color(scheme, "Tertiary"); }
    public static long k(ColorScheme scheme) { return color(scheme, "OnTertiary"); }
    public static long l(ColorScheme scheme) { return color(scheme, "TertiaryContainer"); }
    public static long m(ColorScheme scheme) { return color(scheme, "OnTertiaryContainer"); }
    public static long n(ColorScheme scheme) { return color(scheme, "Background"); }
    public static long o(ColorScheme scheme) { return color(scheme, "OnBackground"); }
    public static long p(ColorScheme scheme) { return color(scheme, "Surface"); }
    public static long q(ColorScheme scheme) { return color(scheme, "OnSurface"); }
    public static long r(ColorScheme scheme) { return color(scheme, "SurfaceVariant"); }
    public static long s(ColorScheme scheme) { return color(scheme, "OnSurfaceVariant"); }
    public static long t(ColorScheme scheme) { return color(scheme, "SurfaceTint"); }
    public static long u(ColorScheme scheme) { return color(scheme, "InverseSurface"); }
    public static long v(ColorScheme scheme) { return color(scheme, "InverseOnSurface"); }
    public static long w(ColorScheme scheme) { return color(scheme, "Error"); }
    public static long x(ColorScheme scheme) { return color(scheme, "OnError"); }
    public static long y(ColorScheme scheme) { return color(scheme, "ErrorContainer"); }
    public static long z(ColorScheme scheme) { return color(scheme, "OnErrorContainer"); }
}
