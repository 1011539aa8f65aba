// Stands in for app.challenge.ModeIcons, a readable copy of material-icons' cached Filled.Edit and Filled.DateRange
// (the static fields that each icon's getter fills once) and of Compose's stringResource, as the date picker's
// decompiled mode toggle calls them; the string is read by the real stringResource.
package app.challenge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResourcesKt;

public final class ModeIcons {
    private ModeIcons() {}

    public static ImageVector editIcon;
    public static ImageVector calendarIcon;

    public static String stringResource(int id, Composer composer) {
        return StringResourcesKt.stringResource(id, composer, 0);
    }
}
