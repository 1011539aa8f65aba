// Stands in for t0.h6_2, R8's name for androidx.compose.material3.OutlinedTextFieldDefaults: colors() as R8 left it
// (fifteen colours, the selection colours and the other colours dropped; those at their defaults); hands on to the
// real OutlinedTextFieldDefaults.colors. A colour given as 0 takes its default. a is the object itself.
package t0;

import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;

public final class h6_2 {
    private h6_2() {}

    /** OutlinedTextFieldDefaults */
    public static final OutlinedTextFieldDefaults a = OutlinedTextFieldDefaults.INSTANCE;

    private static final int COUNT = 43;
    private static final MethodHandle COLORS = Compiled.find(OutlinedTextFieldDefaults.class, "colors-0hiis_0", COUNT + 8);
    /** Where each of the fifteen kept colours stands in colors()' full list (10 is the selection colours). */
    private static final int[] PLACE = {0, 1, 2, 4, 5, 6, 8, 11, 12, 13, 14, 15, 16, 17, 18};

    /** colors(focusedTextColor, unfocusedTextColor, disabledTextColor, focusedContainerColor, unfocusedContainerColor,
     *  disabledContainerColor, cursorColor, focusedBorderColor, unfocusedBorderColor, disabledBorderColor,
     *  errorBorderColor, focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor,
     *  errorLeadingIconColor) */
    public static TextFieldColors c(long a0, long a1, long a2, long a3, long a4, long a5, long a6, long a7, long a8,
            long a9, long a10, long a11, long a12, long a13, long a14, Composer composer, int defaults) {
        long[] given = {a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14};
        Object[] args = new Object[COUNT + 8];
        args[0] = OutlinedTextFieldDefaults.INSTANCE;
        long dflt = (1L << COUNT) - 1;
        for (int i = 0; i < COUNT; i++) args[i + 1] = i == 10 ? null : (Object) 0L;
        for (int i = 0; i < given.length; i++) {
            if (given[i] != 0L) {
                args[PLACE[i] + 1] = given[i];
                dflt &= ~(1L << PLACE[i]);
            }
        }
        args[COUNT + 1] = composer;
        for (int i = 0; i < 5; i++) args[COUNT + 2 + i] = 0;
        args[COUNT + 7] = (int) dflt;
        Object[] all = java.util.Arrays.copyOf(args, COUNT + 9);
        all[COUNT + 8] = (int) (dflt >>> 32);
        return (TextFieldColors) Compiled.call(COLORS, all);
    }
}
