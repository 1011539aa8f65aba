/*
 * Supplies three stateless composable slots as shared singletons, told apart by classId. Case 0
 * passes the text "Mistake Journal", case 1 passes the back-arrow vector with "Back", and any
 * other classId passes the refresh icon with "Refresh". invoke casts its first argument to a
 * Composer, emits that content unless the flags and the composer's skipping state allow a skip,
 * and returns z_2.a.
 */
package app.progress2;

import app.assessment.ui.UiHelpers;
import app.theme.SurfaceColorKt;

import r9.z_2;

import androidx.compose.material3.ColorScheme;
import t0.i1_2;
import t0.la_2;
import t0.m4_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ScreenBarActions implements ea.e_2 {

    public static final ScreenBarActions mistakeJournal = new ScreenBarActions(0);
    public static final ScreenBarActions backAction = new ScreenBarActions(1);
    public static final ScreenBarActions refreshAction = new ScreenBarActions(2);
    public final int classId;

    public ScreenBarActions(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Unit unit = z_2.a;
        switch (this.classId) {
            case 0:
                // The body runs unless obj2 & 3 equals 2 and getSkipping is true. So obj2 = 2
                // while skipping goes to skipToGroupEnd, while obj2 = 3, obj2 = 0 or a composer
                // that is not skipping all run the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    androidx.compose.ui.text.font.FontWeight fontWeight = z2.u_2.s;
                    int themeMarker = SurfaceColorKt.marker;
                    ProvidableCompositionLocal colorKey = i1_2.a;
                    // The color argument comes from the value consumed from i1_2.a and cast to
                    // ColorScheme, so that composition local must provide a ColorScheme or the
                    // cast fails.
                    la_2.b("Mistake Journal", null, t0.g1_2.o((androidx.compose.material3.ColorScheme) ((Composer) composer).consume(colorKey)), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                    return unit;
                }
                ((Composer) composer).skipToGroupEnd();
                return unit;

            case 1:
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector backIcon = UiHelpers.getArrowBackIcon();
                    int themeMarker = SurfaceColorKt.marker;
                    ProvidableCompositionLocal colorKey = i1_2.a;
                    m4_2.b(backIcon, "Back", null, t0.g1_2.o((androidx.compose.material3.ColorScheme) ((Composer) composer).consume(colorKey)), composer, 48, 4);
                    return unit;
                }
                ((Composer) composer).skipToGroupEnd();
                return unit;

            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The refresh case takes its color from SurfaceColorKt.resolveContainerColor
                    // instead of the ColorScheme lookup used by the other two cases.
                    m4_2.b(ProgressScreensKt.refreshIcon(), "Refresh", null, SurfaceColorKt.resolveContainerColor(composer), composer, 48, 4);
                    return unit;
                }
                ((Composer) composer).skipToGroupEnd();
                return unit;
        }
    }
}
