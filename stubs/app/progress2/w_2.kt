// Stands in for app.progress2.w_2, an R8 class of cached material-icon getters (androidx.compose.material.icons) under
// an app package; each getter hands on to the icon of material-icons core that its call sites show.
package app.progress2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

object w_2 {
    /** the search field's leading icon */
    @JvmStatic fun S(): ImageVector = Icons.Filled.Search
    /** "Clear" */
    @JvmStatic fun H(): ImageVector = Icons.Filled.Close
}
