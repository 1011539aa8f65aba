// Stands in for shapes.DimensionHelpers, a readable pseudo-package name of the R8 outline that builds
// androidx.compose.foundation.shape's RoundedCornerShape from a whole number of dp; hands on to it.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object DimensionHelpers {
    /** A shape with all four corners rounded by [radius] dp. */
    @JvmStatic fun dp(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
