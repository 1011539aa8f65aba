// Stands in for r0.b_2, an R8 class that merged cached material-icon getters (androidx.compose.material.icons) with
// LazyKt.lazy; hands each on to the real one (icons as their call sites show them); m is a cache that the decompiled icon
// code fills itself.
package r0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.School
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField var m: ImageVector? = null

    /** password fields */
    @JvmStatic fun K(): ImageVector = Icons.Filled.Lock
    /** any other subject */
    @JvmStatic fun L(): ImageVector = Icons.Outlined.School

    /** lazy(mode, initializer) */
    @JvmStatic fun <T> Q(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
