// Stands in for shape.RoundedCorners, a readable name of androidx.compose.foundation.shape's RoundedCornerShape(dp)
// (c0.e_2).
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedCorners {
    @JvmStatic fun roundedCornerShape(radius: Int): RoundedCornerShape = c0.e_2.b(radius)
}
