@file:JvmName("GraphBScreensKt")

package app.navigation.routes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.repo.BelteDexRepo
import app.theme.ThemeColors
import app.goal.ui.DashboardCards
import com.beltedex.shared.model.Discussion
import com.beltedex.shared.model.Doubt
import com.beltedex.shared.model.PrivacySettings
import com.beltedex.shared.model.SessionReviewPayload
import androidx.compose.material3.Button
import app.ui.showcase.ShowcaseComponents
import app.review.ReviewComponents
import app.review.SessionScreens
import app.session2.TutorTtsViewModel
import app.ui3.loadReviewCards
import app.concept.ui.StudyScreenContent
import mistakes.MistakesViewModel
import androidx.compose.material3.Card
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.session2.AiReviewItem
import app.session2.SessionContentBuilder
import app.session2.SessionReviewContent
import app.session2.SummaryContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.launch
import tabs.Tab

/** A graph-B page: a back link, the title, then the page's own content in a scrolling column. */
@Composable
fun GraphBPage(title: String, onBack: (() -> Unit)?, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        if (onBack != null) TextButton(onClick = onBack) { Text("Back") }
        Text(title, fontSize = 22.sp, fontWeight = FontWeight.Bold, color = ThemeColors.TextPrimary())
        content()
    }
}

/**
 * Loads [load] once and shows its items through [row]; while it runs "Loading…", on a failure the
 * failure's message, and for an empty result [empty].
 */
@Composable
fun <T> LoadedList(key: Any?, empty: String, load: suspend () -> List<T>, row: @Composable (T) -> Unit) {
    val items = remember(key) { mutableStateOf<List<T>?>(null) }
    val error = remember(key) { mutableStateOf<String?>(null) }
    LaunchedEffect(key) {
        try {
            items.value = load()
        } catch (e: Exception) {
            error.value = e.message ?: "Couldn't load"
        }
    }
    val loaded = items.value
    when {
        error.value != null -> Text(error.value!!, color = ThemeColors.error())
        loaded == null -> Text("Loading…", color = ThemeColors.TextSecondary())
        loaded.isEmpty() -> Text(empty, color = ThemeColors.TextSecondary())
        else -> loaded.forEach { row(it) }
    }
}

/** One line of a list: a title and, under it, a quieter detail. */
@Composable
fun ListRow(title: String, detail: String, onClick: (() -> Unit)? = null) {
    val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Column(modifier.padding(vertical = 6.dp)) {
        Text(title, color = ThemeColors.TextPrimary(), fontWeight = FontWeight.Medium)
        if (detail.isNotBlank()) Text(detail, color = ThemeColors.TextSecondary(), fontSize = 13.sp)
    }
}

/**
 * The bottom-tab shell of graph B's tab routes (today, review, practice, classroom, plan): the
 * five tabs, [tab] selected, a tap handed to [onTab] (TabNavigationHandler), and the tab's
 * [content] inside the bar's padding.
 */
@Composable
fun TabShell(tab: Tab, onTab: (Any?) -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        bottomBar = {
            NavigationBar { TabBarItems(tab, onTab) }
        },
    ) { padding -> content(padding) }
}

/** The tab shell's bar items (TabShell; the bottom bar's other forms): the five tabs, [tab] selected, a tap handed to [onTab]. */
@Composable
fun RowScope.TabBarItems(tab: Tab, onTab: (Any?) -> Unit) {
    Tab.entries.forEach { entry ->
        NavigationBarItem(
            selected = entry == tab,
            onClick = { onTab(entry) },
            icon = {
                Icon(
                    when (entry) {
                        Tab.Home -> Icons.Filled.Home
                        Tab.Library -> Icons.Filled.List
                        Tab.Practice -> Icons.Filled.PlayArrow
                        Tab.Classes -> Icons.Filled.Person
                        Tab.Plan -> Icons.Filled.DateRange
                    },
                    contentDescription = null,
                )
            },
            label = { Text(entry.name) },
        )
    }
}

/**
 * The HOME tab's body: the home's ways on (NavigationActions 2-11: ask a question, settings, the
 * current goal's quiz and mock exam, learning a concept, notifications, progress, compete, the
 * score predictor, the tutor), then the today screen, inside the tab bar's padding.
 */
