// Stands in for d0.f_2, R8's holder of foundation's internal DefaultCursorHandle in compiled form (b: changed flags,
// default mask, modifier or null, composer); hands on to d0/CursorHandle.kt.
package d0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class f_2 {
    private f_2() {}

    public static void b(int changed, int defaults, Modifier modifier, Composer composer) {
        CursorHandleKt.DefaultCursorHandle((defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier, composer, changed);
    }
}
