// Stands in for t0.a0_2, R8's name for androidx.compose.material3.ButtonDefaults: buttonColors / textButtonColors as R8
// left them ($changed dropped), the content padding and the icon spacing; hands on to the real ButtonDefaults.
package t0;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;

public final class a0_2 {
    private a0_2() {}

    private static final MethodHandle BUTTON = Compiled.find(ButtonDefaults.class, "buttonColors-ro_MJ88", 7);
    private static final MethodHandle TEXT_BUTTON = Compiled.find(ButtonDefaults.class, "textButtonColors-ro_MJ88", 7);

    /** ButtonDefaults.ContentPadding */
    /** ButtonDefaults.ContentPadding (24 dp at the sides, 8 above and below), as v.r1_2 (a PaddingValues). */
    public static final v.r1_2 a = new v.r1_2(24, 8, 24, 8);
    /** ButtonDefaults.IconSpacing, the space between a button's icon and its label (8 dp), as a float. */
    public static final float e = 8.0f;

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    public static ButtonColors a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
            Composer composer, int defaults) {
        return (ButtonColors) Compiled.call(BUTTON, ButtonDefaults.INSTANCE, containerColor, contentColor,
                disabledContainerColor, disabledContentColor, composer, 0, defaults);
    }

    /** textButtonColors(contentColor = color), the rest the defaults (a snackbar's action button). */
    public static ButtonColors g(long contentColor, Composer composer) {
        return f(0L, contentColor, 0L, composer, 0b101);
    }

    /** textButtonColors(containerColor, contentColor, disabledContainerColor); disabledContentColor dropped. */
    public static ButtonColors f(long containerColor, long contentColor, long disabledContainerColor, Composer composer,
            int defaults) {
        return (ButtonColors) Compiled.call(TEXT_BUTTON, ButtonDefaults.INSTANCE, containerColor, contentColor,
                disabledContainerColor, 0L, composer, 0, defaults | 1 << 3);
    }
}
