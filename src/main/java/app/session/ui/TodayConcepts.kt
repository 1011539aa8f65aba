package app.session.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.store.TeachingPlanStore

/**
 * The goals card of the plan details: today's concepts in the plan's order, the one at the plan's
 * cursor in bold, each with its estimated minutes when the plan gives them.
 */
@Composable
fun TodayConceptsContinuation(plan: TeachingPlanStore.State) {
    Column(Modifier.padding(14.dp)) {
        Text("Today's concepts", color = ThemeColors.primary(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        plan.goals.forEachIndexed { i, goal ->
            Text(
                "${i + 1}. ${goal.conceptName}" + (goal.estMinutes?.let { " \u00b7 $it min" } ?: ""),
                modifier = Modifier.padding(top = 6.dp),
                color = ThemeColors.textPrimary(),
                fontSize = 14.sp,
                fontWeight = if (i == plan.cursor) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}
