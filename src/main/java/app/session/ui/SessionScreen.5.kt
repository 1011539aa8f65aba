package app.session.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.results.ReadinessPanelContent
import app.theme.ThemeColors
import com.beltedex.shared.store.TeachingPlanStore

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValueBottomSheet(value: Float, f1Command: (Float) -> Unit, onDismissRequest: () -> Unit) {
    // Only the top corners are rounded; dismissal is left entirely to the caller.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = ThemeColors.surface(),
        content = {
            ReadinessPanelContent(value, f1Command)
        }
    )
}

@Composable
fun PlanDetailsContent(text: String, plan: TeachingPlanStore.State, ArrangementTransitions: (String) -> Unit) {
    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // With no goals, both the goals card and its 10 dp gap are skipped, leaving the
        // feeling-check card first.
        if (plan.goals.isNotEmpty()) {
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = ThemeColors.primary().copy(alpha = 0.08f),
                border = BorderStroke(1.dp, ThemeColors.primary().copy(alpha = 0.20f)),
                content = { TodayConceptsContinuation(plan) }
            )
            Spacer(Modifier.height(10.dp))
        }
        // This card is always shown, whether or not there are goals.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = ThemeColors.surface(),
            shadowElevation = 4.dp,
            border = BorderStroke(1.dp, ThemeColors.outline()),
            content = { FeelingCheckLambda(text, ArrangementTransitions) }
        )
    }
}
