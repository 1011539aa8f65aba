@file:JvmName("StudyStreakPageKt")

package app.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.concept.ui.PressThenAction
import app.dispatch.AnnotationItem
import app.navigation.routes.AppScreens
import app.navigation.routes.rememberHaptics
import app.profile.ui.ProfileSectionContent
import app.profile.ui.ToggleSectionContent
import com.beltedex.shared.store.DashboardStore

/**
 * Route profile (graph B's showStudyStreak): the learner's page as DashboardStore loads it (the analytics dashboard:
 * name, streak, recent sessions; the active goal's title under the name), drawn by the first commit's
 * StudyStreakScreenContent; its profile card's "Edit profile" opens the display-name dialog (the name field and
 * ToggleSectionContent's save), its button the account settings after a press's haptic (PressThenAction).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudyStreakPage(navController: NavController) {
    val store = remember { DashboardStore(AppScreens.createSessionRepository()) }
    val state by store.uiState.collectAsState()
    val goal by store.activeGoal.collectAsState()
    LaunchedEffect(store) { store.loadDashboard() }
    val nameDraft = remember { mutableStateOf<Any?>("") }
    val editing = remember { mutableStateOf<Any?>(false) }
    val saving = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val haptics = rememberHaptics()
    // Under the page, the learner's mastery streak and its badges (app.session2.MasteryStreakBar).
    Scaffold(bottomBar = { app.session2.MasteryStreakBar() }, topBar = {
        TopAppBar(
            title = { Text("Profile") },
            navigationIcon = { IconButton({ navController.popBackStack() }, content = ScreenRegistry.backItem as @Composable () -> Unit) },
        )
    }) { padding ->
        when (val s = state) {
            is DashboardStore.UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            is DashboardStore.UiState.Error -> Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
                // The error's card, AnnotationItem's kind 13 over the message.
                val message = remember(s) { mutableStateOf<Any?>(s.message) }
                (remember(message) { AnnotationItem(message, 13) } as @Composable ColumnScope.() -> Unit)(this)
                TextButton({ store.refresh() }) { Text("Retry") }
            }
            is DashboardStore.UiState.Success -> @Suppress("UNCHECKED_CAST") StudyStreakScreenContent(
                padding, PressThenAction(haptics, { navController.navigate("settings") }, 0) as () -> Unit, s.userName, goal?.title.orEmpty(), s.streak,
                s.recentSessions.size, nameDraft as MutableState<Boolean>, context, editing as MutableState<Boolean>,
            )
        }
    }
    if (editing.value == true) {
        @Suppress("UNCHECKED_CAST")
        AlertDialog(
            onDismissRequest = { editing.value = false },
            confirmButton = ToggleSectionContent(scope, nameDraft, saving, editing, 0) as @Composable () -> Unit,
            dismissButton = { TextButton({ editing.value = false }) { Text("Cancel") } },
            text = {
                OutlinedTextField(
                    nameDraft.value as String, { nameDraft.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                    label = { ProfileSectionContent.displayNameInstance.invoke(currentComposer, 0) },
                )
            },
        )
    }
    // A saved name shows at once: the dialog closes after the save, and the page loads again.
    LaunchedEffect(editing.value) { if (editing.value == false && nameDraft.value != "") store.loadDashboard() }
}
