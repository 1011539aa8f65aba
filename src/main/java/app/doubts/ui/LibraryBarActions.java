/*
 * Supplies the composable bodies for the library screen's bar and labels as one Function2 class,
 * with the stored index choosing what invoke emits. Each call gets a Composer and an integer of
 * change flags. Every case first checks whether it may skip, then passes a fixed string or icon,
 * with theme colours, to t0.la_2.b or t0.m4_2.b. The eight shared instances are created once
 * during class initialisation and are wrapped by LibraryComposables, so changing what appears
 * means editing the matching case.
 */
package app.doubts.ui;

import app.assessment.ui.UiHelpers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import fonts.FontWeights;
import app.icons.IconResources;
import app.progress2.ProgressScreensKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.theme.ThemeColors;
import app.ui4.Icon2;
import app.ui4.Text;

public final class LibraryBarActions implements Function2 {
    public static final LibraryBarActions allFilter;
    public static final LibraryBarActions backIcon;
    public static final LibraryBarActions backLabel;
    public static final LibraryBarActions libraryTitle;
    public static final LibraryBarActions searchBar;
    public static final LibraryBarActions searchDocuments;
    public static final LibraryBarActions summariseHint;
    /**
     * Cases 0 to 6 are fixed; 7 and any other value fall to the default case.
     */
    public final int index;
    /**
     * Unlike the others, this instance is built by its field initializer, which runs before the
     * static block below; that is why index 6 is missing there.
     */
    public static final LibraryBarActions unfiledFilter = new LibraryBarActions(6);

    public LibraryBarActions(int i) {
        this.index = i;
    }

    @Override // app.audio.callback.Function2
    public final Object invoke(Object arg1, Object arg2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) arg1;
                // The group is skipped with nothing emitted only when the low two flag bits equal
                // 2 and the composer reports skipping. Otherwise, for example with flags 0 or 3,
                // the content is emitted. The same check opens every case.
                if ((((Number) arg2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Only the title sets a font weight; the other texts pass null.
                androidx.compose.ui.text.font.FontWeight fontWeights = FontWeights.NORMAL;
                t0.la_2.b("Library", null, ThemeColors.textColor(composer), 0L, null, fontWeights, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Index 1 emits the back-arrow icon with the string "Back" and the primary text
                // colour; LibraryComposables exposes this body as navigationIcon.
                t0.m4_2.b(UiHelpers.getArrowBackIcon(), "Back", null, ThemeColors.textColor(composer2), composer2, 48, 4);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Index 2 emits iconResource with no string and 0L as its colour, unlike the
                // tinted icons of indices 1 and 4.
                t0.m4_2.b(IconResources.iconResource(), null, null, 0L, composer3, 48, 12);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Index 3 emits the search placeholder text in the secondary colour, and index 4
                // emits the search icon in the same colour.
                t0.la_2.b("Search documents…", null, ThemeColors.secondaryTextColor(composer4), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262138);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                t0.m4_2.b(ProgressScreensKt.searchIcon(), null, null, ThemeColors.secondaryTextColor(composer5), composer5, 48, 4);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    Composer composerImpl6 = (Composer) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Indices 5 and 6 and the default pass 0L for the colour and no weight, unlike the
                // themed texts above.
                t0.la_2.b("All", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    Composer composerImpl7 = (Composer) composer7;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                t0.la_2.b("Unfiled", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                return Unit.INSTANCE;
            // Reached by summariseHint (index 7) and by any index outside 0 to 6.
            default:
                Composer composer8 = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    Composer composerImpl8 = (Composer) composer8;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                t0.la_2.b("e.g. summarise chapter 3…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                return Unit.INSTANCE;
        }
    }

    static {
        // Each instance is created once and shared. LibraryComposables reads these fields during
        // its own initialisation, which forces this block to run first.
        LibraryBarActions libraryBarActions = new LibraryBarActions(0);
        libraryTitle = libraryBarActions;
        LibraryBarActions libraryBarActions2 = new LibraryBarActions(1);
        backLabel = libraryBarActions2;
        LibraryBarActions libraryBarActions3 = new LibraryBarActions(2);
        backIcon = libraryBarActions3;
        LibraryBarActions libraryBarActions4 = new LibraryBarActions(3);
        searchBar = libraryBarActions4;
        LibraryBarActions libraryBarActions5 = new LibraryBarActions(4);
        searchDocuments = libraryBarActions5;
        LibraryBarActions libraryBarActions6 = new LibraryBarActions(5);
        allFilter = libraryBarActions6;
        LibraryBarActions libraryBarActions7 = new LibraryBarActions(7);
        summariseHint = libraryBarActions7;
    }
}
