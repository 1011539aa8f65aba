// Stands in for q0.a_2, an R8 class of cached material-icon getters (androidx.compose.material.icons): each getter
// hands on to the icon of material-icons core/extended that its call sites show (their labels, descriptions and
// variables); m and p are caches that the decompiled icon code fills itself.
package q0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var m: ImageVector? = null
    @JvmField var p: ImageVector? = null

    /** "Create Goal", ask-a-doubt button */
    @JvmStatic fun a(): ImageVector = Icons.Filled.Add
    /** "Pick what to practice next" → */
    @JvmStatic fun b(): ImageVector = Icons.AutoMirrored.Filled.ArrowForward
    /** "Correct", check marks */
    @JvmStatic fun c(): ImageVector = Icons.Filled.CheckCircle
    /** trailing chevron of list cards */
    @JvmStatic fun d(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
    /** info */
    @JvmStatic fun e(): ImageVector = Icons.Filled.Info
    /** expanded (the collapsed one is p8.w_2.J) */
    @JvmStatic fun f(): ImageVector = Icons.Filled.ExpandLess
    /** "Pick photo" */
    @JvmStatic fun l(): ImageVector = Icons.Filled.Image
    /** start-session button */
    @JvmStatic fun m(): ImageVector = Icons.Filled.PlayArrow
    /** pinned item */
    @JvmStatic fun n(): ImageVector = Icons.Filled.PushPin
    /** "Custom Quiz" card */
    @JvmStatic fun o(): ImageVector = Icons.Filled.Quiz
    /** "Sessions" stat */
    @JvmStatic fun p(): ImageVector = Icons.Filled.DateRange
    /** selected like */
    @JvmStatic fun q(): ImageVector = Icons.Filled.ThumbUp
}
