package app.vallavik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.beltedex.shared.model.MemoryUnit

/**
 * One memory unit of the learner's map: its category, what it holds, what it helps with and when
 * it was learned, and a note while a correction is pending or the unit is hidden from the tutor; a tap runs onClick (selects it).
 */
@Composable
fun MemoryUnitCard(unit: MemoryUnit, onClick: () -> Any?) {
    val colors = AppColors.current
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(colors.card).clickable { onClick() }.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(unit.category.uppercase(), color = colors.textSecondary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        Text(unit.contentSummary, color = colors.textPrimary, fontSize = 14.sp)
        unit.helpsBy?.takeIf { it.isNotBlank() }?.let { Text("Helps by: $it", color = colors.textSecondary, fontSize = 12.sp) }
        unit.learnedAt?.takeIf { it.isNotBlank() }?.let { Text("Learned ${it.take(10)}", color = colors.textTertiary, fontSize = 12.sp) }
        if (unit.correctionPending) Text("Correction pending", color = colors.warning, fontSize = 12.sp)
        if (unit.hiddenFromTutor) Text("Hidden from your tutor", color = colors.warning, fontSize = 12.sp)
    }
}
