/*
 * Supplies the fixed pieces of the session screens' headers as composable Function2 instances
 * chosen by classId. Nine shared constants cover ids 0 to 8. The texts "Session History", "Lesson
 * replay", "Session review", the audio warning and "Search check-ins" go to t0.la_2.b with a
 * color, weight or size, while the arrow-back and refresh icons go to t0.m4_2.b with a color. Each
 * branch first checks the changed int and the composer's skipping flag, and calls skipToGroupEnd
 * instead of drawing when the low two bits are 2 and the composer is skipping.
 */
package app.session2;

import app.assessment.ui.UiHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.layout.ColumnLayouts;
import app.progress2.ProgressScreensKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.text.FontWeights;
import app.theme.ThemeColors;
import app.ui.compose2.ScreenComposables;
import androidx.compose.ui.Modifier;
import app.ui.core.ModifierCompanion;
import app.ui4.Icon2;
import app.ui4.Text;

public final class SessionScreenContent implements Function2 {
    /**
     * Shared instances, so holders in PlaybackLambdas, ReviewLambdas and SessionLambdas reuse one
     * object per id instead of building new ones.
     */
    public static final SessionScreenContent SESSION_HISTORY = new SessionScreenContent(0);
    public static final SessionScreenContent BACK_ONE = new SessionScreenContent(1);
    public static final SessionScreenContent LESSON_REPLAY = new SessionScreenContent(2);
    public static final SessionScreenContent BACK_TWO = new SessionScreenContent(3);
    public static final SessionScreenContent REFRESH = new SessionScreenContent(4);
    public static final SessionScreenContent AUDIO_UNAVAILABLE = new SessionScreenContent(5);
    public static final SessionScreenContent SESSION_REVIEW = new SessionScreenContent(6);
    public static final SessionScreenContent BACK_THREE = new SessionScreenContent(7);
    public static final SessionScreenContent SEARCH_CHECK_INS = new SessionScreenContent(8);
    public final int classId;

    public SessionScreenContent(int i) {
        this.classId = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        // str starts as "Back" and is the icon call's second argument for ids 1, 3 and 7; only id
        // 4 replaces it with "Refresh".
        String str = "Back";
        // Ids 0-7 are the titles and icons; every other id shows the search label.
        if (this.classId >= 0 && this.classId <= 7) {
            Composer composer = (Composer) obj;
            int intValue = ((Number) obj2).intValue();
            long packIntAsFixed;
            String str2;
            // Ids 1, 3 and 7 make the same arrow-back call with the content color; id 3 is tested
            // first, outside the text chain.
            if (this.classId == 3) {
                // For example, an int of 2 while the composer is skipping jumps to the group end,
                // while 0, 1 or 3 always draws.
                if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                    t0.m4_2.b(UiHelpers.getArrowBackIcon(), str, null, ThemeColors.contentColor(composer), composer, 48, 4);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
            } else {
                androidx.compose.ui.text.font.FontWeight fontWeights;
                if (this.classId == 2) {
                    str2 = "Lesson replay";
                    fontWeights = FontWeights.regular;
                    if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                        // In the id 2 and id 0 branches, the variable packIntAsFixed holds the
                        // content color and goes in the third slot, with 0L in the fourth.
                        packIntAsFixed = ThemeColors.contentColor(composer);
                        Modifier modifier = null;
                        t0.la_2.b(str2, modifier, packIntAsFixed, 0L, null, fontWeights, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                    } else {
                        ((Composer) composer).skipToGroupEnd();
                    }
                } else if (this.classId == 6) {
                    str2 = "Session review";
                    fontWeights = FontWeights.regular;
                    if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                        // Id 6 puts packIntAsFixed(20) in the fourth slot and the content color in
                        // the third, the reverse of how ids 2 and 0 use the variable.
                        packIntAsFixed = ScreenComposables.packIntAsFixed(20);
                        Modifier modifier = null;
                        t0.la_2.b(str2, modifier, ThemeColors.contentColor(composer), packIntAsFixed, null, fontWeights, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                    } else {
                        ((Composer) composer).skipToGroupEnd();
                    }
                } else if (this.classId == 5) {
                    if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                        // Id 5 sets its text only inside the draw branch, pads it by 10 and 4
                        // through ColumnLayouts.padding, and uses the warning color and
                        // packIntAsFixed(11).
                        str2 = "Audio unavailable — playing visuals only";
                        packIntAsFixed = ScreenComposables.packIntAsFixed(11);
                        t0.la_2.b(str2, ColumnLayouts.padding(ModifierCompanion.INSTANCE, 10, 4), ThemeColors.warningColor(composer), packIntAsFixed, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24630, 0, 262120);
                    } else {
                        ((Composer) composer).skipToGroupEnd();
                    }
                } else if (this.classId == 4) {
                    str = "Refresh";
                    if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                        // Id 4 is the one icon drawn with the accent color rather than the content
                        // color.
                        t0.m4_2.b(ProgressScreensKt.refreshIcon(), str, null, ThemeColors.accentColor(composer), composer, 48, 4);
                    } else {
                        ((Composer) composer).skipToGroupEnd();
                    }
                } else if (this.classId == 7) {
                    if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                        t0.m4_2.b(UiHelpers.getArrowBackIcon(), str, null, ThemeColors.contentColor(composer), composer, 48, 4);
                    } else {
                        ((Composer) composer).skipToGroupEnd();
                    }
                } else if (this.classId == 1) {
                    if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                        t0.m4_2.b(UiHelpers.getArrowBackIcon(), str, null, ThemeColors.contentColor(composer), composer, 48, 4);
                    } else {
                        ((Composer) composer).skipToGroupEnd();
                    }
                } else if (this.classId == 0) {
                    str2 = "Session History";
                    fontWeights = FontWeights.regular;
                    if ((intValue & 3) != 2 || !((Composer) composer).getSkipping()) {
                        packIntAsFixed = ThemeColors.contentColor(composer);
                        Modifier modifier = null;
                        t0.la_2.b(str2, modifier, packIntAsFixed, 0L, null, fontWeights, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                    } else {
                        ((Composer) composer).skipToGroupEnd();
                    }
                }
            }
        } else {
            // Reached by SEARCH_CHECK_INS (id 8) and by any id below 0 or above 7; only the text
            // and composer carry values, and the other arguments are null or zero.
            Composer composer2 = (Composer) obj;
            int intValue2 = ((Number) obj2).intValue();
            if ((intValue2 & 3) != 2 || !((Composer) composer2).getSkipping()) {
                t0.la_2.b("Search check-ins", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
            } else {
                ((Composer) composer2).skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
