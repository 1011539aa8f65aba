// Stands in for t0.z9_2, R8's name for androidx.compose.material3.TabKt: Tab(selected, onClick, modifier, enabled,
// selectedContentColor, unselectedContentColor, content) in compiled form, with the interactionSource that R8 dropped
// (always null) put back; hands on to the real Tab.
package t0;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class z9_2 {
    private z9_2() {}

    private static final MethodHandle TAB = Compiled.find(TabKt.class, "Tab-bogVsAg", 11);

    public static void a(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, long selectedContentColor,
            long unselectedContentColor, Function3 content, Composer composer, int changed, int defaults) {
        Compiled.call(TAB, selected, onClick, modifier, enabled, selectedContentColor, unselectedContentColor, null, content,
                composer, changed, defaults | 1 << 6);
    }
}
