package app.audio.callback

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.ui.graphics.vector.ImageVector

/** The home screen's discussions icon, and the cache of its announcements (campaign) icon, built once by its first reader. */
object PermissionChecker {
    @JvmStatic var campaignIcon: ImageVector? = null
    @JvmStatic fun discussionsIcon(): ImageVector = Icons.Outlined.Forum
}
