// Stands in for n0.h_2, R8's name for androidx.compose.foundation.text.selection.Selection, which Kotlin outside
// foundation can't name (internal to Kotlin, public to Java): its three fields (start a, end b, handlesCrossed c) as
// statics on the selection. Hands on to the real getters.
package n0;

import androidx.compose.foundation.text.selection.Selection;

public final class h_2 {
    private h_2() {}

    public static Object a(Object selection) {
        return ((Selection) selection).getStart();
    }

    public static Object b(Object selection) {
        return ((Selection) selection).getEnd();
    }

    public static boolean c(Object selection) {
        return ((Selection) selection).getHandlesCrossed();
    }
}
