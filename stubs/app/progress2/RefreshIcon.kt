// Stands in for a cached material-icon getter (androidx.compose.material.icons) that R8 left under app.progress2 as a
// top-level value; hands on to the icon of material-icons core that its call site shows.
package app.progress2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** a "review" recommendation */
val refreshIcon: ImageVector get() = Icons.Filled.Refresh
