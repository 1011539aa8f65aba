// Stands in for the cached material-icon getters (androidx.compose.material.icons) that R8 left under
// app.progress2 and the session's screens call: each hands on to the material icon its call site shows.
@file:JvmName("SessionUiIcons")

package app.progress2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** the "Practice" button of the QA panel */
fun refreshIcon(): ImageVector = Icons.Filled.Refresh
