// Stands in for icons.RefreshIcons, a readable name of a cached material-icon getter (androidx.compose.material.icons);
// hands on to the icon of material-icons core that its call site shows.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

object RefreshIcons {
    /** "Refresh" */
    @JvmStatic fun refreshIcon(): ImageVector = Icons.Filled.Refresh
}
