// Stands in for stats.*Icon, readable names of cached material-icon getters
// (androidx.compose.material.icons) that the session summary's stats show: each hands on to the
// material icon its label names.
@file:JvmName("StatIcons")

package stats

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.ui.graphics.vector.ImageVector

/** "Correct" */
fun correctIcon(): ImageVector = Icons.Filled.CheckCircle

/** "Effort" */
fun effortIcon(): ImageVector = Icons.Filled.FitnessCenter

/** "Momentum" */
@Suppress("DEPRECATION")
fun momentumIcon(): ImageVector = Icons.Filled.TrendingUp
