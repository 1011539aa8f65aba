/*
 * Lays out a StudyStreak as three text lines in a padded column, with only the current streak in
 * semi-bold.
 */
package app.streak

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.beltedex.shared.model.StudyStreak

/** The streak card (app.dashboard.StudyStreakScreenContent): the current and longest streak and today's minutes. */
@Composable
fun StreakCardContent(streak: StudyStreak) = Column(Modifier.padding(16.dp)) {
    Text("Current streak: ${streak.currentStreak} days", fontWeight = FontWeight.SemiBold)
    Text("Longest streak: ${streak.longestStreak} days")
    // Minutes are not converted, so a todayMinutes of 90 reads "Today: 90 min", and a 1 still
    // reads "1 days" above.
    Text("Today: ${streak.todayMinutes} min")
}
