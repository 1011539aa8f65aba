@file:JvmName("GraphBScreensKt")

package app.navigation.routes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.List
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.repo.BelteDexRepo
import app.progress2.ProgressTreeUiState
import app.quiz.loadProgressTree
import app.notebook.ui.CelebrationDismissJob
import app.session.ui.CelebrationBurst
import app.theme.AppColors
import app.theme.AppThemes
import app.theme.AppTheme
import app.theme.BelteDexColors
import app.theme.ScanRepository
import app.theme.ThemeColors
import app.tutor.ui.ContentLambda
import app.tutor.ui.HapticFeedback
import app.tutor.ui.SampleSet
import app.tutor.ui.TutorScreenLambda2
import app.doubts.ui.loadNotifications
import app.home.SubjectListLambda
import app.settings.NotificationToggleAction
import app.settings.ResetPrefsAction
import app.settings.SettingsSectionContent
import app.settings.ToggleDefaults
import com.beltedex.shared.model.AppNotification
import app.ui.AppCard
import app.goal.ui.DashboardCards
import com.beltedex.shared.model.Discussion
import com.beltedex.shared.model.Doubt
import com.beltedex.shared.model.PrivacySettings
import com.beltedex.shared.model.SessionReviewPayload
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import app.ui.showcase.ShowcaseComponents
import app.review.ReviewComponents
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.draw.clip
import app.concept.ui.HomeContent
import app.concept.ui.ProgressContent
import app.concept.ui.RecommendationAction
import app.concept.ui.StudyPlanItemAction
import app.concept.ui.StudyScreenContent
import app.concept.ui.loadDailyBrief
import app.concept.ui.loadReadiness
import app.concept.ui.loadRecommendations
import app.concept.ui.loadStudyPlan
import app.plan.ui.ReadinessContentLambda
import app.theme.ScreenContent
import app.ui.SectionTitle
import com.beltedex.shared.model.Concept
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.repository.ExamReadiness
import com.beltedex.shared.repository.StudyPlanItem
import app.review.SessionScreens
import app.session2.TutorTtsViewModel
import app.ui3.loadReviewCards
import mistakes.MistakesViewModel
import androidx.compose.material3.Card
import androidx.compose.runtime.collectAsState
import app.session2.AiReviewItem
import app.session2.SessionContentBuilder
import app.session2.SessionReviewContent
import app.session2.SummaryContent
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tabs.Tab
import app.ui5.NavItem
import app.ui5.ToolbarContent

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

/**
 * The bar's destinations (app.ui5.NavItem): a tab's name, its outlined icon and, while it is selected, its filled one.
 * One instance a tab, since ToolbarContent tells the selected item by identity.
 */
private val tabNavItems: Map<Tab, NavItem> = Tab.entries.associateWith { entry ->
    when (entry) {
        Tab.Home -> NavItem(entry.name, Icons.Outlined.Home, Icons.Filled.Home)
        Tab.Library -> NavItem(entry.name, Icons.Outlined.List, Icons.Filled.List)
        Tab.Practice -> NavItem(entry.name, Icons.Outlined.PlayArrow, Icons.Filled.PlayArrow)
        Tab.Classes -> NavItem(entry.name, Icons.Outlined.Person, Icons.Filled.Person)
        Tab.Plan -> NavItem(entry.name, Icons.Outlined.DateRange, Icons.Filled.DateRange)
    }
}

/**
 * The tab shell's bar items (TabShell; the bottom bar's other forms): the five tabs, [tab] selected, a tap handed to
 * [onTab]; each item's icon and label drawn by the first commit's ToolbarContent (kind 0 the icon, kind 1 the label).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RowScope.TabBarItems(tab: Tab, onTab: (Any?) -> Unit) {
    val selected = tabNavItems.getValue(tab)
    Tab.entries.forEach { entry ->
        val item = tabNavItems.getValue(entry)
        NavigationBarItem(
            selected = entry == tab,
            onClick = { onTab(entry) },
            icon = ToolbarContent(selected, item, 0) as @Composable () -> Unit,
            label = ToolbarContent(item, selected, 1) as @Composable () -> Unit,
        )
    }
}

/**
 * The HOME tab's body (app.quiz.ScreenContent kind 1): the home's ways on (NavigationActions 2-11: ask a
 * question, settings, the current goal's quiz and mock exam, learning a concept, notifications, progress,
 * compete, the score predictor, the tutor), then, scrolling, the goal's cards (HomeCards) over the today
 * screen, inside the tab bar's padding.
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
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            HomeCards(navController)
            AppScreens.showStudyStreak(navController as NavHostController)
        }
    }
}

/**
 * Home's cards for the current goal, loaded by DashboardLoadLambda's loaders each time Home is shown, so that
 * they follow the learner's answers: the daily brief (app.theme.ScreenContent tag 1) on the hero brush, or with
 * no goal the welcome (HomeContent.WelcomeScreen through HomeSingletons, which opens onboarding); readiness, score and streak
 * (ProgressContent) and the subjects' readiness (ReadinessContentLambda); the recommendations
 * (StudyScreenContent kind 1, opened by RecommendationAction: a practice its concept's practice through
 * ScreenActionHandler, any other its lesson) and the study plan (kind 3, StudyPlanItemAction opens its lesson).
 * The brief takes the goal's id, the other loaders its exam's.
 */
