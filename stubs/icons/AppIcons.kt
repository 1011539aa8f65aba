// Stands in for icons.AppIcons, a readable name of a cached material-icon getter (androidx.compose.material.icons)
// read by the goal screens' ask card; hands on to the material icon that its call site shows (a question).
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    @JvmStatic fun question(): ImageVector = Icons.AutoMirrored.Filled.HelpOutline
}
