// Stands in for shape.Shapes, a readable name of androidx.compose.foundation.shape's RoundedCornerShape(size) (Dp as a
// number); hands on to the real shape.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmStatic fun rounded(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)
}
