package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** What the tutor is doing, as its avatar shows it. */
enum class SpeakerPhase { Idle, Listening, Thinking, Speaking }

/**
 * The tutor's avatar: the first letter of its voice's name in a circle, ringed in the colour of
 * what it is doing (speaking, thinking, listening; no ring while idle). Clickable when [onClick] is given.
 */
@Composable
fun SpeakerAvatar(name: String?, phase: SpeakerPhase, onClick: (() -> Unit)?) {
    val colors = AppColors.current
    val ring = when (phase) {
        SpeakerPhase.Speaking -> colors.primary
        SpeakerPhase.Thinking -> colors.warning
        SpeakerPhase.Listening -> colors.success
        SpeakerPhase.Idle -> Color.Transparent
    }
    var modifier = Modifier.size(36.dp).border(2.dp, ring, CircleShape).background(colors.primarySoft, CircleShape)
    if (onClick != null) modifier = modifier.clickable(onClick = onClick)
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(name?.firstOrNull()?.uppercase() ?: "T", color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}
