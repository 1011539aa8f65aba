@file:JvmName("StudentModelContentKt")

package app.studentmodel

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import app.navigation.routes.GraphBPage
import app.navigation.routes.ListRow
import app.theme.ThemeColors
import com.beltedex.shared.store.StudentModelStore
import kotlinx.coroutines.launch

/**
 * Route student_model_inspector: the learner model of [goalId] as StudentModelStore holds it (each
 * concept's ability and uncertainty, the global traits, the evidence not yet sent), with a
 * recompute.
 */
@Composable
fun StudentModelInspector(goalId: Int, store: StudentModelStore, onBack: () -> Unit) {
    val model by store.state.collectAsState()
    val loading by store.isLoading.collectAsState()
    val pending by store.pendingEventCount.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(goalId) { store.load(goalId) }
    GraphBPage("Student model", onBack) {
        val current = model
        when {
            current == null && loading -> Text("Loading…", color = ThemeColors.TextSecondary())
            current == null -> Text("No learner model yet", color = ThemeColors.TextSecondary())
            else -> {
                val traits = current.globalTraits
                ListRow("Traits", "speed percentile ${traits.speedPercentile.toInt()} · stamina ${"%.2f".format(traits.stamina)}")
                ListRow("Pending evidence", "$pending events")
                current.conceptStates.values.sortedBy { it.theta }.forEach { c ->
                    ListRow(c.conceptName, "θ ${"%.2f".format(c.theta)} ± ${"%.2f".format(c.sigma)}" + (c.subject?.let { " · $it" } ?: ""))
                }
            }
        }
        Button(onClick = { scope.launch { store.forceRecompute() } }) { Text("Recompute") }
    }
}
