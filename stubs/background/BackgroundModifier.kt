// Stands in for background.BackgroundModifier, a readable name of androidx.compose.foundation.BackgroundKt (p.o_2):
// background(modifier, packed colour, shape).
package background

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object BackgroundModifier {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = p.o_2.f(modifier, color, shape)
}
