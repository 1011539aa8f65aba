package app.assessment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.beltedex.shared.repository.ScopeSubject

/**
 * A scope subject's header (name, topic and concept counts, the trailing slot); tapping it calls
 * onExpand. Expanded, it lists the subject's topics, each with a check box ticked when its id is in
 * selected; ticking hands the topic id to onToggle.
 */
@Composable
internal fun TopicConceptListView(
    subject: ScopeSubject, expanded: Boolean, enabled: Boolean, selected: Set<*>,
    onToggle: (String) -> Unit, onExpand: () -> Unit, trailing: ea.e_2,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onExpand).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(subject.subjectName, fontWeight = FontWeight.SemiBold)
                Text("${subject.topicCount} topics · ${subject.conceptCount} concepts")
            }
            trailing.invoke(currentComposer as Composer, 0)
        }
        if (expanded) {
            subject.topics.forEach { topic ->
                Row(Modifier.fillMaxWidth().padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = topic.topicId in selected, onCheckedChange = { onToggle(topic.topicId) }, enabled = enabled)
                    Text(topic.topicName, Modifier.weight(1f))
                    Text("${topic.conceptCount}")
                }
            }
        }
    }
}
