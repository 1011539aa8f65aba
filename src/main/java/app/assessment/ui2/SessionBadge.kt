package app.assessment.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.beltedex.shared.repository.PracticeSession

/**
 * The running practice session's badge (in its top bar, whose title names the concept): the streak of right answers
 * it needs to pass.
 */
@Composable
fun SessionBadge(session: PracticeSession) {
    Text(
        "${session.correctStreak}/${session.streakToPass}",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = ThemeColors.primary(),
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
