// Stands in for d0.y0_2, an R8 holder of androidx.compose.foundation.text's helpers: m is a text width rounded up
// to whole pixels (its internal ceilToIntPx), handed on to kotlin.math.
package d0

import kotlin.math.ceil
import kotlin.math.roundToInt

object y0_2 {
    /** ceilToIntPx: the float rounded up to the next whole pixel */
    @JvmStatic fun m(value: Float): Int = ceil(value).roundToInt()
}
