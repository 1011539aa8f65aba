// Stands in for app.ui.support.IconResources, the readable holder of cached material icons in the plan schedule's
// decompiled code (R8's lazily built icon fields): a settable cache slot, and icons from the real icon set.
package app.ui.support

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

object IconResources {
    /** Icons.Filled.SkipNext, built by its first caller. */
    @JvmField var skipNextIcon: ImageVector? = null

    /** Icons.Filled.CheckCircle */
    @JvmStatic fun completeIcon(): ImageVector = Icons.Filled.CheckCircle
}
