// Stands in for app.icons.IconResources, cached material-icon getters (androidx.compose.material.icons)
// under an app package, as the quiz's button contents call them; each hands on to the icon its call
// site shows.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Upload
import androidx.compose.ui.graphics.vector.ImageVector

object IconResources {
    /** the "Hide Solution" toggle's icon */
    @JvmStatic fun expandLessIcon(): ImageVector = Icons.Filled.ExpandLess

    /** the "Save & regenerate" button's icon */
    @JvmStatic fun saveIcon(): ImageVector = Icons.Filled.Save

    /** the library bar's untinted, undescribed icon (LibraryBarActions index 2): the upload action */
    @JvmStatic fun iconResource(): ImageVector = Icons.Filled.Upload
}
