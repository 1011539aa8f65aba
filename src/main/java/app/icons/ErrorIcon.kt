package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon shown beside an error message. */
val errorIcon: ImageVector get() = Icons.Filled.Warning
