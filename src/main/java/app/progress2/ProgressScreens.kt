package app.progress2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.EmptyNote
import app.ui.compose2.ListScreen

object ProgressScreens {
    /**
     * The learner's progress: overall mastery, then each subject with its topics and their
     * concepts, each concept leading to practice; the plan, recommendations and settings below.
     */
    @Composable
    fun progressStateContent(
        state: ProgressTreeUiState,
        onBack: () -> Unit,
        onRetry: () -> Unit,
        onPlan: () -> Unit,
        onRecommendations: () -> Unit,
        onPractice: (subject: String, conceptId: String, goalId: Int) -> Unit,
        onSettings: () -> Unit,
    ) {
        val tree = state.tree
        ListScreen("Progress", state.loading, state.error, onBack, onRetry) {
            item {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onPlan) { Text("Plan") }
                    OutlinedButton(onRecommendations) { Text("Recommendations") }
                    TextButton(onSettings) { Text("Settings") }
                }
            }
            item { app.profile.ui.ParentShareCard() }
            if (state.noGoal || tree?.noGoal == true) item { EmptyNote("Set a study goal to see your progress.") }
            if (tree != null && !tree.noGoal) {
                item {
                    val pct = tree.overall.pct
                    Text("Overall: ${pct?.let { "$it%" } ?: "\u2014"} ${tree.overall.level ?: ""}", style = MaterialTheme.typography.titleMedium)
                    if (pct != null) LinearProgressIndicator(progress = { pct / 100f }, modifier = Modifier.fillMaxWidth())
                }
                tree.subjects.forEach { subject ->
                    item {
                        Card(Modifier.fillMaxWidth()) {
                            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                Text("${subject.name} ${subject.pct?.let { "$it%" } ?: ""}", style = MaterialTheme.typography.titleMedium)
                                subject.topics.forEach { topic ->
                                    Text("${topic.name} ${topic.pct?.let { "$it%" } ?: ""}", style = MaterialTheme.typography.bodyMedium)
                                    topic.concepts.forEach { concept ->
                                        TextButton({ onPractice(subject.name, concept.id, tree.goalId) }) {
                                            Text("${concept.name} · ${concept.status.replace('_', ' ')}")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
