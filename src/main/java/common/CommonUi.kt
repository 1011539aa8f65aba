package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** Shared pieces of the screen sections: a mastery level's colour and the quiz and gap icons. */
object CommonUi {
    /** A mastery level's colour (packed): 0 not started grey, then red, orange, amber, green from level 4 up. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun levelColor(level: Int, composer: Composer): Long = when {
        level <= 0 -> 0xFF9E9E9E
        level == 1 -> 0xFFE53935
        level == 2 -> 0xFFFB8C00
        level == 3 -> 0xFFFFB300
        else -> 0xFF43A047
    }.let { androidx.compose.ui.graphics.Color(it).value.toLong() }

    @JvmStatic fun incorrectIcon(): ImageVector = Icons.Filled.Close

    @Suppress("DEPRECATION")
    @JvmStatic fun exitIcon(): ImageVector = Icons.Filled.ExitToApp
}
