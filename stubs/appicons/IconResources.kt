// Stands in for appicons.IconResources and appicons.WhiteboardIcons, R8's cached material-icon getters
// (androidx.compose.material.icons) under readable names: each hands on to the icon its call site shows.
package appicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.ui.graphics.vector.ImageVector

object IconResources {
    /** the arrow at the end of a topic card */
    @JvmStatic fun arrowForward(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward
}

object WhiteboardIcons {
    /** the whiteboard's expand button */
    @JvmStatic fun expand(): ImageVector = Icons.Filled.OpenInFull
}
