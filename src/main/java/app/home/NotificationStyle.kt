/*
 * Groups an icon with a foreground and a background color into one value, compared by its fields.
 */
package app.home

import r1.u_2
import androidx.compose.ui.graphics.vector.ImageVector

data class NotificationStyle(
    val icon: androidx.compose.ui.graphics.vector.ImageVector,
    val color: androidx.compose.ui.graphics.Color,
    val bg: androidx.compose.ui.graphics.Color,
)