@Composable
fun HomeTabContent(padding: PaddingValues, navController: NavController) {
    Column(Modifier.padding(padding)) {
        val links = remember(navController) {
            listOf(
                "Ask a question" to 2, "Settings" to 3, "Custom quiz" to 4, "Mock exam" to 5, "Learn a concept" to 6,
                "Notifications" to 7, "Progress" to 8, "Compete" to 9, "Score predictor" to 10, "Ask the tutor" to 11,
            ).map { (label, kind) -> label to NavigationActions(navController, kind) }
        }
        PlaceLinks(links)
        Box(Modifier.weight(1f)) { AppScreens.showStudyStreak(navController as NavHostController) }
    }
}

/**
 * The Practice tab's body: the current goal's (launchGeneration) practice dashboard, smart
 * recommendations, challenges and diagnostic, which no reachable first-commit screen opens, then
 * graph A's recommendations screen.
 */
@Composable
fun PracticeTabContent(navController: NavController) {
    Column(Modifier.fillMaxSize()) {
        val goalId = AppScreens.launchGeneration
        PlaceLinks(
            listOf(
                "Practice dashboard" to "practice_dashboard/$goalId?goalName=",
                "Smart recommendations" to "smart_recs/$goalId/0",
                "Challenges" to "challenges/$goalId",
                "Diagnostic" to "diagnostic/$goalId",
            ).map { (label, route) -> label to { navController.navigate(route) } },
            enabled = goalId > 0,
        )
        Box(Modifier.weight(1f)) { AppScreens.showRecommendations(navController as NavHostController) }
    }
}

/**
 * The settings hub (settings_hub, settings; AppScreens.MainScreen): the account's places
 * (RouteNavigator2 0-7, 10, 15, 18, 27: brain map, tutor voice, profile, prediction, component
 * showcase, security, notifications, privacy, onboarding, subscription, history, plan editor), the
 * student model inspector and the learning plan, then the settings panel.
 */
@Composable
fun SettingsHub(navController: NavController) {
    Column(Modifier.fillMaxSize()) {
        val links = remember(navController) {
            listOf(
                "Security" to 5, "Notification settings" to 6, "Privacy" to 7, "Subscription" to 15, "Tutor voice" to 1,
                "Profile" to 2, "Brain map" to 0, "Prediction" to 3, "History" to 18, "Plan editor" to 27,
                "Redo onboarding" to 10, "Component showcase" to 4,
            ).map { (label, kind) -> label to RouteNavigator2(navController, kind) } +
                // The student model inspector and the learning plan (which opens the week), which no first-commit screen opens.
                ("Student model" to { navController.navigate("student_model_inspector") }) +
                ("Learning plan" to { navController.navigate("learning_plan") })
        }
        PlaceLinks(links)
        Box(Modifier.weight(1f)) { AppScreens.showAnswerPanel(navController as NavHostController) }
    }
}

/** A screen's ways on as chips in one scrolling row, so that the screen's body keeps the rest of the screen. */
@Composable
private fun PlaceLinks(links: List<Pair<String, () -> Any?>>, enabled: Boolean = true) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        links.forEach { (label, action) -> AssistChip(onClick = { action() }, enabled = enabled, label = { Text(label, fontSize = 12.sp) }) }
    }
}

/**
 * Graph B's lesson route session/{goalId}/{conceptId}: RouteBuilder puts the created session's id
 * in the conceptId slot. Graph A's session/{sessionId}/{goalId} gets the same two segments (goal,
 * then session), so this hands them to AppScreens.SessionScreen in graph A's order, with the
 * concept's uuid.
 */
@Composable
fun ConceptSessionScreen(goalId: Int, sessionId: String, conceptName: String, subject: String, conceptUuid: String, navController: NavController) {
    AppScreens.SessionScreen(goalId, sessionId, conceptUuid, "", "", navController as NavHostController)
}

/** Route settings_privacy: the four privacy settings, each change saved at once (PUT /api/user/privacy). */
@Composable
fun PrivacySettingsScreen(onBack: () -> Unit) {
    val repo = remember { AppScreens.createSessionRepository() }
    val settings = remember { mutableStateOf<PrivacySettings?>(null) }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        settings.value = try { repo.getPrivacySettings() } catch (e: Exception) { message.value = e.message; PrivacySettings() }
    }
    GraphBPage("Privacy", onBack) {
        val current = settings.value
        if (current == null) {
            Text("Loading…", color = ThemeColors.TextSecondary())
            return@GraphBPage
        }
        fun save(next: PrivacySettings) {
            settings.value = next
            scope.launch { message.value = if (repo.savePrivacySettings(next)) "Saved" else "Couldn't save" }
        }
        SwitchRow("Public profile", current.profileVisibility == "public") { save(current.copy(profileVisibility = if (it) "public" else "private")) }
        SwitchRow("Show my progress", current.showProgress) { save(current.copy(showProgress = it)) }
        SwitchRow("Allow messages", current.allowMessages) { save(current.copy(allowMessages = it)) }
        SwitchRow("Share usage data", current.dataSharing) { save(current.copy(dataSharing = it)) }
        message.value?.let { Text(it, color = ThemeColors.TextSecondary()) }
    }
}

