package gaps

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The gap result card's button shape. */
object GapShapes {
    @JvmField val buttonShape: Shape = RoundedCornerShape(12.dp)
}
