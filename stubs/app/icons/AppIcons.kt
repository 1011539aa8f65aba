// Stands in for app.icons.AppIcons, a readable name of cached material-icon getters (androidx.compose.material.icons)
// under an app package; the getter hands on to the icon of material-icons core that its call site shows.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    /** the retry button's icon */
    @JvmStatic fun retry(): ImageVector = Icons.Filled.Refresh
}
