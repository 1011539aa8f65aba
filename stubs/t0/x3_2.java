// Stands in for t0.x3_2, R8's name for androidx.compose.material3.FilterChipDefaults: filterChipColors and filterChipBorder
// as R8 left them (the colours not passed at their defaults; the border always enabled); hands on to the real ones.
package t0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.FilterChipDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;

public final class x3_2 {
    private x3_2() {}

    /** FilterChipDefaults.Height, in dp (32). */
    public static final float a = 32f;

    private static final MethodHandle COLORS = Compiled.find(FilterChipDefaults.class, "filterChipColors-XqyqHi0", 16);
    private static final MethodHandle BORDER = Compiled.find(FilterChipDefaults.class, "filterChipBorder-_7El2pE", 11);

    /** filterChipColors(containerColor, labelColor, selectedContainerColor, selectedLabelColor) */
    public static SelectableChipColors b(long containerColor, long labelColor, long selectedContainerColor,
            long selectedLabelColor, Composer composer) {
        int defaults = 0xfff & ~(1 | 1 << 1 | 1 << 7 | 1 << 9);
        return (SelectableChipColors) Compiled.call(COLORS, FilterChipDefaults.INSTANCE, containerColor, labelColor, 0L, 0L,
                0L, 0L, 0L, selectedContainerColor, 0L, selectedLabelColor, 0L, 0L, composer, 0, 0, defaults);
    }

    /** filterChipBorder(enabled = true, selected, borderColor, selectedBorderColor) */
    public static BorderStroke a(boolean selected, long borderColor, long selectedBorderColor, Composer composer, int defaults) {
        return (BorderStroke) Compiled.call(BORDER, FilterChipDefaults.INSTANCE, true, selected, borderColor,
                selectedBorderColor, 0L, 0L, 0f, 0f, composer, 0, defaults);
    }

    /** The same two with Colors (Kotlin callers that read the theme's Colors). */
    public static SelectableChipColors b(androidx.compose.ui.graphics.Color containerColor, androidx.compose.ui.graphics.Color labelColor,
            long selectedContainerColor, androidx.compose.ui.graphics.Color selectedLabelColor, Composer composer) {
        return b(r1.u_2.a(containerColor), r1.u_2.a(labelColor), selectedContainerColor, r1.u_2.a(selectedLabelColor), composer);
    }

    public static BorderStroke a(boolean selected, androidx.compose.ui.graphics.Color borderColor, long selectedBorderColor,
            Composer composer, int defaults) {
        return a(selected, r1.u_2.a(borderColor), selectedBorderColor, composer, defaults);
    }
}
