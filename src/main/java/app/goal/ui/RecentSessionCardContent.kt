package app.goal.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.RecentSession

/**
 * A recent session's card content as app.dashboard.SessionItemRenderer hands it to its card: the score [percent] in
 * [color], the concept (or "Practice Session") and the answers and minutes.
 */
class RecentSessionCard(private val color: Long, private val session: RecentSession, private val percent: Int) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: ColumnScope) {
        Text("$percent%", Modifier.padding(start = 14.dp, top = 14.dp), color = Color(color.toULong()), fontWeight = FontWeight.Bold)
        Text(session.conceptName.ifBlank { "Practice Session" }, Modifier.padding(horizontal = 14.dp), fontWeight = FontWeight.SemiBold)
        Text("${session.correctAnswers}/${session.totalQuestions} correct · ${session.durationMin}m", Modifier.padding(14.dp), fontSize = 12.sp)
    }
}
