/*
 * Small composables that draw a session title, a recommendation category tag and a dimmed icon.
 * Each one takes its color from the caller and adds no state.
 */
package app.session2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.model.Recommendation

/**
 * Shows the session title as-is, padded as a compact 11sp label.
 */
@Composable
internal fun RecentSessionLabel(
    session: RecentSession,
    color: Color,
) {
    Text(
        text = session.title,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
    )
}

/** Recommendation category with its first letter capitalized. */
@Composable
internal fun RecommendationTag(
    recommendation: Recommendation,
    color: Color,
) {
    // Only the first character is changed: "drill" becomes "Drill", and an empty category stays
    // empty.
    Text(
        text = recommendation.category.replaceFirstChar { it.uppercase() },
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        color = color,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
internal fun FadedIcon(
    icon: ImageVector,
    color: Color,
) {
    // Color.copy sets alpha to 0.6 rather than scaling it, so a color already at 0.3 alpha comes
    // out stronger. The null content description marks the icon as decorative.
    Icon(
        imageVector = icon,
        contentDescription = null,
        tint = color.copy(alpha = 0.6f),
    )
}
