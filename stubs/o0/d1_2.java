// Stands in for o0.d1_2, R8's name for androidx.compose.foundation.text.selection.TextSelectionColorsKt:
// b is DefaultTextSelectionColors, the default of LocalTextSelectionColors; the desktop foundation keeps that value
// in DefaultTextSelectionColors.desktop.kt, and b reads it from there.
package o0;

import androidx.compose.foundation.text.selection.DefaultTextSelectionColors_desktopKt;
import androidx.compose.foundation.text.selection.TextSelectionColors;

public final class d1_2 {
    public static final TextSelectionColors b = DefaultTextSelectionColors_desktopKt.getDefaultTextSelectionColors();

    private d1_2() {
    }
}
