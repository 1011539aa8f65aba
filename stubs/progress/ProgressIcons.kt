// Stands in for progress.NextUpIcon and progress.SessionProgressIcon, readable names of cached material icons
// (androidx.compose.material.icons) read by the goal screens' cards: "Next up" and "This session moved you".
package progress

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.ui.graphics.vector.ImageVector

val NextUpIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowForward
val SessionProgressIcon: ImageVector get() = Icons.AutoMirrored.Filled.TrendingUp
