package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.ui.graphics.vector.ImageVector

/** The trophy at the top of a finished practice's summary: the Material trophy icon. */
val TrophyIcon: ImageVector get() = Icons.Filled.EmojiEvents
