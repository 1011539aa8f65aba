package app.audio.callback

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Assignment
import androidx.compose.ui.graphics.vector.ImageVector

/** Outlined icons that the home screen's feature cards show. */
object OutlinedIcons {
    @JvmStatic fun assignmentsIcon(): ImageVector = Icons.Outlined.Assignment
}
