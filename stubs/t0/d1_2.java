// Stands in for t0.d1_2, R8's name for androidx.compose.material3.ChipKt: FilterChip in compiled form as R8 left it (shape,
// interactionSource and the second $changed word dropped; shape and interactionSource at their defaults), and SuggestionChip
// as its restart lambda calls it (icon and interactionSource dropped, at their defaults); hands on to the real chips.
package t0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class d1_2 {
    private d1_2() {}

    private static final MethodHandle FILTER_CHIP = Compiled.find(ChipKt.class, "FilterChip", 16);

    /**
     * FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, colors, elevation, border); where a
     * caller hands a Shape in the trailing icon's place (the plan review's topic chips), it is the chip's shape.
     */
    public static void e(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled,
            Function2 leadingIcon, Object trailingIcon, SelectableChipColors colors, SelectableChipElevation elevation,
            BorderStroke border, Composer composer, int changed, int defaults) {
        if (trailingIcon instanceof Shape) {
            Compiled.call(FILTER_CHIP, selected, onClick, label, modifier, enabled, leadingIcon, null, trailingIcon, colors,
                    elevation, border, null, composer, changed, 0, (defaults | 1 << 6 | 1 << 11) & ~(1 << 7));
            return;
        }
        Compiled.call(FILTER_CHIP, selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, null, colors,
                elevation, border, null, composer, changed, 0, defaults | 1 << 7 | 1 << 11);
    }

    /** SuggestionChip(onClick, label, modifier, enabled, shape, colors, elevation, border); a null modifier or shape is
     *  left at its default. */
    public static void b(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Shape shape, ChipColors colors,
            ChipElevation elevation, BorderStroke border, Composer composer, int changed) {
        ChipKt.SuggestionChip(onClick, label, modifier, enabled, null, shape, colors, elevation, border, null, composer,
                changed, 1 << 4 | 1 << 9 | (modifier == null ? 1 << 2 : 0) | (shape == null ? 1 << 5 : 0));
    }

    /** trailingContent(null, color) inside the chip's animated content: with no trailing icon, R8 kept only the
     *  empty replace group that it opens and closes. */
    public static void h(long color, Composer composer) {
        composer.startReplaceGroup(-1218883371);
        composer.endReplaceGroup();
    }

    /** A chip's content in its content colour: [content] with LocalContentColor at [color]; null without content. */
    public static ea.e_2 g(ea.e_2 content, long color, Composer composer) {
        return content == null ? null : ChipContent.inColor(content, color);
    }
}
