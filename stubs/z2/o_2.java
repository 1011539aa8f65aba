// Stands in for z2.o_2, R8's name for androidx.compose.ui.text.font.FontListFontFamily: made from a list of fonts; the object
// is the real FontFamily.
package z2;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import java.util.List;

public final class o_2 {
    private o_2() {}

    public static FontFamily of(List<? extends Font> fonts) {
        return FontFamilyKt.FontFamily(fonts);
    }
}
