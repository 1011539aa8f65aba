@file:JvmName("ChallengeContentKt")

package app.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calsalia.ui.ActionButtonContent
import app.challenge2.ChallengeCallbackAction
import app.challenge2.ChallengeComposables
import app.theme.ThemeColors
import com.beltedex.shared.model.Challenge
import com.beltedex.shared.store.ChallengeStore

/**
 * Route challenges/{goalId}: today's challenge and this week's, loaded through ChallengeStore
 * (loadIfEmpty), under the first commit's top bar (ChallengeComposables: the "Challenges" title and the
 * back icon); each challenge is its card, ActionButtonContent, whose Start (today's) or tap (the week's)
 * hands the challenge to [onStart] through ChallengeCallbackAction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChallengesContent(goalId: Int, store: ChallengeStore, onBack: () -> Unit, onStart: (Any?) -> Unit) {
    val today = store.today.collectAsState()
    val week = store.week.collectAsState()
    val loading by store.isLoading.collectAsState()
    LaunchedEffect(goalId) { loadIfEmpty(store, today, week, goalId) }
    @Suppress("UNCHECKED_CAST")
    Scaffold(topBar = {
        TopAppBar(
            title = ChallengeComposables.challengesLambda as @Composable () -> Unit,
            navigationIcon = { IconButton(onClick = onBack, content = ChallengeComposables.backLambda as @Composable () -> Unit) },
        )
    }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            if (loading) Text("Loading…", color = ThemeColors.TextSecondary())
            Text("Today", color = ThemeColors.TextPrimary())
            today.value?.challenge?.let { ChallengeCard(it, true, onStart) } ?: Text("No challenge today", color = ThemeColors.TextSecondary())
            Text("This week", color = ThemeColors.TextPrimary())
            val weekly = week.value?.challenges.orEmpty()
            if (weekly.isEmpty()) Text("No challenges this week", color = ThemeColors.TextSecondary())
            weekly.forEach { ChallengeCard(it, false, onStart) }
        }
    }
}

/** Today's card starts from its Start button (kind 0), a week's card from a tap on it (kind 1). */
@Composable
private fun ChallengeCard(challenge: Challenge, today: Boolean, onStart: (Any?) -> Unit) {
    val start = ChallengeCallbackAction(onStart, challenge, if (today) 0 else 1)
    val content = ActionButtonContent(challenge, today) { start.invoke() }
    if (today) Card(Modifier.fillMaxWidth(), content = content) else Card(onClick = { start.invoke() }, Modifier.fillMaxWidth(), content = content)
}
