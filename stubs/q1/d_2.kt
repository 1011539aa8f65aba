// Stands in for q1.d_2, R8's name for androidx.compose.ui.geometry.Size: its statics on the packed value (a Size is a long
// as Java sees it).
package q1

import androidx.compose.ui.geometry.Size

object d_2 {
    /** size.minDimension */
    @JvmStatic fun c(size: Long): Float = Size(size).minDimension
}
