// Stands in for drawing.Backgrounds, a readable name of androidx.compose.foundation's BackgroundKt.background (p.o_2)
// with the colour packed as a Long; hands on to the real modifier.
package drawing

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object Backgrounds {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
