// Stands in for helpers.OutlinedIcons, cached material-icon getters (androidx.compose.material.icons) under a
// pseudo-package; the lesson icon of the lesson's connection screen.
package helpers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.School
import androidx.compose.ui.graphics.vector.ImageVector

object OutlinedIcons {
    @JvmStatic fun lessonIcon(): ImageVector = Icons.Outlined.School
}
