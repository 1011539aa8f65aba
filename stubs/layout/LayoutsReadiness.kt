// Stands in for layout.Layouts, layout.SizeModifiers, layout.RowMeasurePolicies, layout.ColumnMeasurePolicies,
// layout.BoxKt and layout.WeightModifier: readable names of androidx.compose.foundation.layout's statics (Spacer,
// size modifiers, Row/Column measure policies, an empty Box, the weight element) as the readiness cards call them with
// the caller's composer; Dp as a number; Layouts.padding is Modifier.padding. Each hands on to the v.* facades or the real API.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

object Layouts {
    /** Spacer(modifier) */
    @JvmStatic fun Spacer(modifier: Modifier, composer: Composer) = v.c_2.h(modifier, composer)
    /** Modifier.padding(start, top, end, bottom) in dp, the sides whose $default bit is set left at 0. */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.then(Modifier.padding(start.dp, top.dp, end.dp, bottom.dp))
}

object SizeModifiers {
    @JvmStatic fun width(modifier: Modifier, width: Number): Modifier = v.a2_2.s(modifier, width)
    @JvmStatic fun height(modifier: Modifier, height: Number): Modifier = v.a2_2.g(modifier, height)
    @JvmStatic fun size(modifier: Modifier, size: Number): Modifier = v.a2_2.o(modifier, size)
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Number): Modifier = v.a2_2.e(modifier, fraction)
    @JvmField val FILL_MAX_SIZE: Modifier = v.a2_2.c
}

object RowMeasurePolicies {
    @JvmStatic fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int) =
        v.v1_2.a(horizontal, vertical, composer, changed)
}

object ColumnMeasurePolicies {
    @JvmStatic fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
        v.t_2.a(vertical, horizontal, composer, changed)
}

object BoxKt {
    /** Box(modifier) with no content */
    @JvmStatic fun Box(modifier: Modifier, composer: Composer, changed: Int) = v.m_2.a(modifier, composer, changed)
}

/** RowScope/ColumnScope weight(weight, fill) */
typealias WeightModifier = v.e1_2
