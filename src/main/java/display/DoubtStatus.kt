package display

import androidx.compose.runtime.Composer
import app.theme.AppColors
import com.beltedex.shared.voice.Recommendation

/** The colour of a doubt's status (packed): open ones warn, answered or resolved ones succeed. */
object DoubtStatus {
    @JvmStatic
    fun color(status: String, composer: Composer): Long {
        val colors = AppColors.of(composer)
        return when (status.lowercase()) {
            "open", "pending", "unresolved" -> colors.warning
            "answered", "resolved", "closed" -> colors.success
            else -> colors.textSecondary
        }.value.toLong()
    }
}

/** The short tag of a recommendation: what it asks the learner to do. */
object RecommendationLabels {
    @JvmStatic
    fun label(recommendation: Recommendation): String = when (recommendation.kind.lowercase()) {
        "learn", "teach" -> "Learn"
        "practice", "practise" -> "Practice"
        "review" -> "Review"
        "quiz" -> "Quiz"
        else -> recommendation.label
    }
}
