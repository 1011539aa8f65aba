@file:JvmName("PlanItemCards")

package app.plan.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltedex.shared.model.TopicInfo
import com.beltedex.shared.repository.PlanRecordExam
import theme.cardBackground
import theme.mutedTextColor
import theme.primaryColor
import theme.textPrimaryColor

/**
 * One exam of the plan's scope, ExamCardComposable's layout 0: a check box that includes or leaves out the exam, its
 * icon, title and date, and the badge (such as "K-12") when there is one. Toggling hands the new state to onToggle.
 */
@Composable
fun ExamItem(exam: PlanRecordExam, selected: Boolean, onToggle: (Boolean) -> Unit, badge: String?) {
    val colors = app.theme.AppTheme.colorTokens.current as app.theme.BelteDexColors
    val row = remember(exam, selected, badge, colors, onToggle) {
        ExamCardComposable(selected, ea.c_2 { onToggle(it as Boolean) }, colors, badge, exam)
    }
    (row as @Composable () -> Unit)()
}

/**
 * One topic of a subject, drawn by the first commit's TopicCardContent: its status badge, name, how
 * many of its cards are done and a bar of them in the subject's colour; a tap opens it.
 */
@Composable
fun renderTopicCard(topic: TopicInfo, color: Long, onClick: () -> Unit) {
    val done = if (topic.cardCount > 0) (topic.completedCount.toFloat() / topic.cardCount).coerceIn(0f, 1f) else 0f
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground()),
    ) {
        app.session.ui.TopicCardContent(false, topic, done, Color(color.toULong())).invoke(this, currentComposer, 0)
    }
}
