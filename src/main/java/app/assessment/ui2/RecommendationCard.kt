package app.assessment.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.beltedex.shared.model.Recommendation

/** The body of a recommendation's card: its title, and its kind and length. */
class RecommendationCard(private val recommendation: Recommendation, private val kind: Int) {
    @Composable
    operator fun invoke(scope: Any?) {
        val colors = AppColors.current
        val minutes = if (recommendation.durationMin > 0) " \u00b7 ${recommendation.durationMin} min" else ""
        Column(Modifier.padding(14.dp)) {
            Text(recommendation.title, color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(recommendation.type.replaceFirstChar { it.uppercase() } + minutes, color = colors.textSecondary, fontSize = 12.sp)
        }
    }
}
