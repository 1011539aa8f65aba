// Stands in for icons.durationIcon, a readable name of a cached material-icon getter
// (androidx.compose.material.icons): hands on to the icon its call site shows.
@file:JvmName("SessionStatIcons")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.graphics.vector.ImageVector

/** the session summary's "Duration" */
fun durationIcon(): ImageVector = Icons.Filled.Timer
