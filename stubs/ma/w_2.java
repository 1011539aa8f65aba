// Stands in for ma.w_2, R8-merged statics of kotlin.text (StringsKt JVM number parsing).
package ma;

import kotlin.text.StringsKt;

public final class w_2 {
    private w_2() {
    }

    /** toFloatOrNull */
    public static Float A0(String text) {
        return StringsKt.toFloatOrNull(text);
    }
}
