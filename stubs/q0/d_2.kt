// Stands in for q0.d_2, an R8 class of cached material-icon getters (androidx.compose.material.icons): each getter hands
// on to the icon of material-icons core/extended that its call sites show; c, j and t are caches that the decompiled
// icon code fills itself. R8 merged geometry's Rect(offset, size) (f, packed longs) into it.
// h is ContextCompat.checkSelfPermission.
package q0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.content.ContextCompat

object d_2 {
    @JvmField var c: ImageVector? = null
    @JvmField var j: ImageVector? = null
    @JvmField var t: ImageVector? = null

    /** Rect(offset, size) */
    @JvmStatic fun f(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))

    /** ContextCompat.checkSelfPermission(context, permission) */
    @JvmStatic fun h(context: android.content.Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)

    /** physics subject (beside Outlined.Calculate, Science, Computer) */
    @JvmStatic fun k(): ImageVector = Icons.Outlined.Bolt
    /** profile row */
    @JvmStatic fun n(): ImageVector = Icons.Filled.AccountCircle
    /** empty hub, tutor badge */
    @JvmStatic fun q(): ImageVector = Icons.Filled.Star
    /** "All" filter */
    @JvmStatic fun r(): ImageVector = Icons.AutoMirrored.Filled.List
    /** about row */
    @JvmStatic fun s(): ImageVector = Icons.Outlined.Info
}
