// Stands in for t0.n0_2, R8's name for androidx.compose.material3.CheckboxDefaults (with Checkbox's size constant):
// colors(checkedColor, uncheckedColor, checkmarkColor), the disabled colours at their defaults; hands on to the real one.
package t0;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;

public final class n0_2 {
    private n0_2() {}

    /** the checkbox's size, 20 dp (material3 Checkbox.kt CheckboxSize) */
    public static final float a = 20f;

    private static final MethodHandle COLORS = Compiled.find(CheckboxDefaults.class, "colors-5tl4gsc", 9);

    public static CheckboxColors a(long checkedColor, long uncheckedColor, long checkmarkColor, Composer composer) {
        return (CheckboxColors) Compiled.call(COLORS, CheckboxDefaults.INSTANCE, checkedColor, uncheckedColor, checkmarkColor,
                0L, 0L, 0L, composer, 0, 1 << 3 | 1 << 4 | 1 << 5);
    }
}
