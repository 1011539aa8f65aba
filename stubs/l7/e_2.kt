// Stands in for l7.e_2, an R8 class of cached material-icon getters (androidx.compose.material.icons); the getter hands
// on to the icon of material-icons core that its call sites show.
package l7

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object e_2 {
    /** "Back" */
    @JvmStatic fun M(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
