// Stands in for t0.u9_2, R8's name for androidx.compose.material3.SwitchKt: Switch as R8 left it for its one caller
// (thumbContent, interactionSource and the $default word dropped; modifier and enabled passed as placeholders for their
// defaults, as Checkbox's call shows with its $default word); hands on to the real Switch.
package t0;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

public final class u9_2 {
    private u9_2() {}

    private static final MethodHandle SWITCH = Compiled.find(SwitchKt.class, "Switch", 10, 3, kotlin.jvm.functions.Function2.class);

    @SuppressWarnings("unused")
    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, SwitchColors colors,
            Composer composer, int changed) {
        Compiled.call(SWITCH, checked, onCheckedChange, modifier, null, true, colors, null, composer, changed,
                1 << 2 | 1 << 3 | 1 << 4 | 1 << 6);
    }
}
