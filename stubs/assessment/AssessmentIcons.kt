// Stands in for assessment.AssessmentIcons, a readable name of a cached material-icon getter
// (androidx.compose.material.icons); hands on to the icon of material-icons core that its call site shows.
package assessment

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object AssessmentIcons {
    /** "Back" */
    @JvmStatic val back: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
}
