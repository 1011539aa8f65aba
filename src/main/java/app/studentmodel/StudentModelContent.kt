@file:JvmName("StudentModelContentKt")

package app.studentmodel

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.dashboard.ScreenRegistry
import app.dashboard.StudentModelAction
import app.dashboard.StudentModelScreenContent
import app.dashboard.loadStudentModelIfMissing
import com.beltedex.shared.store.StudentModelStore

/**
 * Route student_model_inspector (StudentModelScreens.StudentModelScreen, which no first-commit file holds): the
 * inspector's bar (ScreenRegistry's title, back and refresh slots; refresh and recompute through StudentModelAction)
 * over the first commit's StudentModelScreenContent, with the evidence events that the store holds as its history
 * and the count of those not yet sent as the overview's figure.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentModelInspector(goalId: Int, store: StudentModelStore, onBack: () -> Unit) {
    val model = store.state.collectAsState()
    val loading = store.isLoading.collectAsState()
    val pending = store.pendingEventCount.collectAsState()
    val events = store.recentEvents.collectAsState()
    val scope = rememberCoroutineScope()
    val selectedTab = remember { mutableStateOf(0) }
    LaunchedEffect(goalId) { loadStudentModelIfMissing(store, model, goalId) }
    Scaffold(topBar = {
        TopAppBar(
            title = ScreenRegistry.studentInspectorItem as @Composable () -> Unit,
            navigationIcon = { IconButton(onClick = onBack, content = ScreenRegistry.backItem as @Composable () -> Unit) },
            actions = {
                IconButton(onClick = StudentModelAction(scope, store, 0) as () -> Unit, content = ScreenRegistry.refreshItem as @Composable () -> Unit)
                TextButton(onClick = StudentModelAction(scope, store, 1) as () -> Unit) { Text("Recompute") }
            },
        )
    }) { padding ->
        StudentModelScreenContent(padding, selectedTab, loading, model, scope, store, goalId, pending, events)
    }
}
