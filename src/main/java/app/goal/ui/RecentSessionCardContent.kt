package app.goal.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.beltedex.shared.model.RecentSession

/**
 * A recent session's card content as app.dashboard.SessionItemRenderer hands it to its card: the first commit's
 * recent-session card (score badge in [color], concept, answers and minutes, mastery chip). [percent] is the
 * renderer's own, which the card works out again the same way.
 */
class RecentSessionCard(private val color: Long, private val session: RecentSession, @Suppress("unused") private val percent: Int) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: ColumnScope) {
        RecentSessionCard(session, Color(color.toULong()))
    }
}
