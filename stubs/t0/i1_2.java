// Stands in for t0.i1_2, R8's name for androidx.compose.material3.ColorSchemeKt: LocalColorScheme, contentColorFor,
// fromToken and lightColorScheme as callers use them (lightColorScheme with the three colours that R8 dropped, always
// at their defaults; its one caller passes the app's light colours); hands on to the real functions.
package t0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.lang.invoke.MethodHandle;

public final class i1_2 {
    private i1_2() {}

    /** LocalColorScheme */
    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();

    private static final MethodHandle CONTENT_FOR_SCHEME = Compiled.find(ColorSchemeKt.class, "contentColorFor-4WTKRHQ", 2);
    private static final MethodHandle CONTENT_FOR = Compiled.find(ColorSchemeKt.class, "contentColorFor-ek8zF_U", 3);
    private static final MethodHandle LIGHT = Compiled.find(ColorSchemeKt.class, "lightColorScheme-G1PFc-w$default", 31);

    /** colorScheme.contentColorFor(backgroundColor) */
    public static long a(ColorScheme colorScheme, long backgroundColor) {
        return (Long) Compiled.call(CONTENT_FOR_SCHEME, colorScheme, backgroundColor);
    }

    /** contentColorFor(backgroundColor) in composition */
    public static long b(long backgroundColor, Composer composer) {
        return (Long) Compiled.call(CONTENT_FOR, backgroundColor, composer, 0);
    }

    /** colorScheme.fromToken(token) */
    public static long c(ColorScheme colorScheme, ColorSchemeKeyTokens token) {
        return ColorSchemeKt.fromToken(colorScheme, token);
    }

    /** lightColorScheme(...) without inversePrimary, surfaceTint and scrim; defaults: the $default word. */
    public static ColorScheme e(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer,
            long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer, long tertiary,
            long onTertiary, long tertiaryContainer, long onTertiaryContainer, long background, long onBackground,
            long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long inverseSurface,
            long inverseOnSurface, long error, long onError, long errorContainer, long onErrorContainer, long outline,
            long outlineVariant, int defaults) {
        return (ColorScheme) Compiled.call(LIGHT, primary, onPrimary, primaryContainer, onPrimaryContainer, 0L, secondary,
                onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, 0L,
                inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant,
                0L, defaults | 1 << 4 | 1 << 19 | 1 << 28, null);
    }
}
