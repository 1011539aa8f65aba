// Stand-in helper for p.o_2: composables of androidx.compose.foundation in compiled form, with an explicit composer.
package p;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Mask 1 leaves rememberScrollState's initial value at its default of zero.
 */
final class Compiled {
    private Compiled() {}

    static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
