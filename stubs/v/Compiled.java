// Stand-in helper for the v.* facades: calls into androidx.compose.foundation.layout that Kotlin can't make
// (composables in compiled form with an explicit composer, and the library's internal weight element).
package v;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function3;

final class Compiled {
    private Compiled() {}

    static void spacer(Modifier modifier, Composer composer) {
        // Spacer always gets changed flags of 0 here, while the library's compiled Spacer takes
        // the caller's flags.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static void box(Modifier modifier, Alignment alignment, boolean propagate, Object content, Composer composer, int changed, int dflt) {
        BoxKt.Box(modifier, alignment, propagate, (Function3) content, composer, changed, dflt);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static void flowRow(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical itemAlignment,
                        int maxItems, int maxLines, Object content, Composer composer, int changed, int dflt) {
        FlowLayoutKt.FlowRow(modifier, horizontal, vertical, itemAlignment, maxItems, maxLines, (Function3) content, composer, changed, dflt);
    }

    static MeasurePolicy columnPolicy(Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, changed);
    }

    static MeasurePolicy rowPolicy(Arrangement.Horizontal horizontal, Alignment.Vertical vertical, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontal, vertical, composer, changed);
    }

    static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Made directly, this skips the weight > 0 check that RowScope.weight and ColumnScope.weight
     * make, so a zero or negative weight is not refused here.
     */
    static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
