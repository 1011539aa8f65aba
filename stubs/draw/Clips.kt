// Stands in for draw.Clips, foundation.DrawModifiers, graphics.Shapes and shape.RoundedCorners: readable names of
// Modifier.clip (androidx.compose.ui.draw), Modifier.background (foundation, a colour as its packed long),
// RectangleShape and RoundedCornerShape(dp) in the readiness cards; each hands on to the real one.
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object Clips {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
