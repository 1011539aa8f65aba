@file:JvmName("CompeteContentKt")

package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.routes.GraphBPage
import app.navigation.routes.ListRow
import app.theme.ThemeColors
import com.beltedex.shared.repository.PublicLeaderboard
import com.beltedex.shared.store.CompeteStore

/**
 * Route compete: the ranked exams' tabs, the learner's standing and the public leaderboard of the
 * chosen exam, and the competitions, each entered with a tap (CompeteStore).
 */
@Composable
fun CompeteContent(store: CompeteStore, onBack: () -> Unit) {
    val examCode by store.examCode.collectAsState()
    val competitions by store.competitions.collectAsState()
    val board by store.board.collectAsState()
    val standing by store.standing.collectAsState()
    val loading by store.isLoading.collectAsState()
    val failed by store.loadFailed.collectAsState()
    val entering by store.enteringId.collectAsState()
    val results by store.enterResults.collectAsState()
    LaunchedEffect(Unit) { store.loadIfNeeded() }
    GraphBPage("Compete", onBack) {
        Row {
            CompeteStore.RANKED_EXAMS.forEach { exam ->
                TextButton(onClick = { store.selectExam(exam.code) }) {
                    Text(if (exam.code == examCode) "[${exam.tab}]" else exam.tab)
                }
            }
        }
        if (loading) Text("Loading…", color = ThemeColors.TextSecondary())
        if (failed) Text("Couldn't load competitions", color = ThemeColors.error())
        standing?.let { s ->
            ListRow("Your standing", if (s.ranked) listOfNotNull(s.bandLabel ?: s.band, s.rankExact?.let { "rank $it" }).joinToString(" · ") else "Not ranked yet")
        }
        board?.let { LeaderboardSection(it) }
        Text("Competitions", color = ThemeColors.TextPrimary())
        if (competitions.isEmpty() && !loading) Text("No competitions right now", color = ThemeColors.TextSecondary())
        competitions.forEach { c ->
            val result = results[c.id]
            val state = when {
                entering == c.id -> "Entering…"
                result?.ok == true -> if (result.live) "Entered" else "Registered"
                result != null -> "Couldn't enter"
                else -> "Tap to enter"
            }
            ListRow(c.title, listOfNotNull(c.examName, c.startsAt, state).joinToString(" · ")) { store.enter(c.id) }
        }
    }
}

/** The chosen exam's public leaderboard: its headline, then one row a ranked learner. */
@Composable
fun LeaderboardSection(board: PublicLeaderboard) {
    if (board.headline.isNotBlank()) Text(board.headline, color = ThemeColors.TextPrimary())
    board.top.forEach { row -> ListRow("${row.rank}. ${row.name}", row.band) }
}
