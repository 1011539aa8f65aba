// Stands in for a9.c_2, R8's name for the app theme's colour getters that take the caller's composer: k is the primary
// text colour (the top bars' titles and icons), b the secondary, as a packed Long; hands on to app.theme.ThemeColors.
package a9;

import androidx.compose.runtime.Composer;

public final class c_2 {
    private c_2() {}

    public static long k(Composer composer) {
        return app.theme.ThemeColors.textPrimary(composer);
    }

    /** The secondary text colour (the tutor chat's "Clear" label, muted beside "Apply"). */
    public static long b(Composer composer) {
        return app.theme.ThemeColors.textSecondary(composer);
    }
}
