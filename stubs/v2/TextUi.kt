// Stands in for v2.n0_2 and v2.f0_2, R8's holders of androidx.compose.ui.text's TextMeasurer.measure and
// DrawScope.drawText as R8 left them (the receiver first, the other parameters at their defaults; offsets packed as
// longs), and for TextLayoutResult's renamed size getter c (packed). Each hands on to the real function.
package v2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText

object n0_2 {
    /** measurer.measure(text, style) */
    @JvmStatic fun a(measurer: TextMeasurer, text: String, style: TextStyle): TextLayoutResult = measurer.measure(text, style)
}

object f0_2 {
    /** TextRange(start, end) packed: start in the high 32 bits, end in the low */
    @JvmStatic fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

    /** drawText(result, topLeft = topLeft) */
    @JvmStatic fun d(scope: DrawScope, result: TextLayoutResult, topLeft: Long) = scope.drawText(result, topLeft = Offset(topLeft))
}

/** size, packed as IntSize is: the width in the high 32 bits, the height in the low 32 */
val TextLayoutResult.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
