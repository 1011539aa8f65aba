@file:JvmName("ChallengeContentKt")

package app.challenge

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation.routes.GraphBPage
import app.navigation.routes.ListRow
import app.theme.ThemeColors
import com.beltedex.shared.model.Challenge
import com.beltedex.shared.store.ChallengeStore
import com.beltedex.shared.util.MathDisplay

/**
 * Route challenges/{goalId}: today's challenge and this week's, loaded through ChallengeStore; a
 * tap hands the challenge to [onStart].
 */
@Composable
fun ChallengesContent(goalId: Int, store: ChallengeStore, onBack: () -> Unit, onStart: (Any?) -> Unit) {
    val today by store.today.collectAsState()
    val week by store.week.collectAsState()
    val loading by store.isLoading.collectAsState()
    LaunchedEffect(goalId) { store.load(goalId) }
    GraphBPage("Challenges", onBack) {
        if (loading) Text("Loading…", color = ThemeColors.TextSecondary())
        Text("Today", color = ThemeColors.TextPrimary())
        today?.challenge?.let { ChallengeRow(it, onStart) } ?: Text("No challenge today", color = ThemeColors.TextSecondary())
        Text("This week", color = ThemeColors.TextPrimary())
        val weekly = week?.challenges.orEmpty()
        if (weekly.isEmpty()) Text("No challenges this week", color = ThemeColors.TextSecondary())
        weekly.forEach { ChallengeRow(it, onStart) }
    }
}

@Composable
private fun ChallengeRow(challenge: Challenge, onStart: (Any?) -> Unit) {
    val minutes = if (challenge.estimatedMinutes > 0) " · ${challenge.estimatedMinutes} min" else ""
    ListRow(challenge.title, MathDisplay.toDisplay(challenge.description) + minutes) { onStart(challenge) }
}