@Composable
private fun HomeCards(navController: NavController) {
    val goals = remember { mutableStateOf<List<Goal>?>(null) }
    val goalId = remember { mutableIntStateOf(0) }
    val examId = remember { mutableIntStateOf(0) }
    val brief = remember { mutableStateOf<DailyBrief?>(null) }
    val readiness = remember { mutableStateOf<ExamReadiness?>(null) }
    val recommendations = remember { mutableStateOf<List<Any>?>(emptyList()) }
    val plan = remember { mutableStateOf<List<Any>?>(emptyList()) }
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        val all = app.concept.ui.pollGoals().getOrNull() as List<Goal>? ?: return@LaunchedEffect
        goals.value = all
        val goal = all.firstOrNull { it.resolvedId == AppScreens.launchGeneration } ?: all.firstOrNull() ?: return@LaunchedEffect
        goalId.intValue = goal.resolvedId
        examId.intValue = goal.resolveExamId()
        launch { loadDailyBrief(goalId, brief) }
        launch { loadReadiness(examId, readiness) }
        launch { loadRecommendations(examId, recommendations) }
        launch { loadStudyPlan(examId, plan) }
    }
    val colors = AppColors.current
    val haptics = rememberHaptics()
    val option = remember { mutableIntStateOf(0) }
    val learn = { concept: Any?, _: Any?, _: Any? -> navController.navigate("tutor?concept=$concept&goalId=${goalId.intValue}") }
    val practise = remember(navController) {
        ScreenActionHandler(navController, goals, examId, recommendations, plan, mutableStateOf(emptyList<Concept>()), 0)
    }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val hero = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background((AppThemes.localColorsProvider.current as ScanRepository).heroBrush)
        if (goals.value?.isEmpty() == true) {
            Box(hero.clickable { RouteNavigator2(navController, 10).invoke() }.padding(20.dp)) { app.concept.ui.HomeSingletons.WelcomeContentLambda.invoke(currentComposer, 0) }
        }
        // A tap on the brief opens its focus concept (BriefSubjectAction's mode 0; no weak topics are loaded here).
        val openBrief = remember { app.plan.ui.BriefSubjectAction({ id: Any? -> if (id != "") learn(id, null, null) }, brief, mutableStateOf(emptyList<Any>()), 0) }
        brief.value?.let { Box(hero.clickable { openBrief.invoke() }.padding(20.dp)) { ScreenContent(it, 1).Render() } }
        // No concept assessed yet: the start card (app.concept.ui.StartCardContent) opens the goal's diagnostic.
        if (readiness.value?.assessedConcepts == 0) Box(hero.clickable { navController.navigate("diagnostic/${goalId.intValue}") }.padding(20.dp)) {
            app.concept.ui.StartCardContent(brief.value?.daysUntilExam ?: 0).invoke(currentComposer, 0)
        }
        // The brief's plan for today: each item the first commit's card (StudyScreenContent kind 0), pressed through
        // PlanItemActions kind 0 (a practice item opens its mastery practice on the goal's exam, any other its lesson).
        // A lesson item starts its lesson on the current goal at once (PracticeLauncher: the session is created, then opened).
        val today = brief.value?.planItems.orEmpty()
        if (today.isNotEmpty()) SectionTitle("Today's plan")
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val startLesson = remember(navController) { PracticeLauncher(scope, context, navController) }
        today.forEach { item ->
            val press = app.concept.ui.PlanItemActions(haptics, item, RouteBuilder(navController, 0), item.conceptId ?: "", startLesson, examId, 0)
            Box(Modifier.fillMaxWidth().clickable { press() }) { StudyScreenContent(0, item, colors)() }
        }
        readiness.value?.let { r ->
            ProgressContent(r.readinessPercent ?: -1, AppTheme.colorTokens.current as BelteDexColors, brief.value?.currentScore ?: 0f,
                r.projectedScore ?: 0f, brief.value?.streakDays ?: 0).invoke(currentComposer, 0)
            if (r.bySubject.isNotEmpty()) ReadinessContentLambda(r.bySubject, colors, 0).invoke(this, currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        val recs = recommendations.value.orEmpty() as List<Recommendation>
        if (recs.isNotEmpty()) SectionTitle("Recommended for you")
        recs.forEach { rec ->
            val open = RecommendationAction(haptics, rec, learn, { concept: Any?, _: Any?, _: Any?, _: Any? -> practise(concept) },
                { dismissed: Any? -> recommendations.value = recs - dismissed as Recommendation }, option, 0)
            Box(Modifier.fillMaxWidth().clickable { open.invoke() }) { StudyScreenContent(1, rec, colors)() }
        }
        @Suppress("UNCHECKED_CAST")
        val items = plan.value.orEmpty() as List<StudyPlanItem>
        if (items.isNotEmpty()) SectionTitle("Your study plan")
        items.forEach { item ->
            val open = StudyPlanItemAction(haptics, { _: Any?, concept: Any?, title: Any? -> learn(concept, title, 0) }, item, 0)
            Box(Modifier.fillMaxWidth().clickable { open.invoke() }) { StudyScreenContent(colors, item)() }
        }
    }
}

