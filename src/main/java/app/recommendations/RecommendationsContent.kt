@file:JvmName("RecommendationsContentKt")

package app.recommendations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.learn.RankedRecommendation
import app.concept.ui.StudyPlanAction
import androidx.compose.runtime.mutableIntStateOf
import app.theme.AppThemes
import app.theme.ScanRepository
import app.ui3.OfflineBannerContent
import app.ui3.PracticeScreenContent
import app.ui3.RecommendationsContent
import app.ui3.StateLambda
import app.ui3.SwitchThunk
import plan.PersonaStyle
import theme.LocalPersonaStyle
import app.navigation.routes.ListRow
import app.theme.ThemeColors
import app.ui3.reloadRecommendations
import com.beltedex.shared.store.SmartRecommendationsStore
import com.beltedex.shared.util.MasteryWords

/**
 * Route smart_recs/{goalId}/{examId}: SmartRecommendationsStore's hub for the goal (readiness,
 * streak, today's progress, the top recommendation, high-impact gaps, weak areas and due reviews);
 * a recommendation's action goes to [onAction], the readiness line to the score predictor of
 * [goalId] ([onProjection]).
 */
@Composable
fun SmartRecommendationsContent(
    store: SmartRecommendationsStore,
    goalId: Int,
    examId: Int,
    onAction: (Any?) -> Any?,
    onBack: () -> Any?,
    onProjection: (Any?) -> Any?,
) {
    val snapshot by store.snapshot.collectAsState()
    // Each visit loads past the cache, so answers given since the last visit show.
    LaunchedEffect(goalId, examId) { reloadRecommendations(store, goalId, examId) }
    val scope = rememberCoroutineScope()
    val style = AppThemes.localColorsProvider.current as ScanRepository
    Column(Modifier.fillMaxSize()) {
        // The top bar: title, back and the refresh action (ReviewScreenContent).
        RecommendationsContent(style, "Recommendations", { onBack() }, scope, store, goalId, examId).invoke(currentComposer, 0)
        // A failed load keeps the last cards: the offline banner tells so and retries.
        snapshot.error?.let { OfflineBannerContent(it, scope, store, goalId, examId).invoke(currentComposer, 0) }
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            if (snapshot.isLoading) Text("Loading…", color = ThemeColors.TextSecondary())
            // The readiness as MasteryWords' soft word, never a bare number on this surface; the bar under it shows the percent.
            ListRow("Readiness: ${MasteryWords.readinessWord(snapshot.readinessPct)}", "score ${snapshot.currentScore.toInt()}" +
                (if (snapshot.targetScore > 0f) " of ${snapshot.targetScore.toInt()} target" else "") +
                if (snapshot.daysUntilExam >= 0) " · ${snapshot.daysUntilExam} days to the exam" else "") { onProjection(goalId) }
            // The readiness bar: SwitchThunk's kind 0 reads the snapshot's percent as a fraction.
            val readiness = remember(snapshot) { SwitchThunk(snapshot, 0) }
            LinearProgressIndicator(progress = { readiness() as Float }, modifier = Modifier.fillMaxWidth())
            ListRow("Today", "${snapshot.todayCompleted} of ${snapshot.todayTotal} done · ${snapshot.streakDays}-day streak · ${snapshot.srsDueCount} reviews due")
            // The top recommendation as its hero card, its start button handing the action on.
            snapshot.hero?.let { hero ->
                val item = RecommendationItem(hero.kind, hero.title, hero.subject ?: hero.subtitle, hero.estMinutes)
                // The start goes through the first commit's StudyPlanAction (AbstractBinaryEncoder.dispatchAction by the
                // card's kind); each kind's way hands the card's action on, as the route reads every kind's payload.
                val chosen = remember { mutableIntStateOf(-1) }
                val start = remember(hero, onAction) {
                    val open = { onAction(hero.action) }
                    StudyPlanAction(hero, { _: Any?, _: Any?, _: Any? -> Unit }, { _: Any?, _: Any?, _: Any?, _: Any? -> open() },
                        onAction, null, open, null, open, onAction, chosen, 0)
                }
                Box(Modifier.fillMaxWidth().clip(style.cardShape)) {
                    PracticeScreenContent(style, { _: Any? -> start() }, item, LocalPersonaStyle.current == PersonaStyle.PLAYFUL)
                        .invoke(currentComposer, 0)
                }
            }
            Section("High-impact gaps", snapshot.highImpactGaps, onAction)
            Section("Weak areas", snapshot.weakAreas, onAction)
            Section("Reviews", snapshot.srsItems, onAction)
            if (snapshot.mockExamSuggested) TextButton(onClick = { onProjection(goalId) }) { Text("A mock exam is due: see your projection") }
            if (snapshot.isEmpty && !snapshot.isLoading) Text("No recommendations yet", color = ThemeColors.TextSecondary())
        }
    }
}

@Composable
private fun Section(title: String, items: List<*>, onAction: (Any?) -> Any?) {
    val recommendations = items.filterIsInstance<RankedRecommendation>()
    if (recommendations.isEmpty()) return
    Text(title, color = ThemeColors.TextPrimary())
    recommendations.forEach { Recommendation(it, onAction) }
}

/** A recommendation as a row: its title, detail and minutes; a tap hands its action on (StateLambda). */
@Composable
internal fun Recommendation(item: RankedRecommendation, onAction: (Any?) -> Any?) {
    val minutes = if (item.estMinutes > 0) " · ${item.estMinutes} min" else ""
    val open = remember(item, onAction) { StateLambda({ action -> onAction(action) }, item, 0) }
    ListRow(item.title, item.subtitle + minutes) { open.invoke() }
}
