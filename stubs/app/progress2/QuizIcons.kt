// Stands in for app.progress2's cached material-icon getters (androidx.compose.material.icons) that the
// quiz's cards call: each hands on to the material icon its call site shows.
@file:JvmName("QuizIcons")

package app.progress2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.ui.graphics.vector.ImageVector

/** the "Show Step-by-Step Solution" toggle's icon */
fun expandMoreIcon(): ImageVector = Icons.Filled.ExpandMore

/** the check beside "Correct!" */
fun correctAnswerIcon(): ImageVector = Icons.Filled.CheckCircle