@Composable
fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = ThemeColors.TextPrimary())
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/** Route library: the learner's documents (GET library documents). */
@Composable
fun LibraryScreen(onBack: () -> Unit, repository: BelteDexRepo) {
    GraphBPage("Library", onBack) {
        LoadedList(Unit, "No documents yet", { repository.listDocuments(limit = 50).documents }) { doc ->
            ListRow(doc.title, listOfNotNull(doc.subject, doc.description).joinToString(" · "))
        }
    }
}

/** Route notifications: the inbox; a tap marks one read and hands it to [onOpen], "Mark all read" marks all. */
@Composable
fun NotificationsInbox(onBack: () -> Unit, repository: BelteDexRepo, onOpen: (Any?) -> Unit) {
    val generation = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    GraphBPage("Notifications", onBack) {
        TextButton(onClick = { scope.launch { repository.markAllNotificationsRead(); generation.value++ } }) { Text("Mark all read") }
        LoadedList(generation.value, "You're all caught up", { repository.getNotifications() }) { item ->
            ListRow((if (item.isRead) "" else "• ") + item.title, item.message) {
                scope.launch { repository.markNotificationRead(item.id) }
                onOpen(item)
            }
        }
    }
}

/**
 * Route review_srs (ReviewComponents.ReviewScreen): the spoken card review of TutorTtsViewModel, its
 * cards loaded by loadReviewCards for the current goal (the due SRS cards, else the goal's review
 * cards, else a preview of its plan). Each card (SessionScreens.FlashCard) turns over on a tap and is
 * graded by the review's controls (ReviewComponents.TutorTtsControls); after the last comes the
 * review's summary (SessionScreens.SessionSummary).
 */
@Composable
fun SrsReviewScreen(onBack: () -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current.applicationContext
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel {
        TutorTtsViewModel(AppScreens.createSessionRepository(), android.speech.tts.TextToSpeech(context) {})
    }
    LaunchedEffect(viewModel) { loadReviewCards(viewModel, NavigationState.currentGoalId) }
    val cards = viewModel.itemsState.collectAsState().value
    val index = viewModel.indexState.collectAsState().value
    val revealed = remember(index) { mutableStateOf(false) }
    val composer = currentComposer
    GraphBPage("Review", onBack) {
        val card = cards.getOrNull(index)
        when {
            viewModel.playingState.collectAsState().value -> Text("Loading…", color = ThemeColors.TextSecondary())
            card != null -> {
                val flip = { revealed.value = !revealed.value }
                SessionScreens.FlashCard(card, index, cards.size, revealed.value, flip, Modifier.fillMaxWidth(), composer, 0)
                ReviewComponents.TutorTtsControls(flip, viewModel, composer, 0)
            }
            cards.isEmpty() -> Text("No cards to review yet", color = ThemeColors.TextSecondary())
            else -> SessionScreens.SessionSummary(index, viewModel.speedState.collectAsState().value, viewModel.pausedState.collectAsState().value,
                viewModel.statusState.collectAsState().value, onBack, Modifier.fillMaxWidth(), composer, 0)
        }
    }
}

