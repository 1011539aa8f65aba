package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.ui.graphics.vector.ImageVector

/** The activity list's icons: the empty list's. */
object ActivityIcons {
    val empty: ImageVector get() = Icons.Filled.History
}
