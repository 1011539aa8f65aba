// Stands in for v0.m_2, R8's name for androidx.compose.material3.tokens.ColorDarkTokens: the colour tokens that the
// dark scheme takes (a colour is its packed long); read from the real tokens, whose getters Java cannot name.
package v0;

import androidx.compose.material3.tokens.ColorDarkTokens;
import t0.Compiled;

public final class m_2 {
    private m_2() {}

    private static long token(String name) {
        return (Long) Compiled.call(Compiled.find(ColorDarkTokens.class, "get" + name + "-0d7_KjU", 0),
                ColorDarkTokens.INSTANCE);
    }

    public static final long a = token("ErrorContainer");
    public static final long b = token("InversePrimary");
    public static final long c = token("OnErrorContainer");
    public static final long d = token("OnPrimaryFixed");
    public static final long e = token("OnPrimaryFixedVariant");
    public static final long f = token("OnSecondaryFixed");
    public static final long g = token("OnSecondaryFixedVariant");
    public static final long h = token("OnTertiaryContainer");
    public static final long i = token("OnTertiaryFixed");
    public static final long j = token("OnTertiaryFixedVariant");
    public static final long k = token("PrimaryFixed");
    public static final long l = token("PrimaryFixedDim");
    public static final long m = token("Scrim");
    public static final long n = token("SecondaryFixed");
    public static final long o = token("SecondaryFixedDim");
    public static final long p = token("SurfaceBright");
    public static final long q = token("SurfaceContainer");
    public static final long r = token("SurfaceContainerHigh");
    public static final long s = token("SurfaceContainerHighest");
    public static final long t = token("SurfaceContainerLow");
    public static final long u = token("SurfaceContainerLowest");
    public static final long v = token("SurfaceDim");
    public static final long w = token("TertiaryFixed");
    public static final long x = token("TertiaryFixedDim");
}
