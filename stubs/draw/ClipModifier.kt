// Stands in for draw.ClipModifier, a readable name of androidx.compose.ui.draw.ClipKt (o1.h_2): clip(modifier, shape).
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ClipModifier {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = o1.h_2.c(modifier, shape)
}
