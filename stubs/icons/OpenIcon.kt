// Stands in for icons.OpenIcon, a readable name of the cached open-dropdown arrow (material icons); the object is the
// real icon.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

object OpenIcon {
    @JvmStatic fun get(): ImageVector = Icons.Filled.KeyboardArrowUp
}
