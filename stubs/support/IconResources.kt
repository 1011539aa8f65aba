// Stands in for support.IconResources, a readable name of R8's cached material-icon getters in the home card;
// hands on to the icon its call site shows.
package support

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.graphics.vector.ImageVector

object IconResources {
    /** the "Open subject picker" button's icon */
    @JvmStatic fun pickerIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward
}
