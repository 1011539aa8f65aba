package screens

import androidx.compose.runtime.Composer
import app.theme.AppColors

/** The colour of a mastery status (packed), best to worst: mastered, proficient, developing, struggling, any other. */
object MasteryColors {
    @JvmStatic
    fun statusColor(status: String, composer: Composer): Long {
        val colors = AppColors.of(composer)
        return when (status) {
            "mastered" -> colors.success
            "proficient" -> colors.primary
            "developing" -> colors.warning
            "struggling" -> colors.danger
            else -> colors.border
        }.value.toLong()
    }
}
