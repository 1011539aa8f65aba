// Stands in for shape.DimensionHelpers, a readable name of androidx.compose.foundation.shape's CircleShape (c0.e_2.a)
// in the home card's round button; the object is the real shape.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object DimensionHelpers {
    @JvmField val shape: RoundedCornerShape = c0.e_2.a
}
