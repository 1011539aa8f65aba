package app.recommendation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.beltedex.shared.voice.Recommendation

/**
 * The tutor's recommended next step: its label, why, and the minutes it takes. Tapping it hands the
 * step's label to [onAnswerSpoken]; the lesson takes the learner to that step.
 */
@Composable
fun RecommendationCard(recommendation: Recommendation, onAnswerSpoken: (String) -> Unit, modifier: Modifier = Modifier) {
    val colors = AppColors.current
    Column(
        modifier.clip(RoundedCornerShape(10.dp)).background(colors.primarySoft)
            .clickable { onAnswerSpoken(recommendation.label) }.padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Text(recommendation.label, color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        if (recommendation.why.isNotBlank()) Text(recommendation.why, color = colors.textSecondary, fontSize = 12.sp)
        if (recommendation.etaMin > 0) Text("About ${recommendation.etaMin} min", color = colors.textSecondary, fontSize = 12.sp)
    }
}
