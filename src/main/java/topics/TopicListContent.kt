package topics

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.assessment.ui2.SelectionToggle
import app.theme.ScreenContent
import app.theme.ThemeColors
import com.beltedex.shared.model.QuizTopicSubject

/**
 * The topics that a subject card (app.assessment.ui2.TopicCardContent) shows while it is open: kind 10, the
 * only one its callers build. Each topic is a row with a checkbox that is checked while [selectedTopics]
 * holds its id and toggles it there (SelectionToggle), its name and its question count ("12q").
 */
class TopicListContent(
    kind: Int,
    private val subject: QuizTopicSubject,
    private val selectedTopics: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        @Suppress("UNCHECKED_CAST")
        val selected = selectedTopics as MutableState<Set<String>>
        Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 8.dp)) {
            for (topic in subject.topics) {
                val checked = topic.id in selected.value
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked, SelectionToggle(checked, topic, selected, 1),
                        colors = CheckboxDefaults.colors(checkedColor = ThemeColors.accent(), uncheckedColor = ThemeColors.muted()),
                    )
                    Text(topic.name, Modifier.weight(1f), color = ThemeColors.onSurface(), fontSize = 14.sp)
                    Box(Modifier.background(ThemeColors.chipBackground(), RoundedCornerShape(8.dp))) {
                        ScreenContent(topic, 10).Render()
                    }
                }
            }
        }
    }
}