/**
 * Route session_review/{sessionId}, SessionScreens.ReviewScreen (its restart lambda is
 * DeferredScreenAction kind 1): SessionContentBuilder's top bar (the title, back, and the PDF
 * export), then the review's sections (SessionReviewContent: the replay link on [onReplay], the
 * closing ways on to [onLearn], [onPractice] and [onAskTutor]) and the AI debrief (AiReviewItem).
 * The review loads again once a debrief has been written, which then shows it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SessionReviewEntry(
    sessionId: String,
    repository: BelteDexRepo,
    onBack: () -> Unit,
    onLearn: (Any?, Any?) -> Unit,
    onPractice: (Any?) -> Unit,
    onAskTutor: (Any?) -> Unit,
    onReplay: () -> Unit,
) {
    val review = remember(sessionId) { mutableStateOf<SessionReviewPayload?>(null) }
    val failed = remember(sessionId) { mutableStateOf(false) }
    val attempt = remember(sessionId) { mutableStateOf(0) }
    val exporting = remember { mutableStateOf(false) }
    val generating = remember { mutableStateOf(false) }
    val reviewError = remember { mutableStateOf<String?>(null) }
    val playing = remember { mutableStateOf(false) }
    val preparing = remember { mutableStateOf(false) }
    val notesShown = remember { mutableStateOf(true) }
    val hostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = androidx.compose.ui.platform.LocalContext.current
    LaunchedEffect(sessionId, attempt.value, generating.value) {
        if (!generating.value) app.review.SessionScreens.loadSessionReview(repository, sessionId, review, null, failed)
    }
    LaunchedEffect(reviewError.value) { reviewError.value?.let { hostState.showSnackbar(it) } }
    val topBar = remember(sessionId, repository, onBack) {
        SessionContentBuilder(onBack, review, scope, repository, sessionId, context, exporting, hostState)
    }
    Scaffold(topBar = topBar as @Composable () -> Unit, snackbarHost = { SnackbarHost(hostState) }) { padding ->
        val payload = review.value
        when {
            payload != null -> LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                SessionReviewContent(
                    payload, payload.stats, payload.session, payload.notes, onReplay, scope, repository, "", playing, preparing,
                    notesShown, onLearn as (String, String) -> Unit, onPractice as (LazyListScope) -> Unit, onAskTutor as (LazyListScope) -> Unit,
                ).invoke(this)
                item { AiReviewItem(payload, sessionId, repository, scope, generating, reviewError) }
            }
            failed.value -> Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Couldn't load this session", color = ThemeColors.error())
                Button(onClick = { attempt.value++ }, content = SummaryContent.firstRetryLabel)
            }
            else -> Text("Loading…", Modifier.padding(padding).padding(16.dp), color = ThemeColors.TextSecondary())
        }
    }
}

/** Route component_showcase: the app's shared building blocks, each once. */
@Composable
fun ComponentShowcaseScreen(onBack: () -> Unit) {
    GraphBPage("Component showcase", onBack) {
        ShowcaseComponents.KeyValueRow("Key", "Value")
        ShowcaseComponents.LabeledText("Labeled text", "A title over a line that describes it")
        ListRow("List row", "with a detail line")
        SwitchRow("Switch row", true) {}
        Button(onClick = {}) { Text("Button") }
    }
}

/**
 * The Library tab's body (route review): the cards due ([onReviewCard], review_srs), practice
 * ([onMasterTopic]), the mistake journal ([onNavigateCall]) and the learner's activity history
 * (GET combined history), an item opened through [onBack] (NavRouteHandler 7).
 */
@Composable
fun ReviewComponents.TopicsOverview(
    client: BelteDexRepo,
    onReviewCard: () -> Any?,
    onMasterTopic: () -> Any?,
    onBack: (Any?) -> Any?,
    onNavigateCall: () -> Any?,
) {
    GraphBPage("Library", null) {
        Button(onClick = { onReviewCard() }) { Text("Review cards") }
        Button(onClick = { onMasterTopic() }) { Text("Practice") }
        Button(onClick = { onNavigateCall() }) { Text("Mistake journal") }
        Text("History", color = ThemeColors.TextPrimary())
        LoadedList(Unit, "Nothing studied yet", { client.getCombinedHistory().items }) { item ->
            ListRow(item.title ?: item.conceptName ?: item.type, listOfNotNull(item.type, item.status, item.startedAt).joinToString(" · ")) { onBack(item) }
        }
    }
}

/** A route whose screen waits on a file that doesn't compile yet (named in the route builder). */
@Composable
fun PendingRoute(title: String, onBack: (() -> Any?)?) {
    GraphBPage(title, onBack?.let { back -> { back(); Unit } }) {
        Text("This screen isn't available in this build yet.", color = ThemeColors.TextSecondary())
    }
}

/**
 * Route mistake_journal (UiHelpers.ViewModelScreen): the journal's view model (MistakesViewModel)
 * under its top bar (StudyScreenContent kind 9: back and reload), then each recorded mistake's card
 * (StudyScreenContent kind 8), whose Review opens the tutor on its concept ([onConcept]).
 */
