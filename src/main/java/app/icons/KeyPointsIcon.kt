package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a feedback's key points. */
val KeyPointsIcon: ImageVector get() = Icons.Filled.Lightbulb
