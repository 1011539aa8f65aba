// Stands in for ui.AppIcons, a readable name of a cached material-icon getter (androidx.compose.material.icons)
// read by the results screen's exam readiness card; hands on to the material icon for it (a rising trend).
package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    @JvmStatic fun readiness(): ImageVector = Icons.AutoMirrored.Filled.TrendingUp
}