/** The app's haptics (app.tutor.ui.HapticFeedback) over Compose's, for the actions that play them on a press. */
@Composable
internal fun rememberHaptics(): HapticFeedback {
    val context = LocalContext.current
    val local = LocalHapticFeedback.current
    return remember(context) { HapticFeedback(context, false, object : z1.a_2, androidx.compose.ui.hapticfeedback.HapticFeedback by local {}) }
}

/**
 * The Practice tab's body (AppStores.showRecommendations(owner) in ScreenContentLambda kind 1): the current
 * goal's (launchGeneration) practice dashboard under the goal's name, smart recommendations for the goal's exam
 * and challenges, which no reachable first-commit screen opens; the goal's concepts to practise (GoalNavigation
 * kind 1), the diagnostic of the progress tree's goal, else onboarding (kind 0), its custom quiz and mock exam
 * (OpenConfigAction 0, 1); then graph A's recommendations screen.
 */
@Composable
fun PracticeTabContent(navController: NavController) {
    Column(Modifier.fillMaxSize()) {
        val goalId = AppScreens.launchGeneration
        val goal = remember(goalId) { mutableStateOf(Goal()) }
        LaunchedEffect(goalId) { goal.value = AppScreens.createSessionRepository().findGoal(goalId) }
        val goals = remember(goal.value) { mutableStateOf(listOf(goal.value)) }
        val selected = remember(goalId) { mutableIntStateOf(goalId) }
        val tree = remember { mutableStateOf(ProgressTreeUiState(true, null, false, null, true, null, null)) }
        LaunchedEffect(Unit) { tree.value = AppScreens.getStudentModelStore().loadProgressTree() }
        PlaceLinks(
            listOf(
                "Practice dashboard" to "practice_dashboard/$goalId?goalName=${goal.value.examName}",
                "Smart recommendations" to "smart_recs/$goalId/${goal.value.resolveExamId()}",
                "Challenges" to "challenges/$goalId",
            ).map { (label, route) -> label to { navController.navigate(route) } } +
                listOf("Practise a concept" to GoalNavigation(navController, goals, 1), "Diagnostic" to GoalNavigation(navController, tree, 0),
                    "Custom quiz" to OpenConfigAction(navController, selected, goals, 0), "Mock exam" to OpenConfigAction(navController, selected, goals, 1)),
            enabled = goal.value.resolvedId > 0,
        )
        Box(Modifier.weight(1f)) { AppScreens.showRecommendations(navController as NavHostController) }
    }
}

