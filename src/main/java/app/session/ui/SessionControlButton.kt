package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * One round button of the session's control strip: tinted while [active], dimmed and inert when
 * not [enabled]; with a [level], its ring grows with the microphone's input level.
 */
@Composable
fun SessionControlButton(
    icon: ImageVector,
    active: Boolean,
    tint: Color,
    enabled: Boolean,
    description: String,
    onClick: () -> Unit,
    level: State<Float>? = null,
) {
    val ring = (level?.value ?: 0f).coerceIn(0f, 1f)
    Box(
        Modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(if (active) tint.copy(alpha = 0.15f) else Color.Transparent)
            .border((1 + ring * 3).dp, tint.copy(alpha = if (enabled) 0.35f + ring * 0.5f else 0.15f), CircleShape)
            .clickable(enabled = enabled, onClickLabel = description) { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, description, Modifier.size(22.dp), tint = if (enabled) tint else tint.copy(alpha = 0.38f))
    }
}
