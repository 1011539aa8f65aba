/*
 * Shows one study goal as a clickable card and builds goals from the raw maps of fetchStudyGoals.
 * goalOf reads each key with a fallback, so a missing field becomes empty text, null or zero. The
 * id and the concept counts must already be Int, while progress_percent accepts any Number.
 * GoalCard picks one progress value from the goal's three progress fields and draws it as a bar
 * and as a percentage.
 */
package app.goal.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.Goal
import theme.cardBackground
import theme.errorColor
import theme.primaryColor
import theme.textPrimaryColor

/** A goal as the goal list shows it. */
typealias GoalInfo = Goal

/** One goal of the goal list: its title, exam, target date and progress; a tap selects it, the bin deletes it. */
@Composable
internal fun GoalCard(goal: GoalInfo, onClick: () -> Unit, onDelete: () -> Unit) {
    // progress is scaled from a fraction by 100, the largest of the three wins, and the result is
    // clamped. For example, progressPercentage 0, progressPercent 40 and progress 0.55 give 55,
    // and a stray 130 shows as 100.
    val progress = maxOf(goal.progressPercentage, goal.progressPercent, goal.progress * 100f).coerceIn(0f, 100f)
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground()),
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 lets the text column take the remaining width, which leaves the delete
            // button at its own size at the end.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // A blank title falls back to the exam name, which is why the exam chip below
                // appears only when there is a title.
                Text(goal.title.ifBlank { goal.examName }, color = textPrimaryColor(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                // The exam chip: ContentLambda's kind 1 (exam name, else exam code, else "Exam").
                if (goal.title.isNotBlank()) Surface(shape = RoundedCornerShape(999.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
                    ContentLambda(goal, 1)(currentComposer, 0)
                }
                // A blank subject is hidden like a missing one, and the target date is shown as
                // stored, without formatting.
                goal.subject?.takeIf { it.isNotBlank() }?.let { Text("Subject: $it", fontSize = 12.sp) }
                goal.targetDate?.let { Text("Target: $it", fontSize = 12.sp) }
                // The bar takes a fraction from 0 to 1, hence the division of the clamped
                // percentage.
                LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth(), color = primaryColor())
                // toInt truncates, so 55.9 reads "55%".
                Text("${progress.toInt()}% · ${goal.completedConcepts}/${goal.totalConcepts} concepts", fontSize = 12.sp)
            }
            IconButton(onClick = onDelete) {
                Icon(Icons.Filled.Delete, contentDescription = "Delete goal", tint = errorColor())
            }
        }
    }
}

/** A record of BelteDexRepo.fetchStudyGoals as the goal that it stands for ("goal" is its title). */
internal fun goalOf(record: Map<String, Any>) = GoalInfo(
    id = record["id"] as? Int ?: 0,
    title = record["goal"]?.toString().orEmpty(),
    examName = record["exam_name"]?.toString().orEmpty(),
    subject = record["subject"]?.toString(),
    targetDate = record["target_date"]?.toString(),
    progressPercent = (record["progress_percent"] as? Number)?.toFloat() ?: 0f,
    totalConcepts = record["total_concepts"] as? Int ?: 0,
    completedConcepts = record["completed_concepts"] as? Int ?: 0,
)
