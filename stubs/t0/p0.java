// Stands in for t0.p0, R8's name for androidx.compose.material3.CheckboxKt: Checkbox(checked, onCheckedChange, modifier,
// enabled, colors) in compiled form, with the interactionSource that R8 dropped (always null) put back; hands on to the
// real Checkbox.
package t0;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;

public final class p0 {
    private p0() {}

    private static final MethodHandle CHECKBOX = Compiled.find(CheckboxKt.class, "Checkbox", 9, 2, Modifier.class);

    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors,
            Composer composer, int changed, int defaults) {
        Compiled.call(CHECKBOX, checked, onCheckedChange, modifier, enabled, colors, null, composer, changed, defaults | 1 << 5);
    }
}
