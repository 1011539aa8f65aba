// Stands in for v2.p0, R8's name for androidx.compose.ui.text.TextStyle: the compiled constructor as R8 left it (color,
// fontSize, fontWeight, fontFamily, letterSpacing, one int, lineHeight and the $default word; every other parameter at its
// default). Builds the real TextStyle through its compiled $default constructor.
package v2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import java.lang.invoke.MethodHandle;
import t0.Compiled;

public final class p0 {
    private p0() {}

    private static final MethodHandle NEW = Compiled.constructor(TextStyle.class, 26, 15, int.class);

    public static TextStyle a(long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
            int textAlign, long lineHeight, int defaults) {
        return (TextStyle) Compiled.call(NEW, color, fontSize, fontWeight, null, null, fontFamily, null, letterSpacing, null,
                null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, defaults, null);
    }
}
