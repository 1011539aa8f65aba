// Stands in for ma.x_2, R8-merged statics of kotlin.text (StringsKt number parsing, startsWith, replace).
package ma;

import kotlin.text.StringsKt;

public final class x_2 {
    private x_2() {
    }

    /** toIntOrNull */
    public static Integer L0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** startsWith(text, prefix, ignoreCase) */
    public static boolean J0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** replace(text, old, new) */
    public static String G0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
