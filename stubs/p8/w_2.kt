// Stands in for p8.w_2, an R8 class of cached material-icon getters (androidx.compose.material.icons): each getter hands
// on to the icon of material-icons core/extended that its call sites show; o is a cache that the decompiled icon code
// fills itself.
package p8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.ui.graphics.vector.ImageVector

object w_2 {
    @JvmField var o: ImageVector? = null

    /** mastery */
    @JvmStatic fun G(): ImageVector = Icons.Filled.EmojiEvents
    /** "Dismiss goal", wrong answer */
    @JvmStatic fun H(): ImageVector = Icons.Filled.Close
    /** collapsed (the expanded one is q0.a_2.f) */
    @JvmStatic fun J(): ImageVector = Icons.Filled.ExpandMore
}