/**
 * The settings hub (settings_hub, settings), standing for AppScreens.MainScreen: the first commit's account menu
 * (SubscriptionUi's MenuScreen: Account, Subscription, Notifications (RouteNavigator2 6), Help, Privacy (7), Sign out
 * as the settings panel signs out; Help as the settings list's Help row). Its Account, a settings_hub entry of its own
 * (so that Back leaves it for the menu, and a page opened under it returns to it), opens the account's other places
 * (RouteNavigator2 0-5, 10, 18, 27:
 * brain map, tutor voice, profile, prediction, component showcase, security, onboarding, history, plan editor), the
 * student model inspector and the learning plan, then graph A's settings panel (AppScreens.showAnswerPanel).
 */
@Composable
fun SettingsHub(navController: NavController) {
    val account = (LocalViewModelStoreOwner.current as NavBackStackEntry).savedStateHandle.contains("account")
    if (!account) {
        val scope = rememberCoroutineScope()
        app.subscription.ui.MenuScreen(
            onBack = { navController.popBackStack() },
            onAccount = { navController.navigate("settings_hub"); navController.currentBackStackEntry!!.savedStateHandle["account"] = true },
            onSubscription = { RouteNavigator2(navController, 15).invoke() },
            onNotifications = { RouteNavigator2(navController, 6).invoke() },
            onHelp = coil.decode.b_2(LocalContext.current, 2),
            onPrivacy = { RouteNavigator2(navController, 7).invoke() },
            onSignOut = { SessionLogout(scope, navController, 0).invoke() },
        )
        return
    }
    Column(Modifier.fillMaxSize()) {
        val links = remember(navController) {
            listOf(
                "Security" to 5, "Tutor voice" to 1, "Profile" to 2, "Brain map" to 0, "Prediction" to 3, "History" to 18,
                "Plan editor" to 27, "Redo onboarding" to 10, "Component showcase" to 4,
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
 * concept's name (else its uuid), which the lesson shows and keeps as the last lesson's (VoiceSessionStarter).
 */
@Composable
fun ConceptSessionScreen(goalId: Int, sessionId: String, conceptName: String, subject: String, conceptUuid: String, navController: NavController) {
    AppScreens.SessionScreen(goalId, sessionId, conceptName.ifBlank { conceptUuid }, "", "", navController as NavHostController)
}

/**
 * A settings page of switches saved together, as the first commit's parts for it go: ScreenLoadCoroutine [loadKind]
 * loads the settings (while [skeleton]'s rows stand in, where one is given); [rows] draw the switches
 * (SettingsSectionContent) over the settings as edited; Save runs ResetPrefsAction [saveKind] (SavePrefsCoroutine),
 * then TutorScreenLambda2 [savedMessage] or the save's error shows under the title.
 */
@Composable
fun SettingsTogglesPage(
    title: String, loadKind: Int, saveKind: Int, skeleton: e1.h_2?, savedMessage: Int, onBack: () -> Unit,
    rows: LazyListScope.(settings: MutableState<Any?>, haptics: HapticFeedback, colors: AppColors) -> Unit,
) {
    val colors = AppColors.current
    val haptics = rememberHaptics()
    // The settings as edited, as last loaded or saved, the load's or save's error, loading, saving and saved.
    val settings = remember { mutableStateOf<Any?>(null) }
    val stored = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf<Any?>(true) }
    val saving = remember { mutableStateOf<Any?>(false) }
    val saved = remember { mutableStateOf<Any?>(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { ScreenLoadCoroutine(settings, stored, error, loading, loadKind) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onBack) { Text("Back") }
        Text(title, fontSize = 22.sp, fontWeight = FontWeight.Bold, color = ThemeColors.TextPrimary())
        if (saved.value == true) TutorScreenLambda2(AppTheme.colorTokens.current as BelteDexColors, savedMessage).invoke(currentComposer, 0)
        (error.value as? String)?.let { Text(it, color = ThemeColors.error()) }
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (settings.value == null) {
                if (loading.value == true && skeleton != null) items(4) { skeleton.invoke(this, it, currentComposer, 0) }
            } else {
                rows(settings, haptics, colors)
                item {
                    Button(onClick = { ResetPrefsAction(scope, error, saved, saving, haptics, settings, stored, saveKind).invoke() },
                        enabled = saving.value != true && settings.value != stored.value) { Text("Save") }
                }
            }
        }
    }
}

/** A switch row of a [SettingsTogglesPage]: SettingsSectionContent with [onChange] as its change. */
fun LazyListScope.toggleRow(colors: AppColors, checked: Boolean, title: String, subtitle: String, onChange: ea.c_2) =
    item { SettingsSectionContent(checked, onChange, colors, title, subtitle, 1).invoke(currentComposer, 0) }

/**
 * Route settings_privacy (ComposeHelpers.BackNavigableScreen, which no first-commit file holds): the privacy
 * switches on the first commit's parts (ScreenLoadCoroutine 6 under the privacy skeleton rows of
 * ToggleDefaults.privacyToggleStyle, NotificationToggleAction 6-8, ResetPrefsAction 1: PUT /api/user/privacy,
 * "Privacy settings saved."); the profile's visibility switch sets "public" or "private".
 */
@Composable
fun PrivacySettingsScreen(onBack: () -> Unit) = SettingsTogglesPage("Privacy", 6, 1, ToggleDefaults.privacyToggleStyle, 24, onBack) { settings, haptics, colors ->
    val current = settings.value as PrivacySettings
    toggleRow(colors, current.profileVisibility == "public", "Public profile", "Others can find and view your profile") { v ->
        settings.value = current.copy(profileVisibility = if (v == true) "public" else "private")
    }
    toggleRow(colors, current.showProgress, "Show my progress", "Your progress is visible on your profile", NotificationToggleAction(haptics, settings, 6))
    toggleRow(colors, current.allowMessages, "Allow messages", "Classmates and teachers can message you", NotificationToggleAction(haptics, settings, 7))
    toggleRow(colors, current.dataSharing, "Share usage data", "Helps improve recommendations", NotificationToggleAction(haptics, settings, 8))
}

/**
 * Route notifications (ScreenComposables.NotificationsScreen, which no first-commit file holds): the inbox as the
 * first commit's parts draw it: loadNotifications fills the list, SubjectListLambda kind 0 draws each row
 * (ScreenComposables.notificationItem), keyed by its id (UiCallbacks 3), with NotificationClickAction as its tap,
 * which marks it read and hands it to [onOpen]; "Mark All Read" (ButtonContentLambda's label) marks all and loads again;
 * under the heading the unread count (getUnseenNotificationCount).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NotificationsInbox(onBack: () -> Unit, repository: BelteDexRepo, onOpen: (Any?) -> Unit) {
    val notifications = remember { mutableStateOf<List<Any>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { loadNotifications(repository, notifications, error, loading) }
    // The unread badge: the repository's count (getUnseenNotificationCount), again after each load. The count
    // answers 0 for a cancelled call too, so a count whose load was overtaken by a newer one is not shown.
    val unread = remember { mutableStateOf(0) }
    LaunchedEffect(notifications.value) {
        if (notifications.value != null) repository.getUnseenNotificationCount().let { ensureActive(); unread.value = it }
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        TextButton(onClick = onBack) { Text("Back") }
        Text("Notifications", fontSize = 22.sp, fontWeight = FontWeight.Bold, color = ThemeColors.TextPrimary())
        Text("${unread.value} unread", color = ThemeColors.TextSecondary())
        TextButton(
            onClick = { scope.launch { repository.markAllNotificationsRead(); loadNotifications(repository, notifications, error, loading) } },
            content = app.home.ButtonContentLambda.markAllRead as @Composable RowScope.() -> Unit,
        )
        error.value?.let { Text(it, color = ThemeColors.error()) }
        val list = notifications.value as List<AppNotification>?
        when {
            list == null -> if (loading.value) Text("Loading…", color = ThemeColors.TextSecondary())
            list.isEmpty() -> Text("You're all caught up", color = ThemeColors.TextSecondary())
            else -> LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(list.size, key = { UiCallbacks(3).invoke(list[it])!! }, itemContent = SubjectListLambda(list, scope, repository, onOpen, notifications as MutableState<Any?>) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
    }
}

/**
 * Route review_srs (ReviewComponents.ReviewScreen): the spoken card review of TutorTtsViewModel, its
 * cards loaded by loadReviewCards for the current goal (the due SRS cards, else the goal's review
 * cards, else a preview of its plan). Each card (SessionScreens.FlashCard) turns over on a tap and is
 * graded by the review's controls (ReviewComponents.TutorTtsControls) or a swipe (app.session2.swipeToGrade); after the last comes the
 * review's summary (SessionScreens.SessionSummary).
 */
@Composable
fun SrsReviewScreen(onBack: () -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current.applicationContext
    val viewModel = androidx.lifecycle.viewmodel.compose.viewModel {
        // The voice speaks the device's language once it is ready (the first commit's TtsInitListener).
        val tts = kotlin.jvm.internal.Ref.ObjectRef<android.speech.tts.TextToSpeech?>()
        tts.element = android.speech.tts.TextToSpeech(context, app.settings.TtsInitListener(tts))
        TutorTtsViewModel(AppScreens.createSessionRepository(), tts.element!!)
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
                SessionScreens.FlashCard(card, index, cards.size, revealed.value, flip, Modifier.fillMaxWidth().then(app.session2.swipeToGrade(viewModel, index)), composer, 0)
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
 * A debrief shows as soon as it has been written (AiReviewRequest hands it to the review), and a
 * refused one its message, on every try.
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
    LaunchedEffect(sessionId, attempt.value) { app.review.SessionScreens.loadSessionReview(repository, sessionId, review, null, failed) }
    // Cleared once shown, so that the next refusal sets it anew.
    LaunchedEffect(reviewError.value) { reviewError.value?.let { hostState.showSnackbar(it); reviewError.value = null } }
    val topBar = remember(sessionId, repository, onBack) {
        SessionContentBuilder(onBack, review, scope, repository, sessionId, context, exporting, hostState)
    }
    // The review list below the review (ReviewListContent): the payload holds no trajectory and no examples, so it shows
    // its "Examples" header over its placeholder; its two slots start a session on the concept and practise it.
    val reviewList = remember(review.value) {
        review.value?.session?.let { meta ->
            app.session2.ReviewListContent(emptyList(), 0, 8, 3, 56, 2, emptyList(), emptyList(), {}, mutableStateOf(false), mutableStateOf(false), -1,
                { onLearn(meta.conceptId, meta.goalId ?: 0) }, { onPractice(meta.conceptId) }, mutableStateOf(emptyList()), mutableStateOf(false), {})
        }
    }
    // Its messages (an export or generation refused) show as the app's snackbar (ContentLambda).
    Scaffold(topBar = topBar as @Composable () -> Unit, snackbarHost = { SnackbarHost(hostState, snackbar = { ContentLambda()(it, currentComposer, 0) }) }) { padding ->
        val payload = review.value
        when {
            payload != null -> LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                SessionReviewContent(
                    payload, payload.stats, payload.session, if (notesShown.value) payload.notes else emptyList(), onReplay, scope, repository, "", playing, preparing,
                    notesShown, onLearn as (String, String) -> Unit, onPractice as (LazyListScope) -> Unit, onAskTutor as (LazyListScope) -> Unit,
                ).invoke(this)
                item { AiReviewItem(payload, sessionId, repository, scope, generating, reviewError, review) }
                reviewList?.invoke(this)
            }
            failed.value -> Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Couldn't load this session", color = ThemeColors.error())
                Button(onClick = { attempt.value++ }, content = SummaryContent.firstRetryLabel)
            }
            else -> Text("Loading…", Modifier.padding(padding).padding(16.dp), color = ThemeColors.TextSecondary())
        }
    }
}

/**
 * Route component_showcase (ShowcaseComponents.ComponentShowcase, which no first-commit file holds): the first
 * commit's six samples (SampleSet over SampleComposable), each in the container that its label names: the surface
 * card, the cream panel, the soft tint, the card that lifts on press, the hero card on the mood's hero brush whose tap
 * celebrates (CelebrationDismissJob: the celebration's feedback and the burst for six seconds), and the action.
 */
@Composable
fun ComponentShowcaseScreen(onBack: () -> Unit) {
    val colors = AppColors.current
    val haptics = rememberHaptics()
    val celebrating = remember { mutableStateOf(false) }
    if (celebrating.value) LaunchedEffect(Unit) { CelebrationDismissJob(false, false, haptics, celebrating).invoke(this) }
    val press = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(16.dp)
    GraphBPage("Component showcase", onBack) {
        AppCard { SampleSet.surfaceSample.invoke(currentComposer, 0) }
        Box(Modifier.fillMaxWidth().background(colors.surfaceVariant, shape).padding(16.dp)) { SampleSet.panelSample.invoke(currentComposer, 0) }
        Box(Modifier.fillMaxWidth().background(colors.primarySoft, shape).padding(16.dp)) { SampleSet.tintSample.invoke(currentComposer, 0) }
        val tapFeedback = remember(haptics) { app.tutor.ui.FeedbackTrigger(haptics, 0) }
        Surface(onClick = { tapFeedback.invoke() }, modifier = Modifier.fillMaxWidth(), shape = shape, color = colors.surface,
            shadowElevation = if (press.collectIsPressedAsState().value) 8.dp else 2.dp, interactionSource = press) {
            Box(Modifier.padding(16.dp)) { SampleSet.elevatedSample.invoke(currentComposer, 0) }
        }
        Box(Modifier.fillMaxWidth().shadow(12.dp, shape, ambientColor = colors.primary, spotColor = colors.primary)
            .background((AppThemes.localColorsProvider.current as ScanRepository).heroBrush, shape).clickable { celebrating.value = true }.padding(16.dp)) {
            SampleSet.heroSample.invoke(currentComposer, 0)
        }
        if (celebrating.value) CelebrationBurst()
        SampleSet.actionSample.invoke(currentComposer, 0)
        // The badge banner (ComposeLambda0's kind 0) and the buttons that unlock its four badges (BadgeUnlockAction); a
        // badge celebrates and leaves after three seconds (LaunchContinuation's kind 0).
        val badges = remember { app.tutor.ui.BadgeStore() }
        val badge = badges.state.value
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(badge) { app.tutor.ui.LaunchContinuation(0, badge, haptics, app.tutor.ui.IntState(badges.state as MutableState<Any?>), 3000L).invoke(this) }
        // A new badge pops in: up past its size, back under it, then settled (AnimationContinuation's kind 0).
        val pop = remember { androidx.compose.animation.core.Animatable(1f) }
        LaunchedEffect(badge) { if (badge != null) app.tutor.ui.AnimationContinuation(0, pop, false).invoke(this) }
        Box(Modifier.graphicsLayer { scaleX = pop.value; scaleY = pop.value }) {
            app.tutor.ui.ComposeLambda0(badges, 0L, 0).invoke(currentComposer, 0)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            listOf("Quick", "Mastered", "Level 5", "Streak").forEachIndexed { i, label ->
                TextButton(onClick = { app.tutor.ui.BadgeUnlockAction(badges, i).invoke() }) { Text(label) }
            }
        }
    }
}

/**
 * The Library tab's body (route review): the cards due ([onReviewCard], review_srs), practice
 * ([onMasterTopic]), the mistake journal ([onNavigateCall]) and the learner's activity history
 * (GET combined history) in ReviewItemContent's kind 4 rows, an item opened through [onBack]
 * (NavRouteHandler 7).
 */
@Composable
fun ReviewComponents.TopicsOverview(
    client: BelteDexRepo,
    onReviewCard: () -> Any?,
    onMasterTopic: () -> Any?,
    onBack: (Any?) -> Any?,
    onNavigateCall: () -> Any?,
) {
    val history = remember { mutableStateOf<List<com.beltedex.shared.repository.CombinedHistoryItem>?>(null) }
    LaunchedEffect(Unit) { history.value = client.getCombinedHistory().items }
    val onItem = remember(onBack) { ea.c_2 { onBack(it) } }
    androidx.compose.foundation.lazy.LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("Library", fontSize = 22.sp, fontWeight = FontWeight.Bold, color = ThemeColors.TextPrimary())
                // The first commit's labels (ReplayComposableCache over SummaryContent): due cards, practice, the journal.
                OutlinedButton(onClick = { onReviewCard() }) { app.session2.ReplayComposableCache.composableB.invoke(this, currentComposer, 0) }
                Button(onClick = { onMasterTopic() }) { app.session2.ReplayComposableCache.composableA.invoke(this, currentComposer, 0) }
                OutlinedButton(onClick = { onNavigateCall() }) { app.session2.ReplayComposableCache.composableC.invoke(this, currentComposer, 0) }
            }
        }
        item { app.session2.ReplayComposableCache.composableD.invoke(this, currentComposer, 0) }
        val items = history.value
        when {
            items == null -> item { Text("Loading…", color = ThemeColors.TextSecondary()) }
            items.isEmpty() -> item { Text("Nothing studied yet", color = ThemeColors.TextSecondary()) }
            else -> items(items.size) { app.progress2.ReviewItemContent(4, onItem, items).a(this, it, androidx.compose.runtime.currentComposer, 0) }
        }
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

