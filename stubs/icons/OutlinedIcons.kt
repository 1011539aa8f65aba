// Stands in for icons.OutlinedIcons, a readable name of the cache field of androidx.compose.material.icons' Outlined.GridView
// (built once by the practice screens' decompiled icon code, then reused).
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object OutlinedIcons {
    @JvmField var gridView: ImageVector? = null
    /** Outlined.Tune (the Brain Map bar's Change) */
    @JvmField var tune: ImageVector? = null
}
