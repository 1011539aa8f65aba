// Stand-in for R8's v.h0_2: R8 outlines (code that R8 lifted out of several callers into one static): string
// concatenations, a Spacer of a given height followed by a font size in sp, and the end of an inline layout.
package v;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;

public final class h0_2 {
    private h0_2() {}

    public static String b(int value, String prefix) {
        return prefix + value;
    }

    public static String c(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String d(String first, String second, String third) {
        return first + second + third;
    }

    public static String f(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder g(int value, String first, String second, String third, String fourth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(value);
        sb.append(fourth);
        return sb;
    }

    /** The end of an inline layout: content(composer, changed), then the node (or group) is closed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void h(int changed, Function2 content, Composer composer, boolean node) {
        content.invoke(composer, changed);
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** Spacer(modifier.height(height.dp)), then fontSize.sp (a packed TextUnit). */
    public static long a(Modifier modifier, float height, Composer composer, int fontSize) {
        c_2.h(a2_2.g(modifier, height), composer);
        return TextUnitKt.getSp(fontSize);
    }
}
