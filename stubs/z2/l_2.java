// Stands in for z2.l_2, R8's name for androidx.compose.ui.text.font.FontFamily.Companion: l, the monospace family that
// its one caller (a table of dates, outcomes and ids) sets.
package z2;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public final class l_2 {
    private l_2() {}

    public static final GenericFontFamily l = FontFamily.Companion.getMonospace();
}
