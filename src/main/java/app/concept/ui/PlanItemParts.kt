package app.concept.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import app.tutor.ui.PillVariant
import com.beltedex.shared.repository.StudyPlanItem

// The plan card's names for what StudyPlanItem holds as estimatedMinutes and marksAtStake.
internal val StudyPlanItem.durationMin: Int get() = estimatedMinutes
internal val StudyPlanItem.marks: Float get() = marksAtStake

/** A small rounded label in the colours of its variant, as the plan cards draw their pills. */
@Composable
internal fun StatusPill(text: String, modifier: Modifier = Modifier, variant: PillVariant) {
    val colors = AppColors.current
    val (container, content) = when (variant) {
        PillVariant.Neutral -> colors.surfaceVariant to colors.textSecondary
        PillVariant.Accent -> colors.accentSoft to colors.textPrimary
        PillVariant.Danger -> colors.dangerSoft to colors.danger
        PillVariant.Primary -> colors.primarySoft to colors.primary
    }
    val shape = RoundedCornerShape(50)
    Box(modifier.clip(shape).background(container, shape).padding(horizontal = 10.dp, vertical = 4.dp)) {
        Text(text, color = content, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}
