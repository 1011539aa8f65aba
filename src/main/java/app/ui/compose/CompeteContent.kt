@file:JvmName("CompeteContentKt")

package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.navigation.routes.ListRow
import app.theme.ThemeColors
import com.beltedex.shared.repository.PublicLeaderboard

/** The chosen exam's public leaderboard: one row a ranked learner. */
@Composable
fun LeaderboardSection(board: PublicLeaderboard) {
    board.top.forEach { row -> ListRow("${row.rank}. ${row.name}", row.band) }
}
