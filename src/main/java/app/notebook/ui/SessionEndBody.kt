package app.notebook.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.practice.ui.ComposeHelpers
import app.recommendation.RecommendationCard
import app.results.ReadinessPanelContent
import app.theme.AppColors
import app.tutor.ui.AppEvent
import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionEndSummary

/** What a tap on one of the card's next steps does: the session summary starts that step. */
val LocalRecommendationAction = staticCompositionLocalOf<(Recommendation) -> Unit> { {} }

/**
 * The session-end card's body (SessionEndContent's mode 0): the concept the session covered with its
 * check score, the exam readiness, and the next steps the tutor recommends. A tap on a step plays the
 * press feedback through [onAction] and starts the step (LocalRecommendationAction). Its card is white in both themes,
 * so it takes the light scheme (AppTheme.darkColors, the one themedSurface gives the light theme).
 */
@Composable
fun ComposeHelpers.SessionEndContent(summary: SessionEndSummary, onAction: (AppEvent) -> Unit, modifier: Modifier) =
    androidx.compose.material3.MaterialTheme(app.theme.AppTheme.darkColors) {
    val colors = AppColors.current
    val start = LocalRecommendationAction.current
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val concept = summary.conceptSummary
        Text(concept?.conceptName ?: "Session complete", color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        val total = concept?.microCheckTotal ?: 0
        if (total > 0) Text("${concept?.microCheckCorrect ?: 0} of $total checks correct", color = colors.textSecondary, fontSize = 14.sp)
        summary.examReadiness?.let { ReadinessPanelContent(it, it.overallPct).invoke(null, currentComposer, 0) }
        (listOfNotNull(summary.primaryRecommendation) + summary.recommendations).distinct().forEach {
            RecommendationCard(it, { _ -> onAction(AppEvent.PrimaryPress); start(it) })
        }
    }
    }