@Composable
fun MistakeJournalScreen(onBack: () -> Unit, onConcept: (Any?) -> Unit) {
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel { MistakesViewModel(AppScreens.createSessionRepository()) }
    LaunchedEffect(viewModel) { viewModel.refresh() }
    Scaffold(topBar = { StudyScreenContent(9, onBack, viewModel)() }) { padding ->
        val mistakes = viewModel.mistakes.value
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            viewModel.error.value?.let { item { Text(it, color = ThemeColors.error()) } }
            if (!viewModel.loading.value && viewModel.error.value == null && mistakes.isEmpty()) {
                item { Text("No mistakes recorded yet", color = ThemeColors.TextSecondary()) }
            }
            items(mistakes.size) { i -> Card { StudyScreenContent(8, mistakes[i], { onConcept(mistakes[i].conceptId) })() } }
        }
    }
}

/**
 * Route doubts (M1): the learner's batch doubts (ScreenLoadCoroutine kind 1), answered or
 * unresolved, each with its upvotes (upvoteDoubtQuietly); "Ask a Doubt" sends a new one
 * (SubmitDoubtCoroutine) and the list loads again.
 */
@Composable
fun DoubtsScreen(onBack: () -> Unit) {
    val loading = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val doubts = remember { mutableStateOf<Any?>(null) }
    val sent = remember { mutableStateOf<Any?>(false) }
    val subject = remember { mutableStateOf("") }
    val question = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val filter = remember { mutableStateOf("All") }
    val generation = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(generation.value) { ScreenLoadCoroutine(null, loading, error, doubts, 1) }
    GraphBPage("My Doubts", onBack) {
        OutlinedTextField(subject.value, { subject.value = it }, Modifier.fillMaxWidth(), label = { Text("Subject") })
        OutlinedTextField(question.value, { question.value = it }, Modifier.fillMaxWidth(), label = { Text("Ask your question...") })
        Button(onClick = {
            loading.value = true
            scope.launch {
                message.value = SubmitDoubtCoroutine(subject.value, question.value, this, loading, sent, error)
                loading.value = false
                if (message.value == null) { question.value = ""; generation.value++ }
            }
        }, enabled = loading.value != true, content = DashboardCards.ASK_DOUBT_BUTTON)
        message.value?.let { Text(it, color = ThemeColors.error()) }
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            listOf("All", "Answered", "Unresolved").forEach { f ->
                FilterChip(filter.value == f, { filter.value = f }, { Text(f) })
            }
        }
        @Suppress("UNCHECKED_CAST")
        val all = doubts.value as? List<Doubt>
        when {
            error.value != null -> Text(error.value.toString(), color = ThemeColors.error())
            all == null -> Text("Loading…", color = ThemeColors.TextSecondary())
            else -> {
                val shown = all.filter { filter.value == "All" || (filter.value == "Answered") == (it.status == "answered" || it.answer != null) }
                if (shown.isEmpty()) Text("No doubts yet", color = ThemeColors.TextSecondary())
                shown.forEach { d ->
                    ListRow(d.title.ifBlank { d.question }, listOfNotNull(d.subject, d.status, d.answer).joinToString(" · "))
                    TextButton(onClick = { scope.launch { upvoteDoubtQuietly(d.id); generation.value++ } }) {
                        Text((if (d.hasUpvoted) "▲ " else "△ ") + d.upvotes)
                    }
                }
            }
        }
    }
}

/** Route discussions (M3): the class's discussions (ScreenLoadCoroutine kind 0). */
@Composable
fun DiscussionsScreen(onBack: () -> Unit) {
    val loading = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val discussions = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(Unit) { ScreenLoadCoroutine(null, loading, error, discussions, 0) }
    GraphBPage("Discussions", onBack) {
        @Suppress("UNCHECKED_CAST")
        val all = discussions.value as? List<Discussion>
        when {
            error.value != null -> Text(error.value.toString(), color = ThemeColors.error())
            all == null -> Text("Loading…", color = ThemeColors.TextSecondary())
            all.isEmpty() -> Text("No discussions yet", color = ThemeColors.TextSecondary())
            else -> all.forEach { d ->
                ListRow(d.title, listOfNotNull(d.authorName.ifBlank { null }, "${d.replyCount} replies", d.body.ifBlank { null }).joinToString(" · "))
            }
        }
    }
}
