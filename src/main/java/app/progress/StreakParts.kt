package app.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.StudyPlan

// The streak and planner pages' parts (app.dashboard.StudyStreakScreen.kt).

/** A stat, a third of the row wide: its icon in [color] on a tinted box over the value and its label, so that each fits in whole words. */
@Composable
fun StatCard(icon: ImageVector, value: String, label: String, color: Color, modifier: Modifier) = Card(modifier) {
    Column(Modifier.padding(14.dp)) {
        Box(Modifier.size(38.dp).clip(RoundedCornerShape(10.dp)).background(color.copy(alpha = 0.12f)), contentAlignment = Alignment.Center) {
            Icon(icon, null, Modifier.size(20.dp), tint = color)
        }
        Spacer(Modifier.height(8.dp))
        Text(value, color = app.theme.AppColors.current.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Text(label, color = Color(0xFF5B5473), fontSize = 11.sp)
    }
}

/** One line on the learner's week: their streak, active days and progress to the goal. */
@Composable
fun StreakSummary(name: String, streak: Int, activeDays: Int, percent: Int, modifier: Modifier?) =
    Text("$name is on a $streak-day streak, active $activeDays days this week, $percent% of the way to the goal.", modifier ?: Modifier)

/** The readiness page: the overall readiness and the sessions planned for the day; a session opens on tap. */
@Composable
fun ReadinessTab(sessions: List<*>, readiness: ExamReadiness, onAction: (Any?) -> Unit, dayIndex: Int) =
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("Readiness: ${readiness.readinessPercentInt ?: 0}%", fontWeight = FontWeight.SemiBold)
        Text("Day ${dayIndex + 1}")
        sessions.forEach { TextButton({ onAction(it) }) { Text(it.toString()) } }
    }

/** The study plan page: its concepts in order; a concept opens on tap. */
@Composable
fun StudyPlanTab(plan: StudyPlan, onAction: (Any?) -> Unit, @Suppress("UNUSED_PARAMETER") dayIndex: Int) =
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text("${plan.totalConcepts} concepts, about ${plan.estimatedHours} h", fontWeight = FontWeight.SemiBold)
        plan.plan.forEach { TextButton({ onAction(it) }) { Text(it.conceptName) } }
    }

/** The planner's history page: past entries; one opens on tap. */
@Composable
fun PlannerHistoryTab(history: List<*>, onAction: (Any?) -> Unit, @Suppress("UNUSED_PARAMETER") dayIndex: Int) =
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        if (history.isEmpty()) Text("No history yet")
        history.forEach { TextButton({ onAction(it) }) { Text(it.toString()) } }
    }
