/*
 * Produces one of four fixed pieces of profile content, chosen by the mode set when the instance
 * is built. Modes 0 to 2 pass a fixed label string to la_2.b. Any other mode passes the back-arrow
 * icon to m4_2.b. Each case first checks whether the composer may skip. The class is used through
 * its four static instances, which ProfileLambdaCache wraps.
 */
package app.profile.ui;

import app.theme.ThemeColors;
import app.assessment.ui.UiHelpers;

import r9.z_2;

import t0.la_2;
import t0.m4_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class ProfileSectionContent implements ea.e_2 {
    /**
     * Shared singletons for modes 0 to 3; an instance built with any other mode behaves like
     * backInstance.
     */
    public static final ProfileSectionContent editProfileInstance = new ProfileSectionContent(0);
    public static final ProfileSectionContent displayNameInstance = new ProfileSectionContent(1);
    public static final ProfileSectionContent profileInstance = new ProfileSectionContent(2);
    public static final ProfileSectionContent backInstance = new ProfileSectionContent(3);
    public final int mode;

    public ProfileSectionContent(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low bits equal 2 and the composer is skipping, nothing changed, so the
                // previous output is kept.
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                }
                else {
                    la_2.b("Edit profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return z_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer2).getSkipping()) {
                    ((Composer) composer2).skipToGroupEnd();
                }
                else {
                    la_2.b("Display name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                }
                return z_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer3).getSkipping()) {
                    ((Composer) composer3).skipToGroupEnd();
                }
                else {
                    // Only this label and the back icon pass a theme color; the other labels pass
                    // 0L, and the final int differs here along with it.
                    la_2.b("Profile", null, ThemeColors.primaryColor(composer3), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262138);
                }
                return z_2.a;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer4).getSkipping()) {
                    ((Composer) composer4).skipToGroupEnd();
                }
                else {
                    // The icon from UiHelpers.getArrowBackIcon is passed with the text "Back" and
                    // the primary color.
                    m4_2.b(UiHelpers.getArrowBackIcon(), "Back", null, ThemeColors.primaryColor(composer4), composer4, 48, 4);
                }
                return z_2.a;
        }
    }
}
