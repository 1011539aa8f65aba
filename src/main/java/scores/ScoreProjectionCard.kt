package scores

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.results.ProjectedScoreContent
import app.theme.AppColors

/**
 * The score projection card, for callers that hold a composer: the projected score, where it comes
 * from ([current]) and where it heads ([target]), a ring of how far the projection is towards the
 * target, and the confidence range [low]–[high] (ProjectedScoreContent draws it all).
 */
fun ScoreProjectionCard(current: Float, projected: Float, target: Float, low: Float, high: Float, composer: Composer, changed: Int) {
    val card: @Composable () -> Unit = { ProjectionCard(current, projected, target, low, high) }
    @Suppress("UNCHECKED_CAST")
    (card as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun ProjectionCard(current: Float, projected: Float, target: Float, low: Float, high: Float) {
    val colors = AppColors.current
    val towardsTarget = if (target > 0f) (projected / target).coerceIn(0f, 1f) else 0f
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = colors.card),
    ) {
        Box(Modifier.padding(16.dp)) {
            ProjectedScoreContent(low, high, colors, towardsTarget, projected, current, target).invoke(currentComposer, 0)
        }
    }
}
