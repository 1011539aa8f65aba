// Stands in for material.ButtonStyles, a readable name of androidx.compose.material3.ButtonDefaults (t0.a0_2): the
// content padding, buttonColors and outlinedButtonColors as R8 left them ($changed dropped, Color as Long); hands on to
// the real ButtonDefaults.
package material;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import t0.Compiled;

public final class ButtonStyles {
    private ButtonStyles() {}

    private static final MethodHandle OUTLINED = Compiled.find(ButtonDefaults.class, "outlinedButtonColors-ro_MJ88", 7);

    public static final PaddingValues CONTENT_PADDING = t0.a0_2.a;

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    public static ButtonColors filledColors(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, Composer composer, int defaults) {
        return t0.a0_2.a(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, defaults);
    }

    /** outlinedButtonColors(containerColor, contentColor, disabledContainerColor); disabledContentColor dropped. */
    public static ButtonColors outlinedColors(long containerColor, long contentColor, long disabledContainerColor,
            Composer composer, int defaults) {
        return (ButtonColors) Compiled.call(OUTLINED, ButtonDefaults.INSTANCE, containerColor, contentColor,
                disabledContainerColor, 0L, composer, 0, defaults | 1 << 3);
    }
}
