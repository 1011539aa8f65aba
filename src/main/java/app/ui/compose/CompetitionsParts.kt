package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.ui.runComposable
import app.theme.ThemeColors
import com.beltedex.shared.repository.Competition
import com.beltedex.shared.repository.CompetitionEnterResult
import com.beltedex.shared.repository.LeaderboardStanding
import com.beltedex.shared.repository.PublicLeaderboard
import com.beltedex.shared.store.CompeteStore
import kotlinx.coroutines.flow.StateFlow

/**
 * Route compete: the screen's state read from CompeteStore into the states that the competitions content
 * (CompetitionsScreen) reads, under a back button and the title. The loading and error states show only while
 * there is no competition to list.
 */
@Composable
fun CompeteScreen(store: CompeteStore, onBack: () -> Unit) {
    // The first load, as SessionCoroutine kind 0 runs it (CompeteStore.loadIfNeeded).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(store, block = SessionCoroutine(store, null, 0) as suspend CoroutineScope.() -> Unit)
    val competitions by store.competitions.collectAsState()
    val loading = store.isLoading.asMutableState()
    val failed = store.loadFailed.asMutableState()
    val examCode = store.examCode.asMutableState()
    val standing = store.standing.asMutableState()
    val entering = store.enteringId.asMutableState()
    val results = store.enterResults.asMutableState()
    val board = store.board.asMutableState()
    val live = ArrayList(competitions.filter { it.isLive })
    val upcoming = ArrayList(competitions.filter { !it.isLive && it.isUpcoming })
    val content = CompetitionsScreen(
        competitions.isEmpty(), loading, failed, store, live, upcoming, examCode, standing, entering, results, board,
    )
    Column(Modifier.fillMaxSize()) {
        // The first commit's bar: "Competitions", back, and a reload of the store.
        app.concept.ui.EnterCompetitionTopBar(onBack, rememberCoroutineScope(), store, remember { mutableStateOf(null) })
        Box(Modifier.weight(1f)) { content(PaddingValues(0.dp), currentComposer, 0) }
    }
}

/** A state that follows the flow's value, for content that reads MutableStates. */
@Composable
internal fun <T> StateFlow<T>.asMutableState(): MutableState<T> {
    val state = remember(this) { mutableStateOf(value) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}

/** The ranked exams as tabs; the chosen one is marked and in the accent colour. */
@Composable
fun ExamTabs(examCode: String, onSelect: (String) -> Unit) {
    Row {
        CompeteStore.RANKED_EXAMS.forEach { exam ->
            val chosen = exam.code == examCode
            TextButton(onClick = { onSelect(exam.code) }) {
                Text(
                    exam.tab, fontWeight = if (chosen) FontWeight.Bold else FontWeight.Normal,
                    color = if (chosen) ThemeColors.accent() else ThemeColors.TextSecondary(),
                )
            }
        }
    }
}

@Composable
private fun CompeteCard(content: @Composable ColumnScope.() -> Unit) {
    Card(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.cardBackground()),
    ) { Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp), content = content) }
}

/** The learner's standing in the chosen exam: band and rank once ranked. */
@Composable
fun StandingCard(standing: LeaderboardStanding) = CompeteCard {
    Text("Your standing", fontSize = 13.sp, color = ThemeColors.TextSecondary())
    Text(
        if (standing.ranked) listOfNotNull(standing.bandLabel ?: standing.band, standing.rankExact?.let { "rank $it" })
            .joinToString(" · ") else "Not ranked yet",
        fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = ThemeColors.TextPrimary(),
    )
}

@Composable
fun CompeteSectionHeader(text: String) =
    Text(text, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = ThemeColors.TextSecondary())

/** The chosen exam's public leaderboard in brief: its headline and how many take part. */
@Composable
fun PublicLeaderboardCard(board: PublicLeaderboard) = CompeteCard {
    if (board.headline.isNotBlank()) Text(board.headline, fontSize = 15.sp, color = ThemeColors.TextPrimary())
    Text("${board.cohortSize} learners · ${board.mocksToday} mocks today", fontSize = 12.sp, color = ThemeColors.TextSecondary())
}

/** The leaderboard of the exam named examName: one row a ranked learner, or a note while there is none. */
@Composable
fun LeaderboardRows(board: PublicLeaderboard?, examName: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        CompeteSectionHeader("Leaderboard · $examName")
        if (board == null || board.top.isEmpty()) {
            Text("No leaderboard yet", fontSize = 13.sp, color = ThemeColors.TextSecondary())
        } else {
            LeaderboardSection(board)
        }
    }
}

/** The competitions screen's parts, in the compiled form in which its content lambda calls them. */
object ScreenComposables {
    @JvmStatic
    fun ExamSelector(examCode: String, onSelect: (String) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { ExamTabs(examCode, onSelect) }

    @JvmStatic
    fun StandingCard(standing: LeaderboardStanding, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.ui.compose.StandingCard(standing) }

    @JvmStatic
    fun SectionHeader(text: String, composer: Composer, changed: Int) =
        runComposable(composer, changed) { CompeteSectionHeader(text) }

    /** A competition's status line (e.g. its entry result) in [color], the secondary text colour when 0. */
    @JvmStatic
    fun StatusLine(text: String, color: Long, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Text(text, fontSize = 12.sp, color = if (color != 0L) androidx.compose.ui.graphics.Color(color.toULong()) else ThemeColors.TextSecondary())
    }

    /** A competition's card (CompetitionCardLambda draws it); entering while it is the one being entered. */
    @JvmStatic
    fun CompetitionCard(
        competition: Competition, entering: Boolean, result: CompetitionEnterResult?, onClick: () -> Unit,
        composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        t0.i7_2.d(
            Modifier.fillMaxWidth(), RoundedCornerShape(14.dp),
            CardDefaults.cardColors(containerColor = ThemeColors.cardBackground()), null, null,
            CompetitionCardLambda(competition, result, entering, onClick), currentComposer, 0, 8,
        )
    }

    @JvmStatic
    fun PublicLeaderboardCard(board: PublicLeaderboard, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.ui.compose.PublicLeaderboardCard(board) }

    @JvmStatic
    fun LeaderboardSection(board: PublicLeaderboard?, examName: String, composer: Composer, changed: Int) =
        runComposable(composer, changed) { LeaderboardRows(board, examName) }
}

/** The competitions screen's fixed slots: the empty list's card and the retry button's label. */
object CompetitionsSingletons {
    @JvmField
    val emptyState: (ColumnScope, Composer, Int) -> Unit = { _, composer, changed ->
        runComposable(composer, changed) {
            Text(
                "No competitions right now. Check back soon.", Modifier.padding(16.dp),
                fontSize = 13.sp, color = ThemeColors.TextSecondary(),
            )
        }
    }

    /** The retry button's content: the first commit's RetryContent (the retry icon, then "Retry"). */
    @JvmField
    val retryLabel: ea.f_2 = app.screen.RetryContent.retryContent
}

/** The competitions list's enter/register action: EnterCompetitionAction (variant 0 live, 1 upcoming). */
typealias CompetitionAction = EnterCompetitionAction

/**
 * The label of a competition card's action button: ComposeLambda kind 0 (a spinner while the entry is under way,
 * else "Enter" for a live competition and "Register" for an upcoming one).
 */
typealias CompetitionButtonLambda = ComposeLambda
