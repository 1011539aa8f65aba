/*
 * Compose content for a search bar that, depending on kind, shows either placeholder text or a
 * visibility icon, with the wording or icon chosen by conceptMode. Kind 0 passes "Search
 * concepts..." or "Search topics..." to la_2.b; any other kind builds or reuses a cached
 * ImageVector and passes it to m4_2.b. Both paths begin with Compose's skip check and use the
 * color from McColorsKt.getPrimaryTextSecondary.
 */
package app.session.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import t0.la_2;
import t0.m4_2;
import theme.McColorsKt;
import androidx.compose.runtime.Composer;

public final class SearchBarContent implements Function2 {
    /**
     * 0 selects the placeholder text; every other value selects the icon branch.
     */
    public final int kind;
    /**
     * True picks the concept wording and the VisibilityOff icon, false the topic wording and the
     * Visibility icon.
     */
    public final boolean conceptMode;

    public SearchBarContent(boolean conceptMode, int kind) {
        this.kind = kind;
        this.conceptMode = conceptMode;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        String str;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean conceptMode = this.conceptMode;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Skips the body when the low two flag bits equal 2 and the composer allows
                // skipping, returning Unit without emitting anything.
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                if (conceptMode) {
                    str = "Search concepts...";
                } else {
                    str = "Search topics...";
                }
                la_2.b(str, null, McColorsKt.getPrimaryTextSecondary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                return unit;
            default:
                Composer composer2 = (Composer) composerObject;
                // Same skip check as the text branch; it runs before the icon code, so a skipped
                // pass never reads or fills the caches.
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return unit;
                    }
                }
                // The visibility icons are built on first use and cached afterwards.
                androidx.compose.ui.graphics.vector.ImageVector icon;
                // Each mode has its own cache field, q0.d_2.c for the crossed-out icon and
                // q0.c_2.c for the plain one, so switching modes does not rebuild an icon that is
                // already cached.
                if (conceptMode) {
                    icon = q0.d_2.c;
                    // A null field means this icon has not been built yet; the path below is built
                    // and the result stored, so later passes go straight to drawing.
                    if (icon == null) {
                        x1.e_2 builder = new x1.e_2("Filled.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = x1.g0_2.a;
                        androidx.compose.ui.graphics.SolidColor fill = r1.u0_2.of(r1.u_2.b);
                        a5.e_2 path = q0.b_2.f(12.0F, 7.0F);
                        path.j(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                        path.j(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                        path.o(2.92F, 2.92F);
                        path.j(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                        path.j(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                        path.j(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                        path.o(2.16F, 2.16F);
                        path.i(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                        path.h();
                        path.p(2.0F, 4.27F);
                        path.o(2.28F, 2.28F);
                        path.o(0.46F, 0.46F);
                        path.i(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                        path.j(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                        path.j(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                        path.o(0.42F, 0.42F);
                        path.n(19.73F, 22.0F);
                        path.n(21.0F, 20.73F);
                        q0.b_2.v(path, 3.27F, 3.0F, 2.0F, 4.27F);
                        path.p(7.53F, 9.8F);
                        path.o(1.55F, 1.55F);
                        path.j(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                        path.j(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                        path.j(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                        path.o(1.55F, 1.55F);
                        path.j(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                        path.j(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                        path.j(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                        path.h();
                        path.p(11.84F, 9.02F);
                        path.o(3.15F, 3.15F);
                        path.o(0.02F, -0.16F);
                        path.j(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                        path.o(-0.17F, 0.01F);
                        path.h();
                        // The finished path and fill must be added to the builder before
                        // builder.b() produces the vector, or the icon would come out without this
                        // shape.
                        x1.e_2.a(builder, path.b, 0, fill);
                        icon = builder.b();
                        // Storing the vector in the static field is what lets the next composition
                        // skip the path building.
                        q0.d_2.c = icon;
                    }
                } else {
                    icon = q0.c_2.c;
                    if (icon == null) {
                        x1.e_2 builder = new x1.e_2("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = x1.g0_2.a;
                        androidx.compose.ui.graphics.SolidColor fill = r1.u0_2.of(r1.u_2.b);
                        a5.e_2 path = q0.b_2.f(12.0F, 4.5F);
                        path.i(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                        path.j(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                        path.s(9.27F, -3.11F, 11.0F, -7.5F);
                        path.j(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                        path.h();
                        path.p(12.0F, 17.0F);
                        path.j(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                        path.s(2.24F, -5.0F, 5.0F, -5.0F);
                        path.s(5.0F, 2.24F, 5.0F, 5.0F);
                        path.s(-2.24F, 5.0F, -5.0F, 5.0F);
                        path.h();
                        path.p(12.0F, 9.0F);
                        path.j(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                        path.s(1.34F, 3.0F, 3.0F, 3.0F);
                        path.s(3.0F, -1.34F, 3.0F, -3.0F);
                        path.s(-1.34F, -3.0F, -3.0F, -3.0F);
                        path.h();
                        x1.e_2.a(builder, path.b, 0, fill);
                        // Builds and caches the plain icon in one assignment, matching the
                        // crossed-out branch.
                        icon = q0.c_2.c = builder.b();
                    }
                }
                // Whichever icon was picked, cached or fresh, goes to m4_2.b with the same
                // secondary text color that the placeholder text uses.
                m4_2.b(icon, null, null, McColorsKt.getPrimaryTextSecondary(composer2), composer2, 48, 4);
                return unit;
        }
    }
}
