package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.ui.graphics.vector.ImageVector

/** The study plan's icon. */
fun planIcon(): ImageVector = Icons.Filled.DateRange
