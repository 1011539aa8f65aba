/*
 * Supplies two composable bodies behind one Function2 class. Kind 0 draws a "Classroom" text in
 * the current theme color, and any other kind draws a back-arrow icon labelled "Back". Each invoke
 * receives a Composer and a flags integer and returns Unit.
 */
package classroom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import fonts.FontWeights;
import kotlin.jvm.functions.Function2;
import app.assessment.ui.UiHelpers;
import kotlin.Unit;
import material.Icon;
import material.Text;
import app.theme.ThemeColors;

public final class ScreenContent implements Function2 {
    public static final ScreenContent classroomContent = new ScreenContent(0);
    public static final ScreenContent backButtonContent = new ScreenContent(1);
    /**
     * Only 0 selects the title; every other value, not just 1, reaches the icon branch.
     */
    public final int kind;

    public ScreenContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Nothing changed since the last composition: skip this group.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The weight is fixed to NORMAL, while the color is looked up from the theme on
                // each composition.
                androidx.compose.ui.text.font.FontWeight fontWeights = FontWeights.NORMAL;
                Text.Text("Classroom", null, ThemeColors.current((Composer) composer), 0L, null, fontWeights, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer, 1572870, 0, 262074);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // This is the same skip test as the title branch. A flags value of 6 gives 6 & 3 =
                // 2 and skips when the composer allows it, while 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Icon.Icon(UiHelpers.getArrowBackIcon(), "Back", null, ThemeColors.current((Composer) composer2), (Composer) composer2, 48, 4);
                return Unit.INSTANCE;
        }
    }
}
