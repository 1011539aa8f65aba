/*
 * Shows one practice session as a card row: a circular percentage badge, a title with a detail
 * line, and an optional mastery chip at the end. The percentage is worked out once from the
 * correct and total counts before layout starts. accentColor tints only the badge, while the chip
 * uses the theme's secondary colour. Subject, duration and mastery appear only when their values
 * are non-blank or positive.
 */
package app.goal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.RecentSession
import theme.secondaryColor
import theme.textPrimaryColor

/**
 * Holds no state of its own: everything drawn comes from session and accentColor.
 */
@Composable
internal fun RecentSessionCard(session: RecentSession, accentColor: Color) {
    // Integer percentage, truncated: 7 correct of 9 gives 700 / 9 = 77, not 78. Multiplying before
    // dividing keeps the precision, since 7 / 9 in integers is already 0. A zero total skips the
    // division and shows 0%.
    val pct = if (session.totalQuestions > 0) {
        (session.correctAnswers * 100) / session.totalQuestions
    } else 0
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Score badge
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .background(accentColor.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "${pct}%",
                    color = accentColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column whatever width the badge and chip leave, so they keep
            // their size and a long title is ellipsized instead.
            Column(modifier = Modifier.weight(1f)) {
                // A blank conceptName, whether empty or only whitespace, falls back to the generic
                // label. The title is limited to one line.
                Text(
                    text = session.conceptName.ifBlank { "Practice Session" },
                    color = textPrimaryColor(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A blank subject is left out entirely, so spacedBy does not leave an 8dp gap
                    // before an empty text.
                    if (!session.subject.isBlank()) {
                        Text(
                            text = session.subject,
                            color = Color(0xFF5B5473),
                            fontSize = 12.sp
                        )
                    }
                    // The raw counts always show, even with no questions, for example "0/0
                    // correct".
                    Text(
                        "${session.correctAnswers}/${session.totalQuestions} correct",
                        color = Color(0xFF9590AA),
                        fontSize = 12.sp
                    )
                    // Duration appears only when positive, written with an m suffix, for example
                    // 12m.
                    if (session.durationMin > 0) {
                        Text(
                            "${session.durationMin}m",
                            color = Color(0xFF9590AA),
                            fontSize = 12.sp
                        )
                    }
                }
            }
            // masteryGained is shown as a fraction of 100: 0.25f becomes "+25% mastery". toInt
            // truncates, so 0.004f still shows the chip but reads "+0% mastery".
            if (session.masteryGained > 0f) {
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = secondaryColor().copy(alpha = 0.12f)
                ) {
                    Text(
                        "+${(session.masteryGained * 100).toInt()}% mastery",
                        style = MaterialTheme.typography.labelSmall,
                        color = secondaryColor(),
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
                    )
                }
            }
        }
    }
}
