// Stands in for t0.u8_2, R8's name for androidx.compose.material3.SliderKt: Slider(value, onValueChange, modifier,
// enabled, valueRange, onValueChangeFinished, colors, interactionSource) in compiled form, with the steps argument that
// R8 dropped (always its default, bit 5 of the default mask) put back; hands on to the real one.
package t0;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class u8_2 {
    private u8_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange,
            Function0 onValueChangeFinished, SliderColors colors, MutableInteractionSource interactionSource, Composer composer,
            int changed, int defaults) {
        SliderKt.Slider(value, onValueChange, modifier, enabled, valueRange, 0, onValueChangeFinished, colors, interactionSource,
                composer, changed, defaults | 1 << 5);
    }
}
