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
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.EmptyNote
import app.ui.compose2.ListScreen

object ProgressScreens {
    /**
     * The learner's progress: overall mastery, then each subject with its topics and their
     * concepts, each concept leading to practice (the plan from the subjects' header); recommendations and settings.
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
                // The tree's recommendations (kind 0) and its subjects (kind 1), the first commit's restart lambdas of
                // recommendationsSection and treeContent; a concept opens its practice on the tree's goal.
                val onOpen = ea.f_2 { _, conceptId, _ -> onPractice("", conceptId as String, tree.goalId) }
                item { (ProgressTreeContent(tree, ea.a_2 { onRecommendations() }, onOpen, 0, 0) as @Composable () -> Unit)() }
                // Its rows, numbered from 1, each a list item (TreeItemsContent kind 0).
                val steps = nextSteps(tree)
                @Suppress("UNCHECKED_CAST") val rows = TreeItemsContent(steps, onOpen as Function3<*, *, *, Unit>, 0)
                items(steps.size) { rows(this, it, currentComposer, 0) }
                item { (ProgressTreeContent(tree, ea.a_2 { onPlan() }, onOpen, 0, 1) as @Composable () -> Unit)() }
            }
        }
    }
}
