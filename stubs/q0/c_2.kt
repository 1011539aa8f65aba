// Stands in for q0.c_2, an R8 class of cached material-icon getters (androidx.compose.material.icons): each getter hands
// on to the icon of material-icons core/extended that its call sites show; c, j, l and r are caches that the decompiled
// icon code fills itself.
package q0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField var c: ImageVector? = null
    @JvmField var j: ImageVector? = null
    @JvmField var l: ImageVector? = null
    @JvmField var r: ImageVector? = null

    /** "Answered" filter */
    @JvmStatic fun g(): ImageVector = Icons.Filled.TaskAlt
    /** goal, question footer and tutor badges */
    @JvmStatic fun i(): ImageVector = Icons.Filled.AutoAwesome
    /** expand the whiteboard */
    @JvmStatic fun j(): ImageVector = Icons.Filled.OpenInFull
    /** "Unresolved" filter */
    @JvmStatic fun k(): ImageVector = Icons.AutoMirrored.Filled.HelpOutline
    /** "Mock Exam" card, weekly minutes */
    @JvmStatic fun l(): ImageVector = Icons.Filled.Schedule
}
