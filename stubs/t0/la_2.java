// Stands in for t0.la_2, R8's name for androidx.compose.material3.TextKt: Text(String) in compiled form, with the two
// parameters that R8 dropped (autoSize, onTextLayout; always at their defaults) put back. Hands on to the real Text.
package t0;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;

public final class la_2 {
    private la_2() {}

    private static final MethodHandle TEXT = Compiled.find(TextKt.class, "Text-Nvy7gAk", 22);
    private static final int AUTO_SIZE = 1 << 3, ON_TEXT_LAYOUT = 1 << 16;

    /** Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
     *  lineHeight, overflow, softWrap, maxLines, minLines, style); $default bits keep the real parameter positions. */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        Compiled.call(TEXT, text, modifier, color, null, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer,
                changed, changed1, defaults | AUTO_SIZE | ON_TEXT_LAYOUT);
    }

    /** The same with the colour as a Color (Kotlin callers that read the theme's Colors). */
    public static void b(String text, Modifier modifier, androidx.compose.ui.graphics.Color color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        b(text, modifier, r1.u_2.a(color), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
