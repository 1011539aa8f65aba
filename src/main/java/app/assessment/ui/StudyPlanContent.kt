package app.assessment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.common.CardShape
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.StudyPlan

/**
 * The practice dashboard's study plan: the ranked concepts to study, each with its mastery, time and
 * marks at stake. A tap opens mastery practice on the concept as (conceptId, nodeId, examId,
 * conceptName); an item without its own exam takes the dashboard's.
 */
@Composable
fun StudyPlanContent(plan: StudyPlan, onNavigateToPractice: (String, Int, Int, String) -> Unit, examId: Int) {
    if (plan.plan.isEmpty()) {
        Text("No study plan available yet", modifier = Modifier.padding(24.dp), color = AppColors.textMuted)
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            Text(
                "${plan.totalConcepts} concepts · about ${plan.estimatedHours.toInt()} h",
                color = AppColors.textPrimary,
                fontWeight = FontWeight.Bold,
            )
        }
        items(plan.plan) { entry ->
            ConceptCard(
                entry.conceptName,
                "${entry.masteryLevel.replace('_', ' ')} · ${entry.estimatedMinutes} min · ${"%.1f".format(entry.marksAtStake)} marks",
            ) {
                onNavigateToPractice(
                    entry.conceptId,
                    entry.nodeId.toIntOrNull() ?: 0,
                    if (entry.examId > 0) entry.examId else examId,
                    entry.conceptName,
                )
            }
        }
    }
}

/**
 * A concept's outlined card: its name, one muted line of [detail] under it; a tap runs [onClick]. The
 * prediction's gaps (AssessmentScreens.GapItemCard) and the study plan's entries draw it.
 */
@Composable
internal fun ConceptCard(name: String, detail: String, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = CardShape,
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
        border = BorderStroke(1.dp, AppColors.border),
    ) {
        Column(Modifier.padding(12.dp)) {
            Text(name, color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)
            Text(detail, color = AppColors.textMuted, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** A readiness that stands in until the real one has loaded, marked with the given reason. */
fun ExamReadiness(subjectId: String): ExamReadiness = ExamReadiness(available = false, reason = subjectId)
