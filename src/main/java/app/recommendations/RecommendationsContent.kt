@file:JvmName("RecommendationsContentKt")

package app.recommendations

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.learn.RankedRecommendation
import app.navigation.routes.GraphBPage
import app.navigation.routes.ListRow
import app.theme.ThemeColors
import app.ui3.reloadRecommendations
import com.beltedex.shared.store.SmartRecommendationsStore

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
    GraphBPage("Recommendations", { onBack() }) {
        if (snapshot.isLoading) Text("Loading…", color = ThemeColors.TextSecondary())
        snapshot.error?.let { Text(it, color = ThemeColors.error()) }
        ListRow("Readiness ${snapshot.readinessPct}%", "score ${snapshot.currentScore.toInt()}" +
            (if (snapshot.targetScore > 0f) " of ${snapshot.targetScore.toInt()} target" else "") +
            if (snapshot.daysUntilExam >= 0) " · ${snapshot.daysUntilExam} days to the exam" else "") { onProjection(goalId) }
        ListRow("Today", "${snapshot.todayCompleted} of ${snapshot.todayTotal} done · ${snapshot.streakDays}-day streak · ${snapshot.srsDueCount} reviews due")
        snapshot.hero?.let { Recommendation(it, onAction) }
        Section("High-impact gaps", snapshot.highImpactGaps, onAction)
        Section("Weak areas", snapshot.weakAreas, onAction)
        Section("Reviews", snapshot.srsItems, onAction)
        if (snapshot.mockExamSuggested) TextButton(onClick = { onProjection(goalId) }) { Text("A mock exam is due: see your projection") }
        if (snapshot.isEmpty && !snapshot.isLoading) Text("No recommendations yet", color = ThemeColors.TextSecondary())
    }
}

@Composable
private fun Section(title: String, items: List<*>, onAction: (Any?) -> Any?) {
    val recommendations = items.filterIsInstance<RankedRecommendation>()
    if (recommendations.isEmpty()) return
    Text(title, color = ThemeColors.TextPrimary())
    recommendations.forEach { Recommendation(it, onAction) }
}

/** A recommendation as a row: its title, detail and minutes; a tap hands its action on. */
@Composable
internal fun Recommendation(item: RankedRecommendation, onAction: (Any?) -> Any?) {
    val minutes = if (item.estMinutes > 0) " · ${item.estMinutes} min" else ""
    ListRow(item.title, item.subtitle + minutes) { onAction(item.action) }
}
