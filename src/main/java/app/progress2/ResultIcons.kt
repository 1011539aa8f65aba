package app.progress2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

// The result icons that the answer cards show: a check for a right answer, a cross for a wrong one.

/** The check of a right answer. */
val checkCircleIcon: ImageVector get() = Icons.Filled.CheckCircle

/** The check of a right answer, as the callers that call it read it. */
fun checkCircleIcon(): ImageVector = Icons.Filled.CheckCircle

/** The cross of a wrong answer. */
val cancelIcon: ImageVector get() = Icons.Filled.Cancel

/** The cross of a wrong answer, as the callers that call it read it. */
fun cancelIcon(): ImageVector = Icons.Filled.Cancel
