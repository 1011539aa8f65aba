// Stands in for border.Borders, a readable name of androidx.compose.foundation's BorderStroke(width, color) (p.o_2.a):
// Color as Long, Dp as a number; hands on to the real BorderStroke.
package border

import androidx.compose.foundation.BorderStroke

object Borders {
    @JvmStatic fun stroke(color: Long, width: Number): BorderStroke = p.o_2.a(color, width)
}
