/*
 * Builds the app's Compose navigation host and the screens behind its routes, and holds
 * process-wide state those screens share. AppNavigation seeds TokenRegistry from saved preferences
 * and shows a loader until a bootstrap result exists. It then chooses "today" or "login" as the
 * start route and registers every route. Each screen keeps its own remembered loading, error and
 * data state, fetches through a new repository from createSessionRepository inside a
 * LaunchedEffect, and hands the UI lambdas that navigate or reload. createSession links the
 * screens: it consumes forcedSessionIds and records a per-session bootstrap action, which
 * SessionScreen later removes.
 */
package app.navigation.routes

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.NavigatorRunnable
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.assessment.ui.UiHelpers
import app.auth.LoginScreens as AuthScreens
import app.onboarding.OnboardingScreens
import app.practice.ui.AssignmentUiHelpers
import app.practice.ui.PracticeScreens
import app.practice.ui.connectionBanner
import app.progress2.ProgressScreens
import app.progress2.ProgressTreeUiState
import app.quiz.loadProgressTree
import app.tutor.ui.CoroutineLaunchAction
import app.repo.BelteDexRepo
import app.session.ApiConfig
import app.session.SessionManager
import app.ui.ProfileScreen
import app.ui.compose2.ScreenComposables
import app.ui.session.LiveSessionContent
import app.session.ui.SessionViewModel
import app.session.ui.TutorChatDialog
import com.beltedex.shared.model.PracticeStats
import com.beltedex.shared.model.Recommendation
import com.beltedex.shared.model.StudyStreak
import com.beltedex.shared.repository.SessionCreateResult
import com.beltedex.shared.repository.StudyPlanItem
import com.beltedex.shared.store.OnboardingWizardStore
import com.beltedex.shared.store.StudentModelStore
import com.beltedex.shared.store.TutorChatStore
import com.beltedex.shared.util.AuthBootstrapResult
import com.beltedex.shared.util.TokenRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * A singleton whose fields live as long as the process, so they outlast every screen and are
 * shared by every composable that reads them.
 */
object AppScreens {
    /**
     * Written only once in this file, in AppNavigation's first remember block, from TokenRegistry.
     * Requests in this file read authToken instead, so nothing here updates this copy after that.
     */
    @JvmField
    var accessToken: String = ""
    /**
     * Stays "Student" until AppNavigation copies SessionManager's user name into it.
     * showStudyStreak passes it to the streak card.
     */
    @JvmField
    var displayName: String = "Student"

    @JvmField
    @Volatile var bootstrapResult: AuthBootstrapResult? = null

    /**
     * showStudyStreak writes the first fetched goal id here, but only while the value is 0 or
     * less. For example, goals [12, 7] with a value of 0 store 12, and an empty list stores 0.
     * Once the value is positive, that screen leaves it alone.
     */
    @JvmField
    @Volatile var launchGeneration: Int = 0

    /**
     * An object's init runs on first access to the object, so the provider is installed before any
     * other AppScreens member is used.
     */
    init {
        // The provider reads authToken on every call, so later updates of the registry's token take
        // effect without registering again.
        ApiConfig.tokenProvider = { authToken }
    }

    /**
     * Built on the first .value. The default synchronized lazy mode lets concurrent first reads
     * build only one store. Its repository comes from createSessionRepository, so requests still
     * pick up the token current at the time of the call.
     */
    val studentModelStoreLazy = lazy { StudentModelStore(createSessionRepository()) }
    /**
     * Each of these lazies builds its store once, on first .value. After that, every caller gets
     * the same instance for the rest of the process.
     */
    val voiceSessionStore = lazy { com.beltedex.shared.voice.VoiceSessionStore() }
    val whiteboardStore = lazy { com.beltedex.shared.voice.WhiteboardStore() }
    val conductorStore = lazy { com.beltedex.shared.voice.ConductorStore() }
    val lessonStore = lazy { com.beltedex.shared.voice.LessonStore() }
    /**
     * SessionScreen hands tutorChatStore.value to TutorChatDialog, so every chat dialog opened in
     * the process shares this one store.
     */
    val tutorChatStore = lazy { TutorChatStore(createSessionRepository()) }
    val questionContextStore = lazy { com.beltedex.shared.voice.QuestionContextStore() }
    val liveCoachStore = lazy { com.beltedex.shared.voice.LiveCoachStore() }
    val practiceStore = lazy { com.beltedex.shared.repository.PracticeStore() }
    val assignmentStore = lazy { com.beltedex.shared.repository.AssignmentStore() }
    val hintStore = lazy { com.beltedex.shared.store.HintStore() }
    /** The learner profile store; OnboardingWizardStore takes the same one. */
    val learnerProfileLazy = lazy { com.beltedex.shared.store.LearnerProfileStore(createSessionRepository()) }
    /**
     * Reads learnerProfileLazy.value on each access, so the first read of this property is what
     * builds the store.
     */
    val learnerProfileStore: com.beltedex.shared.store.LearnerProfileStore get() = learnerProfileLazy.value
    /** The ask-a-question store; sign-out resets it. */
    @JvmField
    val askQuestionStoreState: Lazy<com.beltedex.shared.store.AskQuestionStore> = lazy { com.beltedex.shared.store.AskQuestionStore(createSessionRepository()) }

    /** Goal ids whose next session create is forced to start fresh. */
    @JvmField
    val forcedSessionIds: MutableSet<Int> =
        Collections.synchronizedSet(LinkedHashSet<Int>())

    /** Session keys whose screen skips the lobby and resumes directly; each key is consumed once. */
    val pendingBootstrapSessions: MutableSet<String> =
        Collections.synchronizedSet(LinkedHashSet<String>())

    /** Bootstrap action returned at session create, keyed by session id and consumed by the session screen. */
    val bootstrapActionBySession: MutableMap<String, String> =
        Collections.synchronizedMap(LinkedHashMap<String, String>())

    /**
     * A stateless full-screen error. Retry and Done come from the caller; SessionScreen shows this
     * while its startError is non-null.
     */
    @Composable
    fun showSessionError(
        message: String,
        onRetry: () -> Unit,
        onDone: () -> Unit,
    ) {
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    "Couldn't start the session",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.height(8.dp))
                // The message is centred under the fixed heading. The caller passes e.message, or
                // e.toString() when that is null.
                Text(message, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(20.dp))
                // Retry is the filled button and Done the plain text button below it. Only the
                // callbacks decide what each does.
                Button(onClick = onRetry) { Text("Retry") }
                Spacer(Modifier.height(8.dp))
                TextButton(onClick = onDone) { Text("Done") }
            }
        }
    }

    /**
     * The "settings" route. It loads the speech rate and language once from preferences and passes
     * them to renderPanel along with navigation callbacks. Each change updates local state at
     * once, then persists it.
     */
    @Composable
    fun showAnswerPanel(
        navController: NavHostController,
    ) {
        val scope = rememberCoroutineScope()
        // These defaults, 1.0f and "en", are shown until the effect below reads preferences. They
        // also remain when SessionManager.prefs is null.
        var speechRate by remember { mutableStateOf(1.0f) }
        var language by remember { mutableStateOf("en") }
        // Keyed on Unit, so the preferences are read once each time this screen enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            SessionManager.prefs?.let {
                speechRate = it.getFloat("speech_rate", 1.0f)
                language = it.getString("language", "en") ?: "en"
            }
        }
        // Arguments are positional, and many of them are lambdas of the same type. Swapping two of
        // them still compiles but wires a button to the wrong route, so the order must follow
        // renderPanel's parameter list.
        AssignmentUiHelpers.renderPanel(
            { navController.popBackStack() },
            { navController.navigate("progress") },
            { navController.navigate("sessions") },
            { navController.navigate("goals") },
            { navController.navigate("study") },
            { navController.navigate("feedback") },
            { SessionLogout(scope, navController, 0).invoke() },
            {},
            { navController.navigate("recommendations") },
            { navController.navigate("today") },
            { navController.navigate("onboarding") },
            { navController.navigate("login") },
            { navController.navigate("sessions") },
            { navController.navigate("recommendations") },
            speechRate,
            language,
            { rate: Float ->
                speechRate = rate
                // The rate is stored three times. It goes into the "speech_rate" preference this
                // screen reads back, into the "voice-v2:tts-speed" string written on the caller's
                // thread, and to the server. SharedPreferences.apply() commits in memory and
                // writes to disk in the background.
                scope.launch { SessionManager.prefs?.edit()?.putFloat("speech_rate", rate)?.apply() }
                // The lesson reads the speed under voice-v2:tts-speed, or the server's tts_speed.
                SessionManager.prefs?.edit()?.putString("voice-v2:tts-speed", rate.toString())?.apply()
                // runCatching discards a server failure, so the local value stays changed even
                // when the update does not reach the server. Nothing retries it.
                scope.launch { runCatching { createSessionRepository().updateVoiceSettings(null, rate) } }
            },
            { lang: String ->
                language = lang
                // The language is persisted under "language", and the same value is passed to
                // ProfileSyncCoroutine, which runs as a separate launched block.
                scope.launch { SessionManager.prefs?.edit()?.putString("language", lang)?.apply() }
                scope.launch(block = ProfileSyncCoroutine(lang, null, 4))
            },
            false,
            null,
            false,
            null,
            null,
        )
    }

    /**
     * force is true when the caller asks for it or when goalId was in forcedSessionIds. remove()
     * both tests and consumes the id, so a marked goal forces only its next create. Example: with
     * {5}, createSession(5) forces and empties the set, and a second call does not force. When
     * forceRefresh is already true, || short-circuits, remove() is not called, and the id stays
     * for a later create.
     */
    suspend fun createSession(
        goalId: Int,
        rawGoalId: String? = null,
        forceRefresh: Boolean = false,
    ): SessionCreateResult {
        val force = forceRefresh || forcedSessionIds.remove(goalId)
        // If the repository throws, nothing is recorded and the exception reaches the caller.
        // startAction, openNextSession and SessionScreen each catch it.
        val result = createSessionRepository().createSession(goalId, rawGoalId, force)
        // A blank currentConceptId records nothing. Any other value is stored under the new
        // session id and overwrites an earlier entry for that id. SessionScreen removes the entry
        // using its goalId argument.
        result.currentConceptId
            .takeIf { it.isNotBlank() }
            ?.let { bootstrapActionBySession[result.sessionId] = it }
        return result
    }

    /** Creates the next session on the goal and opens it; a failed create is logged and nothing opens. */
    private suspend fun openNextSession(navController: NavController, goalId: Int, concept: String?, forceRefresh: Boolean) {
        try {
            // The concept is passed as the rawGoalId argument of createSession.
            val result = createSession(goalId, concept, forceRefresh = forceRefresh)
            // The route carries the goal id first and the newly created session id second.
            navController.navigate("session/$goalId/${result.sessionId}")
        } catch (e: Exception) {
            Log.w("AppNavigation", "next session create failed", e)
        }
    }

    /**
     * A new repository per call. Its token lambda reads authToken when a request needs it, not
     * when the repository is built.
     */
    @JvmStatic
    fun createSessionRepository(): BelteDexRepo = BelteDexRepo { authToken }

    /**
     * The first call builds the store and every later call returns that same instance.
     * AppNavigation, showStudyStreak and showProfile all go through this function.
     */
    @JvmStatic
    fun getStudentModelStore(): StudentModelStore = studentModelStoreLazy.value

    // ── The same members under the names other callers use ──

    /** A repository on the current access token ([createSessionRepository]). */
    val repository: BelteDexRepo get() = createSessionRepository()

    /** The current access token: TokenRegistry's, which a refresh moves on ([accessToken] keeps the one signed in with). */
    val authToken: String get() = TokenRegistry.accessToken

    /**
     * Case-sensitive. Because startsWith implies contains, the result is true exactly when
     * contains is. Example: "abc" with "bc" gives true, and an empty other gives true for any
     * receiver.
     */
    fun String.startsWithOrContains(other: String): Boolean =
        this.startsWith(other, ignoreCase = false) || this.contains(other, ignoreCase = false)

    /**
     * The order matters here. Hooks and seeding run first, then the wait for a bootstrap result.
     * Only once a result exists do the expiry hook, start route, lifecycle observer, one-shot
     * effects and the NavHost compose.
     */
    @Composable
    fun AppNavigation(
        modifier: Modifier = Modifier,
        navController: NavHostController = rememberNavController(),
    ) {
        // A remember block runs only on this composable's first composition. The registry hooks
        // and the token seeding therefore happen once per entry into composition, and the returned
        // true is discarded.
        remember {
            // Both hooks are installed before seeding. A pair the registry stores later is saved
            // through SessionManager, and a purge clears SessionManager.
            TokenRegistry.setPersist { access, refresh -> SessionManager.saveTokens(access, refresh) }
            TokenRegistry.setPurgePersisted { SessionManager.clear() }
            // Seed the persisted token pair when the registry has nothing to refresh with yet.
            if (!TokenRegistry.canRefresh()) {
                // A missing prefs object or a missing key yields "" for that token. seed is still
                // called with whatever was found.
                val at = SessionManager.prefs?.getString("access_token", "") ?: ""
                val rt = SessionManager.prefs?.getString("refresh_token", "") ?: ""
                TokenRegistry.seed(accessToken = at, refreshToken = rt)
            }
            // This is read after seeding, so a token seeded from preferences is the one copied
            // into accessToken.
            accessToken = TokenRegistry.getAccessToken()
            displayName = SessionManager.getUserName()
            true
        }

        // A cached result is reused only while the refresh-token state still agrees with it.
        val bootState = remember {
            // Example: a cached LoggedIn while canRefresh() is false, such as after tokens were
            // purged, is not reusable. The state then starts as null and a fresh bootstrap runs.
            val cached = bootstrapResult
            // The when has no else, so it compiles only while these three cases cover every
            // AuthBootstrapResult. Any new case must be decided here.
            val reusable = cached != null && when (cached) {
                is AuthBootstrapResult.LoggedOut -> !TokenRegistry.canRefresh()
                is AuthBootstrapResult.LoggedIn, is AuthBootstrapResult.Offline -> TokenRegistry.canRefresh()
            }
            // A null state makes the branch below show the loading indicator until the bootstrap
            // effect fills it.
            mutableStateOf(if (reusable) cached else null)
        }
        // Reading through the delegate subscribes this composable, so a new bootstrap result
        // recomposes it.
        val boot by bootState
        // The bootstrap's generation, counted here; the object's launchGeneration holds the current goal.
        val generation = remember { mutableStateOf(0) }
        // Generation 0 with a reused cached result skips the network call; any later generation, raised by the
        // offline retry below, bootstraps again (AuthBootstrapTimeoutTask, which also keeps the result on the object).
        LaunchedEffect(generation.value) { AuthBootstrapTimeoutTask(bootState, generation).invoke(this) }
        // Copying the delegated value into a local allows the smart cast below. Each change of
        // generation.value cancels the running bootstrap effect above and starts a new one.
        val result = boot
        if (result == null) {
            // Returning early keeps everything below out of composition. The NavHost, start route
            // and observers are all set up only once a result exists.
            ScreenComposables.loadingIndicator(modifier)
            return
        }
        // A session revoked while the NavHost stands (a cold start's refused one begins at login)
        // opens login as the only screen, on the main thread, whichever thread revoked it.
        DisposableEffect(navController) {
            // Posting to a Handler on the main looper moves the navigation onto the main thread
            // even when the registry calls back from another thread.
            TokenRegistry.setOnSessionExpired { Handler(Looper.getMainLooper()).post(NavigatorRunnable(navController, 9)) }
            // Clearing the hook on dispose stops a controller that has left composition from being
            // targeted.
            onDispose { TokenRegistry.setOnSessionExpired(null) }
        }
        // This remember has no key, so the first result fixes the start route for this
        // composition. Example: if an Offline start picks "today", a later LoggedOut result from a
        // retry does not move the start route to "login".
        val startDestination = remember {
            val start = when (result) {
                is AuthBootstrapResult.LoggedIn, is AuthBootstrapResult.Offline -> "today"
                is AuthBootstrapResult.LoggedOut -> "login"
            }
            // Logs the result's class simple name together with the chosen route.
            Log.i("AppNavigation", "cold start: ${result::class.simpleName} -> $start")
            start
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Re-keyed on result, so the observer is replaced whenever a new bootstrap result arrives.
        // Adding an observer to a lifecycle that is already started delivers ON_CREATE and ON_START at once. An
        // Offline result therefore asks for one retry right away while the session can refresh.
        DisposableEffect(lifecycleOwner, result) {
            // A fresh BooleanRef is created each time the effect restarts, so nothing the observer
            // records carries over to the next result.
            val observer = OfflineRetryObserver(Ref.BooleanRef(), result, generation)
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer on dispose means only the observer for the current result
            // stays attached to the lifecycle.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        ScreenComposables.startupEffects(navController)
        // Each LaunchedEffect(Unit) below runs once per composition as its own coroutine. A slow
        // store refresh therefore does not delay the name sync or the pending route.
        LaunchedEffect(Unit) {
            getStudentModelStore().refresh()
        }
        LaunchedEffect(Unit) {
            // The learner profile (which the theme reads) and the account's name from the server.
            syncDisplayName()
        }
        LaunchedEffect(Unit) {
            // Consuming the route makes it navigate at most once. With no pending route, the app
            // stays on the start destination.
            SessionManager.consumePendingRoute()?.let { navController.navigate(it) }
        }
        LaunchedEffect(Unit) {
            // collect suspends for as long as this composition lives. Each emission pushes "login"
            // onto the existing back stack without popping anything.
            getStudentModelStore().sessionExpired.collect { navController.navigate("login") }
        }
        // The NavHost's graph is named "root", and every direction (enter, exit, pop enter, pop
        // exit) uses a plain fade.
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier,
            route = "root",
            enterTransition = { fadeIn() },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { fadeOut() },
        ) {
            // The "login" route shows showVoiceScreen, the sign-in and sign-up screen defined
            // further down.
            composable("login") { showVoiceScreen(navController) }
            composable("onboarding") { showOnboarding(navController) }
            composable("today") { showStudyStreak(navController) }
            composable("profile") { showProfile(navController) }
            composable("settings") { showAnswerPanel(navController) }
            composable("sessions") { showSessionList(navController) }
            composable("study") { showStudyScreen(navController) }
            composable("plan") { showPlanScreen(navController) }
            composable("feedback") { showFeedback(navController) }
            composable("recommendations") { showRecommendations(navController) }
            // A missing or non-numeric goalId becomes 0, and a missing mode becomes "". The mode
            // is passed as PracticeScreen's rawGoalId. Example: "practice/12/quiz" gives goal 12
            // in subjects mode, while "practice/0/practice" gives assignments mode.
            composable("practice/{goalId}/{mode}") { entry ->
                PracticeScreen(
                    entry.arguments?.getString("goalId")?.toIntOrNull() ?: 0,
                    entry.arguments?.getString("mode") ?: "",
                    navController,
                )
            }
            // The first segment is parsed as an Int, with 0 if it is not numeric, and the second
            // is kept as a string. conceptId, attemptId and stage are passed as "" for this route.
            composable("session/{sessionId}/{goalId}") { entry ->
                SessionScreen(
                    entry.arguments?.getString("sessionId")?.toIntOrNull() ?: 0,
                    entry.arguments?.getString("goalId") ?: "",
                    "",
                    "",
                    "",
                    navController,
                )
            }
            // Graph B registers last: where both graphs name a route, its destination replaces graph A's.
            NavRouteHandler(navController, 0).invoke(this)
        }
    }

    /**
     * Two modes share this screen. Assignments mode fetches topics from the practice overview, and
     * every other mode loads subjects for the goal's exam. Starting a topic or a quick session
     * goes through startAction, which shows a blocking overlay until navigation or a snackbar
     * error.
     */
    @Composable
    fun PracticeScreen(
        goalId: Int,
        rawGoalId: String,
        navController: NavHostController,
    ) {
        // Only the literal mode "practice" selects assignments. Any other mode, such as "quiz" or
        // a concept id sent by the plan screen, takes the subjects path.
        val isAssignments = rawGoalId == "practice"
        val scope = rememberCoroutineScope()
        var assignmentTopics by remember { mutableStateOf<List<String>>(emptyList()) }
        // The first commit's subjects load: ResetStateAction raises loading, clears the error and launches
        // SubjectsFilterCoroutine (through ResetStateCoroutine) for the goal's exam, which fills the subjects
        // with their topics and clears loading.
        val examIdState = remember { mutableIntStateOf(0) }
        val subjectInfos = remember { mutableStateOf<List<com.beltedex.shared.model.SubjectInfo>>(emptyList()) }
        val concepts = remember { mutableStateOf<List<com.beltedex.shared.model.Concept>>(emptyList()) }
        val loadingState = remember { mutableStateOf(true) }
        val errorState = remember { mutableStateOf<String?>(null) }
        // Keyed on goalId, so a new goal builds a loader that captures the new id while writing
        // into the same remembered state holders.
        val loadSubjects = remember(goalId) {
            ResetStateAction(scope, loadingState, errorState, goalId, false, examIdState, subjectInfos, concepts)
        }
        // These values are derived again on every recomposition from subjectInfos.
        val subjects = subjectInfos.value.map { it.name }
        val topicsBySubject = subjectInfos.value.associate { s -> s.name to s.topics.map { it.name } }
        // Example: subject A with topics x and y and subject B with topics y and z give [x, y, z]
        // after flatten and distinct. If two subjects share a name, associate keeps the later
        // one's topics.
        val topics = if (isAssignments) assignmentTopics else topicsBySubject.values.flatten().distinct()
        var title by remember { mutableStateOf("") }
        var selectedIndex by remember { mutableIntStateOf(0) }
        var recentTopics by remember { mutableStateOf<List<String>>(emptyList()) }
        // Shared with startAction, whose early return on true ignores repeated taps while a start
        // is in flight.
        val starting = remember { mutableStateOf(false) }
        val snackbarHostState = remember { SnackbarHostState() }
        // The context is needed by fetchPracticeOverview in loadOverview.
        val context = LocalContext.current

        // Assignments mode loads its topics here; the other modes load subjects through loadSubjects. Both
        // take the title and the recent topics from the overview. An exception with a null message leaves
        // the error null.
        suspend fun loadOverview() {
            // Only assignments mode raises loading and clears the error here. In subjects mode the
            // loading flag belongs to loadSubjects.
            if (isAssignments) { loadingState.value = true; errorState.value = null }
            try {
                val overview = createSessionRepository().fetchPracticeOverview(context, goalId, isAssignments)
                title = overview.title
                recentTopics = overview.recentTopics
                // assignmentTopics is written in both modes, but topics reads it only in
                // assignments mode.
                assignmentTopics = overview.topics
                // Resetting to 0 keeps an earlier selection from pointing past the end of a new
                // list.
                selectedIndex = 0
            } catch (e: Exception) {
                // In subjects mode this writes the same errorState the subjects loader uses, so
                // whichever finishes last decides the message shown.
                errorState.value = e.message
            } finally {
                // Clearing in finally releases the loader whether the fetch succeeded or threw.
                if (isAssignments) loadingState.value = false
            }
        }

        // Keyed on goalId, so a new goal reloads.
        LaunchedEffect(goalId) {
            // The plan's subjects open goal 0: its subjects are the first goal's exam's, as the overview falls back to it.
            if (!isAssignments && goalId <= 0) {
                // Any failure, or an empty goal list, leaves examId at 0. Example: a first goal
                // with examId 3 sets 3.
                examIdState.intValue = runCatching { createSessionRepository().getGoals().firstOrNull()?.examId ?: 0 }.getOrDefault(0)
            }
            // Subjects are requested before the overview, and only when not in assignments mode.
            if (!isAssignments) loadSubjects.invoke()
            loadOverview()
        }

        // A Box, so the overlay and snackbar declared after the content are drawn on top of it.
        Box(Modifier.fillMaxSize()) {
            // Arguments are positional. The topic callback starts a "topic" session with topic ?:
            // subject as the concept, and the quick callback starts a "quick" session with both
            // null. The index callback only records selectedIndex.
            AssignmentUiHelpers.renderContent(
                subjects,
                recentTopics,
                topics,
                isAssignments,
                loadingState.value,
                title,
                errorState.value,
                { subject: String, topic: String ->
                    startAction(scope, starting, goalId, navController, snackbarHostState, "topic", subject, topic)
                },
                { index: Int -> selectedIndex = index },
                { startAction(scope, starting, goalId, navController, snackbarHostState, "quick", null, null) },
                { navController.popBackStack() },
                // The retry reloads only subjects or assignment topics.
                { if (isAssignments) scope.launch { loadOverview() } else loadSubjects.invoke() },
                topicsBySubject,
            )
            // Blocking overlay while a practice session is being started.
            if (starting.value) {
                // The 0x33 alpha dims the content behind. The clickable has no indication and an
                // empty handler, so it absorbs taps and nothing underneath can be pressed while a
                // session is starting.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color(0x33000000), RectangleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {},
                    contentAlignment = Alignment.Center,
                ) {
                    // The spinner sits in a card with 16 dp rounded corners, centred in the
                    // dimming box.
                    Card(shape = RoundedCornerShape(16.dp)) {
                        CircularProgressIndicator(Modifier.padding(24.dp))
                    }
                }
            }
            // Declared last in the Box, so snackbars draw above the overlay, aligned to the bottom
            // centre.
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        }
    }

    /**
     * Starts a practice session for the goal and opens it. A failure shows a snackbar instead.
     * Every create made through here is forced.
     */
    @JvmStatic
    fun startAction(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        goalId: Int,
        navController: NavHostController,
        snackbarHostState: SnackbarHostState,
        actionType: String,
        subject: String?,
        topic: String?,
    ) {
        // The check and the set both run on the calling thread before launch, so a second tap
        // after this line returns at once.
        if (loading.value) return
        loading.value = true
        scope.launch {
            try {
                // The concept passed is topic when present, else subject, and null when both are
                // null, as with the quick start.
                val result = createSession(goalId, topic ?: subject, forceRefresh = true)
                navController.navigate("session/$goalId/${result.sessionId}")
            } catch (e: Exception) {
                // Example: a quick start that fails with a null message shows "quick".
                snackbarHostState.showSnackbar(e.message ?: actionType)
            } finally {
                // Runs after success or failure, so the overlay also clears once navigation has
                // happened.
                loading.value = false
            }
        }
    }

    /**
     * Loads the session list once, then offers a retry that reloads it. A failed first load leaves
     * the list empty and shows the message.
     */
    @Composable
    fun showSessionList(
        navController: NavHostController,
    ) {
        val scope = rememberCoroutineScope()
        var sessions by remember { mutableStateOf<List<Map<String, Any>>>(emptyList()) }
        var loading by remember { mutableStateOf(true) }
        var error by remember { mutableStateOf<String?>(null) }
        LaunchedEffect(Unit) {
            try {
                // Replaces the whole list. On failure the previous list stays and error holds the
                // message.
                sessions = createSessionRepository().listSessions()
            } catch (e: Exception) {
                error = e.message
            } finally {
                loading = false
            }
        }
        ScreenComposables.sessionList(
            sessions,
            loading,
            error,
            { navController.popBackStack() },
            {
                // The retry clears the error before fetching, so a stale message is hidden. The
                // old sessions stay shown until the fetch replaces them.
                scope.launch {
                    loading = true
                    error = null
                    try {
                        sessions = createSessionRepository().listSessions()
                    } catch (e: Exception) {
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            },
        )
    }

    /**
     * Study goals with add, retry and remove. Add and remove each write to the server and then
     * fetch the whole list again, instead of editing it locally.
     */
    @Composable
    fun showStudyScreen(
        navController: NavHostController,
    ) {
        val scope = rememberCoroutineScope()
        var goals by remember { mutableStateOf<List<Map<String, Any>>>(emptyList()) }
        var loading by remember { mutableStateOf(true) }
        var error by remember { mutableStateOf<String?>(null) }
        LaunchedEffect(Unit) {
            try {
                // The first load. On failure the list stays empty and error holds the message.
                goals = createSessionRepository().fetchStudyGoals()
            } catch (e: Exception) {
                error = e.message
            } finally {
                loading = false
            }
        }
        PracticeScreens.study(
            goals,
            loading,
            error,
            { navController.popBackStack() },
            { goal: String, subject: String, minutes: Int ->
                scope.launch {
                    loading = true
                    try {
                        // If the add throws, the refetch below is skipped and the shown list is
                        // unchanged. Add and remove do not clear error beforehand; only the retry
                        // does.
                        createSessionRepository().addStudyGoal(goal, subject, minutes)
                        goals = createSessionRepository().fetchStudyGoals()
                    } catch (e: Exception) {
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            },
            {
                // The retry clears the error first, then refetches the list.
                scope.launch {
                    loading = true
                    error = null
                    try {
                        goals = createSessionRepository().fetchStudyGoals()
                    } catch (e: Exception) {
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            },
            { goal: String ->
                scope.launch {
                    loading = true
                    try {
                        // As with add, a failed remove skips the refetch.
                        createSessionRepository().removeStudyGoal(goal)
                        goals = createSessionRepository().fetchStudyGoals()
                    } catch (e: Exception) {
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            },
        )
    }

    /**
     * Sets the first flag true and the message null, then fetches the study plan into the list.
     * Any exception's message goes into coach, and the flag is cleared in finally whatever the
     * outcome. showPlanScreen passes its loading, error and plan states in that order.
     */
    @JvmStatic
    fun resetLaunchState(
        scope: CoroutineScope,
        nav: MutableState<Boolean>,
        coach: MutableState<String?>,
        recommendations: MutableState<List<StudyPlanItem>>,
    ) {
        scope.launch {
            nav.value = true
            coach.value = null
            try {
                recommendations.value = createSessionRepository().fetchStudyPlan()
            } catch (e: Exception) {
                coach.value = e.message
            } finally {
                nav.value = false
            }
        }
    }

    @Composable
    fun showPlanScreen(
        navController: NavHostController,
    ) {
        val scope = rememberCoroutineScope()
        // State holders are passed as MutableState objects, not delegates, because
        // resetLaunchState and LaunchFlowCoroutine write into them directly.
        val planItems = remember { mutableStateOf<List<StudyPlanItem>>(emptyList()) }
        val loading = remember { mutableStateOf(true) }
        val error = remember { mutableStateOf<String?>(null) }
        var refreshing by remember { mutableStateOf(false) }
        // The first load is the retry's own (resetLaunchState), through LaunchFlowCoroutine's mode 1.
        LaunchedEffect(Unit, LaunchFlowCoroutine(scope, loading, error, planItems, null, 1) as suspend CoroutineScope.() -> Unit)
        // Plan taps open practice with goal 0. Since neither concept id nor subject is "practice",
        // PracticeScreen takes the subjects path and looks up the first goal's exam. Example:
        // concept "c42" opens "practice/0/c42".
        PracticeScreens.plan(
            planItems.value,
            loading.value,
            error.value,
            { navController.popBackStack() },
            { conceptId: String -> navController.navigate("practice/0/$conceptId") },
            { subject: String -> navController.navigate("practice/0/$subject") },
            { resetLaunchState(scope, loading, error, planItems) },
        )
    }

    /**
     * Lists past attempts with a retry. Opening an attempt builds a CombinedHistoryItem from the
     * loaded map entry and hands it to the route handler.
     */
    @Composable
    fun showFeedback(
        navController: NavHostController,
    ) {
        val scope = rememberCoroutineScope()
        var attempts by remember { mutableStateOf<List<Map<String, Any>>>(emptyList()) }
        var loading by remember { mutableStateOf(true) }
        var error by remember { mutableStateOf<String?>(null) }
        LaunchedEffect(Unit) {
            try {
                // A failure leaves the list empty and puts the message in error.
                attempts = createSessionRepository().fetchFeedback()
            } catch (e: Exception) {
                error = e.message
            } finally {
                loading = false
            }
        }
        ProfileScreen.feedback(
            attempts,
            loading,
            error,
            { navController.popBackStack() },
            {
                // The retry clears the error, reloads, and keeps the old list while the request
                // runs.
                scope.launch {
                    loading = true
                    error = null
                    try {
                        attempts = createSessionRepository().fetchFeedback()
                    } catch (e: Exception) {
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            },
            // An attempt opens by its type, as the history's own router does (NavRouteHandler 7).
            { id: String ->
                val attempt = attempts.first { it["id"] == id }
                // The attempt is found by its "id" in the currently loaded list. Its "type" and
                // "concept_id" fill the item that NavRouteHandler receives.
                NavRouteHandler(navController, 7)(com.beltedex.shared.repository.CombinedHistoryItem(id, attempt["type"] as String, conceptId = attempt["concept_id"] as String?))
            },
        )
    }

    /**
     * The "login" route. Sign-in, sign-up, password reset and the Google token flow each raise
     * loading, clear error, run the request and report any message. Sign-in and Google go to
     * "today" with buildExitFn, and sign-up goes to "onboarding" with popUpToLogin.
     */
    @Composable
    fun showVoiceScreen(
        navController: NavHostController,
    ) {
        val scope = rememberCoroutineScope()
        // A single loading flag and a single error are shared by all four form actions.
        var loading by remember { mutableStateOf(false) }
        var error by remember { mutableStateOf<String?>(null) }
        var registered by remember { mutableStateOf(false) }
        var resetSent by remember { mutableStateOf(false) }
        // A coaching code given on the sign-up form enrols through registerWithCode (SignUpHandler, variant 0).
        val codeLoading = remember { mutableStateOf<Boolean?>(false) }
        val codeError = remember { mutableStateOf<String?>(null) }
        val justSignedUp = remember { mutableStateOf<Boolean?>(false) }
        // remember(navController) rebuilds the handler only when the controller changes, and it
        // writes into the three states above.
        val signUpWithCode = remember(navController) { SignUpHandler(scope, codeLoading, codeError, justSignedUp, navController) }
        // Arguments are positional, in the order of loginScreen's parameters. The code-signup
        // states and handler are passed last.
        AuthScreens.loginScreen(
            { email: String, password: String ->
                scope.launch {
                    loading = true
                    error = null
                    try {
                        // keepSignIn runs before navigation. If it throws, navigation is skipped
                        // and its message is shown.
                        keepSignIn(createSessionRepository().login(email, password), email)
                        navController.navigate("today", buildExitFn)
                    } catch (e: Exception) {
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            },
            { name: String, email: String, password: String, goal: String ->
                scope.launch {
                    loading = true
                    error = null
                    try {
                        keepSignIn(createSessionRepository().register(name, email, password, goal), email)
                        // registered becomes true before navigating to onboarding, so the form
                        // reflects it if the navigation leaves the screen in place.
                        registered = true
                        navController.navigate("onboarding", popUpToLogin)
                    } catch (e: Exception) {
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            },
            { email: String ->
                scope.launch {
                    loading = true
                    error = null
                    try {
                        createSessionRepository().requestPasswordReset(email)
                        // resetSent stays true after a reset was sent. A later failure sets error
                        // but does not clear it.
                        resetSent = true
                    } catch (e: Exception) {
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            },
            loading,
            error,
            registered,
            resetSent,
            { idToken: String, name: String, email: String ->
                scope.launch {
                    loading = true
                    error = null
                    try {
                        keepSignIn(createSessionRepository().loginWithGoogle(idToken, name, email), email)
                        navController.navigate("today", buildExitFn)
                    } catch (e: Exception) {
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            },
            codeLoading.value == true,
            codeError.value,
            signUpWithCode,
        )
    }

    /**
     * The "onboarding" route, which shows the wizard and goes to "today" with buildExitFn once it
     * completes.
     */
    @Composable
    fun showOnboarding(
        navController: NavHostController,
    ) {
        // Every visit to onboarding gets the account's store instance.
        val store = remember { onboardingWizardStore.value }
        // The store is captured by a remember without a key on first composition, so
        // recompositions keep the same instance.
        OnboardingScreens.wizard(store, onComplete = { navController.navigate("today", buildExitFn) })
    }

    /**
     * Builds the recommendations view from several fetches. If the server sends no
     * recommendations, it falls back to study-plan items. It routes taps to practice routes or
     * through RecommendationRouter.
     */
    @Composable
    fun showRecommendations(
        navController: NavHostController,
    ) {
        // Every list starts empty and PracticeStats starts at its defaults, which is what shows if
        // a fetch fails.
        var recommendations by remember { mutableStateOf<List<Recommendation>>(emptyList()) }
        var weakTopics by remember { mutableStateOf<List<String>>(emptyList()) }
        var loading by remember { mutableStateOf(true) }
        var goalIds by remember { mutableStateOf<List<Int>>(emptyList()) }
        var focusConcepts by remember { mutableStateOf<List<String>>(emptyList()) }
        var planItems by remember { mutableStateOf<List<StudyPlanItem>>(emptyList()) }
        var goalIndex by remember { mutableIntStateOf(0) }
        var practiceStats by remember { mutableStateOf(PracticeStats()) }
        val routeScope = rememberCoroutineScope()
        // Fetches run in order. If one throws, the later ones are skipped and their
        // lists stay empty, while loading is still cleared in finally.
        LaunchedEffect(Unit) {
            try {
                // One repository serves every fetch in this load.
                val repo = createSessionRepository()
                goalIds = repo.fetchGoalIds()
                // goalIndex is reset to 0 whenever goal ids arrive, so index-based lookups start
                // at the first goal.
                goalIndex = 0
                recommendations = repo.fetchRecommendations()
                focusConcepts = repo.fetchFocusConcepts()
                planItems = repo.fetchStudyPlan()
                weakTopics = repo.fetchWeakTopics()
                practiceStats = repo.fetchPracticeStats()
            } catch (e: Exception) {
                Log.w("AppNavigation", "recommendations load failed", e)
            } finally {
                // Clearing in finally ends the loader whether all fetches succeeded or one threw.
                loading = false
            }
        }

        // Without recommendations, the first study plan items stand in for them.
        val displayRecs =
            if (recommendations.isNotEmpty()) {
                // The server's recommendations are used as they are whenever the list is not
                // empty.
                recommendations
            } else {
                // The fallback uses at most the first 10 plan items, as the repository's own
                // conversion does: the concept as title, the subject (empty when null) as type, a
                // minutes value of at least 10, and the fixed priority "medium".
                // Example: items estimated at 5 and 25 minutes pass 10 and 25.
                planItems.take(10).map { p ->
                    Recommendation(
                        durationMin = p.estimatedMinutes.coerceAtLeast(10),
                        title = p.conceptName,
                        type = p.subject ?: "",
                        priority = "medium",
                        conceptId = p.conceptId,
                    )
                }
            }

        // Positional arguments. Callbacks that use goalIds.getOrNull(goalIndex) do nothing when
        // there are no goals.
        PracticeScreens.renderRecommendations(
            displayRecs,
            weakTopics,
            practiceStats,
            loading,
            { navController.popBackStack() },
            { goalIds.getOrNull(goalIndex)?.let { navController.navigate("practice/$it/practice") } },
            { topic: String ->
                val goal = goalIds.getOrNull(goalIndex) ?: 0
                // Unlike the callbacks that do nothing, a topic tap with no goals still navigates,
                // using goal 0.
                navController.navigate("practice/$goal/$topic")
            },
            { r: Recommendation ->
                // The router's kinds: a practised concept ("practice") opens its mastery practice, any other its lesson.
                val rec = com.beltedex.shared.voice.Recommendation(if (r.type == "practice") "mastery_loop" else r.type,
                    r.conceptId ?: "", r.title, r.title, r.priority, etaMin = r.durationMin)
                // routeScope comes from rememberCoroutineScope, so a routing still in progress is
                // cancelled when this screen leaves composition.
                routeScope.launch { RecommendationRouter(rec, navController, goalIds.getOrNull(goalIndex) ?: 0).invoke(this) }
            },
            { goalIds.firstOrNull()?.let { navController.navigate("practice/$it/practice") } },
            { goalIds.getOrNull(goalIndex)?.let { navController.navigate("practice/$it/review") } },
            { goalIds.getOrNull(goalIndex)?.let { navController.navigate("practice/$it/quiz") } },
            { navController.navigate("goals") },
            null,
        )
    }

    /**
     * The "today" route. It loads the streak and the number of goals, and also records the first
     * goal id in launchGeneration.
     */
    @Composable
    fun showStudyStreak(
        navController: NavHostController,
    ) {
        val scope = rememberCoroutineScope()
        // The default StudyStreak is shown until the fetch replaces it.
        var streak by remember { mutableStateOf(StudyStreak()) }
        var activeGoals by remember { mutableStateOf(0) }
        var loading by remember { mutableStateOf(true) }
        LaunchedEffect(Unit) {
            try {
                // A failed goal fetch counts as 0 goals through runCatching. fetchStudyStreak has
                // no catch here; finally still clears loading.
                streak = createSessionRepository().fetchStudyStreak()
                // The first goal is the current one (launchGeneration) until another is chosen.
                activeGoals = runCatching { createSessionRepository().fetchGoalIds() }.getOrDefault(emptyList()).also { if (launchGeneration <= 0) launchGeneration = it.firstOrNull() ?: 0 }.size
            } finally {
                loading = false
            }
        }
        // A second scope is used for the refresh-then-navigate action.
        val actionScope = rememberCoroutineScope()
        UiHelpers.streakCard(
            displayName,
            null,
            streak,
            activeGoals,
            loading,
            { navController.navigate("recommendations") },
            { navController.navigate("progress") },
            {
                actionScope.launch {
                    // The refresh is awaited before navigating, so the recommendations screen
                    // opens after the store has refreshed.
                    getStudentModelStore().refresh()
                    navController.navigate("recommendations")
                }
            },
        )
    }

    /**
     * Shows the progress tree from the student model store, with actions for goals,
     * recommendations, practice and settings.
     */
    @Composable
    fun showProfile(
        navController: NavHostController,
    ) {
        val scope = rememberCoroutineScope()
        // The screen starts with this fixed ProgressTreeUiState until loadProgressTree returns.
        val state = remember { mutableStateOf(ProgressTreeUiState(true, null, false, null, true, null, null)) }
        // Keyed on the remembered scope, which stays the same for this composition, so the tree
        // loads once.
        LaunchedEffect(scope) {
            state.value = getStudentModelStore().loadProgressTree()
        }
        ProgressScreens.progressStateContent(
            state.value,
            { navController.popBackStack() },
            { CoroutineLaunchAction(scope, state, 1).invoke() },
            { navController.navigate("goals") },
            { navController.navigate("recommendations") },
            { subject: String, conceptId: String, goalId: Int ->
                navController.navigate("practice/$goalId/$conceptId")
            },
            { navController.navigate("settings") },
        )
    }

    /**
     * Chooses one of five states through early returns, in a fixed order: start error, starting
     * spinner, lobby, ended summary or dialog, and the live lesson. The view model carries the
     * live state. Starts and finishes are driven by keyed effects on the resolved id and on
     * sessionEnded. Moving a branch changes which state wins when several conditions hold.
     */
    @Composable
    fun SessionScreen(
        sessionId: Int,
        goalId: String,
        conceptId: String,
        attemptId: String,
        stage: String,
        navController: NavHostController,
    ) {
        val app = LocalContext.current.applicationContext as android.app.Application
        // viewModel() inside a NavHost is scoped to the back-stack entry. The view model survives
        // recomposition and configuration changes, and is cleared when the entry is popped.
        val viewModel: SessionViewModel = viewModel { SessionViewModel(app) }
        val scope = rememberCoroutineScope()
        // Each collectAsState subscribes this composable, so any change in one of these flows
        // recomposes the screen.
        val voiceState by viewModel.voiceState.collectAsState()
        val connectionState by viewModel.connectionState.collectAsState()
        val statusMessage by viewModel.statusMessage.collectAsState()
        val currentSegment by viewModel.currentSegment.collectAsState()
        val segmentIndex by viewModel.segmentIndex.collectAsState()
        val isSpeaking by viewModel.isSpeaking.collectAsState()
        val progress by viewModel.progress.collectAsState()
        val currentQuestion by viewModel.currentQuestion.collectAsState()
        val gradeResult by viewModel.gradeResult.collectAsState()
        val isGrading by viewModel.isGrading.collectAsState()
        val remediation by viewModel.remediation.collectAsState()
        val sessionEnded by viewModel.sessionEnded.collectAsState()
        val conceptLabel by viewModel.conceptLabel.collectAsState()
        val audioLevel by viewModel.audioLevel.collectAsState()
        val whiteboard by viewModel.whiteboard.collectAsState()
        val conductor by viewModel.conductor.collectAsState()
        val lessonState by viewModel.lessonState.collectAsState()
        val tutorPresence by viewModel.tutorPresence.collectAsState()
        var boardItems by remember { mutableStateOf<List<Any>>(emptyList()) }
        LaunchedEffect(Unit) {
            viewModel.boardHistory.collect { boardItems = it }
        }
        var showEndDialog by remember { mutableStateOf(false) }
        var showTutorChat by remember { mutableStateOf(false) }
        val showCardComplete by viewModel.showCardComplete.collectAsState()
        val cardFlipped by viewModel.cardFlipped.collectAsState()
        val cardCompleteData by viewModel.cardCompleteData.collectAsState()
        val showPlanOverlay by viewModel.showPlanOverlay.collectAsState()
        val planStepIndex by viewModel.planStepIndex.collectAsState()
        val teachingPlan by viewModel.teachingPlan.collectAsState()
        // The marker is consumed inside remember, so it is removed once per entry into
        // composition. Example: with "s1" pending, goalId "s1" gives true and removes it, and a
        // later visit gives false.
        val resumeRequested = remember { goalId.isNotBlank() && pendingBootstrapSessions.remove(goalId) }
        // Also consumed once. The value is null for a blank goalId or when no action was recorded.
        val bootstrapAction = remember { if (goalId.isBlank()) null else bootstrapActionBySession.remove(goalId) }
        // A resume request starts with a non-null id, which skips the lobby because the lobby
        // needs a null id.
        var activeGoalId by remember { mutableStateOf(if (resumeRequested) goalId else null) }
        var showLobby by remember { mutableStateOf(true) }
        var starting by remember { mutableStateOf(false) }
        var startError by remember { mutableStateOf<String?>(null) }
        var currentStage by remember { mutableStateOf(stage) }
        val context = LocalContext.current

        // A local copy is needed for the smart cast to a non-null message.
        val error = startError
        if (error != null) {
            showSessionError(
                error,
                {
                    // The retry creates a forced session with currentStage as the concept. The
                    // spinner below shows while starting is true and no id is set.
                    startError = null
                    starting = true
                    scope.launch {
                        try {
                            activeGoalId = createSession(sessionId, currentStage, forceRefresh = true).sessionId
                        } catch (e: Exception) {
                            startError = e.message ?: e.toString()
                        } finally {
                            starting = false
                        }
                    }
                },
                { navController.popBackStack() },
            )
            // While the error is shown, nothing below composes, including the start effect.
            return
        }

        // Shown only before an id exists. Once a create succeeds, the screen moves on even while
        // starting is still true.
        if (starting && activeGoalId == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            return
        }

        // A lesson left mid-way (the server's active voice session) is offered to resume.
        val leftMidway by androidx.compose.runtime.produceState<String?>(null) {
            // Loaded once for this composition. It keeps the server's active voice session id only
            // when that id differs from goalId, otherwise null.
            value = createSessionRepository().getActiveVoiceSession()?.sessionId?.takeIf { it != goalId }
        }
        // The lobby shows until a choice hides it or an id already exists.
        if (showLobby && activeGoalId == null) {
            // The title is currentStage, or goalId when the stage is blank. The resume offer is
            // goalId when the bootstrap action is "resumed", otherwise the mid-way session.
            PracticeScreens.sessionLobby(
                currentStage.ifBlank { goalId },
                currentStage,
                bootstrapAction,
                if (bootstrapAction == "resumed") goalId else leftMidway,
                { newStage: String, resumeId: String? ->
                    currentStage = newStage
                    // A null resumeId together with a hidden lobby falls through to the live
                    // lesson on goalId, because resolvedGoalId falls back to it.
                    activeGoalId = resumeId
                    showLobby = false
                },
                { choice: String ->
                    showLobby = false
                    // The lobby hides and the spinner shows until the forced create returns an id.
                    // On failure, startError switches to the error screen.
                    starting = true
                    scope.launch {
                        try {
                            activeGoalId = createSession(sessionId, choice, forceRefresh = true).sessionId
                        } catch (e: Exception) {
                            startError = e.message ?: e.toString()
                        } finally {
                            starting = false
                        }
                    }
                },
                {
                    // Continuing uses this route's own goalId directly, without creating a
                    // session.
                    showLobby = false
                    activeGoalId = goalId
                },
            )
            return
        }

        // The id chosen in the lobby or by a create wins; otherwise the route's goalId is used.
        val resolvedGoalId = activeGoalId ?: goalId
        // Keyed on the resolved id, so start runs again if the id changes.
        LaunchedEffect(resolvedGoalId) {
            viewModel.start(context, sessionId, resolvedGoalId, conceptId, attemptId, resumeRequested, currentStage)
        }
        // Keyed on sessionEnded. It runs once with false, doing nothing, and again when the value
        // becomes true. finish runs before VoiceSessionCleaner.
        LaunchedEffect(sessionEnded) {
            if (sessionEnded) viewModel.finish(context, sessionId, resumeRequested, currentStage)
            // An ended voice lesson that isn't kept for resuming drops its stored ids, and the goal's next create starts fresh.
            if (sessionEnded) VoiceSessionCleaner(viewModel, resumeRequested, context, sessionId, mutableStateOf(true), mutableStateOf(attemptId)).invoke(this)
        }

        if (sessionEnded) {
            val elapsedSeconds by viewModel.elapsedSeconds.collectAsState()
            // The score counts the lesson's checks (the end summary's) beside the mastery questions.
            val checks = viewModel.endSummary.collectAsState().value?.conceptSummary
            // Example: progress 3 of 4 plus checks 2 of 3 gives 5 of 7. A null summary leaves the
            // progress counts alone.
            val correct = progress.correct + (checks?.microCheckCorrect ?: 0)
            val total = progress.total + (checks?.microCheckTotal ?: 0)
            // Review mistakes: the ended lesson gives way to its review (session_review), which lists its checks.
            val reviewId by viewModel.reviewSessionId.collectAsState()
            LaunchedEffect(reviewId) {
                // popUpTo the current destination with inclusive removes the ended session from
                // the back stack, so Back skips it.
                reviewId?.let { id -> navController.navigate("session_review/$id") { popUpTo(navController.currentBackStackEntry!!.destination.id) { inclusive = true } } }
            }
            if (showEndDialog) {
                // Minutes use integer division, so 119 s shows 1. coerceAtLeast(0) keeps the value
                // from going negative.
                AssignmentUiHelpers.renderSessionComplete(
                    conceptLabel.ifBlank { conceptId },
                    correct,
                    total,
                    (elapsedSeconds / 60).coerceAtLeast(0),
                    {
                        // The next concept is the end summary's; the ended session is not continued.
                        scope.launch {
                            openNextSession(navController, sessionId, viewModel.endSummary.value?.nextConcept?.conceptId, forceRefresh = true)
                        }
                    },
                    { viewModel.reviewMistakes() },
                    { PracticeFlowAction(viewModel, navController, 0).invoke() },
                    { navController.navigate("today") },
                )
                // While the dialog is open it takes the place of the summary.
                return
            }
            // Collected here, so an end summary that arrives later recomposes the summary screen.
            val endSummary by viewModel.endSummary.collectAsState()
            PracticeScreens.sessionSummary(
                elapsedSeconds,
                viewModel.stepCount.collectAsState().value,
                segmentIndex,
                conceptLabel.ifBlank { conceptId },
                correct,
                total,
                { showEndDialog = true },
                // The next session is created without a concept or stage, once the ended one is left.
                { ScheduleLoadAction(viewModel, navController, scope, sessionId).invoke() },
                endSummary,
                { nextConcept: String ->
                    scope.launch {
                        // endSession is awaited before the next session is created, and that
                        // create is forced.
                        viewModel.endSession()
                        openNextSession(navController, sessionId, nextConcept, forceRefresh = true)
                    }
                },
                { nextConcept: String, action: String ->
                    scope.launch {
                        // The create is forced only for a non-blank action. Example: action ""
                        // gives no force unless the goal id is in forcedSessionIds.
                        viewModel.endSession()
                        openNextSession(navController, sessionId, nextConcept, forceRefresh = action.isNotBlank())
                    }
                },
                viewModel.endError.value,
            )
            return
        }

        // A separate scope is used for artifact sharing. Like scope, it is cancelled when this
        // composition leaves.
        val chatScope = rememberCoroutineScope()
        // The Box lets the connection banner and the chat dialog draw over the live content.
        Box(Modifier.fillMaxSize()) {
            val focalArtifact by viewModel.focalArtifact.collectAsState()
            val focalArtifactShownAt by viewModel.focalArtifactShownAt.collectAsState()
            val phaseLabel by viewModel.phaseLabel.collectAsState()
            val isMicMuted by viewModel.isMicMuted.collectAsState()
            val isListening by viewModel.isListening.collectAsState()
            val hintText by viewModel.hintText.collectAsState()
            val coachTip by viewModel.coachTip.collectAsState()
            val tutorLine by viewModel.tutorLine.collectAsState()
            val isReconnecting by viewModel.isReconnecting.collectAsState()
            val liveness by viewModel.liveness.collectAsState()
            val livenessDetail by viewModel.livenessDetail.collectAsState()
            val examReadiness by viewModel.examReadiness.collectAsState()
            val liveState by viewModel.liveState.collectAsState()
            val recommendation by viewModel.recommendation.collectAsState()
            val microCheck by viewModel.microCheck.collectAsState()
            val mcDisplay by viewModel.mcDisplay.collectAsState()
            val sessionView by viewModel.sessionView.collectAsState()
            val suggestions by viewModel.suggestions.collectAsState()
            // Arguments are positional, in the order of LiveSessionContent's parameters. Several
            // are method references on the view model. Most values are collected states, while
            // transcript, elapsedSeconds, captions and partialTranscript are passed as the view
            // model holds them.
            LiveSessionContent(
                conceptLabel.ifBlank { conceptId },
                attemptId,
                currentSegment,
                segmentIndex,
                voiceState,
                statusMessage,
                connectionState,
                viewModel.transcript,
                viewModel.elapsedSeconds,
                audioLevel,
                isSpeaking,
                progress,
                currentQuestion,
                gradeResult,
                isGrading,
                remediation,
                whiteboard,
                conductor,
                lessonState,
                tutorPresence,
                boardItems,
                focalArtifact,
                focalArtifactShownAt,
                showCardComplete,
                cardFlipped,
                cardCompleteData,
                showPlanOverlay,
                planStepIndex,
                teachingPlan,
                { PracticeFlowAction(viewModel, navController, 1).invoke() },
                viewModel::toggleMic,
                viewModel::pause,
                viewModel::resume,
                viewModel::skipSegment,
                { text: String -> chatScope.launch { viewModel.shareArtifact(context, text) } },
                viewModel::submitAnswer,
                viewModel::requestHint,
                viewModel::repeatLast,
                viewModel::nextStep,
                viewModel::selectOption,
                viewModel::dismissRemediation,
                viewModel::continueAfterGrade,
                viewModel.sessionStore,
                viewModel,
                phaseLabel,
                isMicMuted,
                isListening,
                viewModel.captions,
                viewModel.partialTranscript,
                hintText,
                coachTip,
                tutorLine,
                { navController.navigate("subscription_home") },
                viewModel::reconnect,
                isReconnecting,
                viewModel::interrupt,
                liveness.name,
                livenessDetail,
                viewModel::sendText,
                { showTutorChat = true },
                examReadiness,
                liveState,
                recommendation,
                { viewModel.applyRecommendation(it) },
                microCheck,
                mcDisplay,
                MicroCheckAdapter(viewModel, 0) as (String, String?, String?) -> Unit,
                MicroCheckAdapter(viewModel, 1) as (String, String?, String?) -> Unit,
                viewModel::dismissMicroCheck,
                sessionView,
                suggestions,
                { navController.navigate("today") },
                { nextConcept: String ->
                    scope.launch {
                        // Unlike the summary path, this creates the next session without calling
                        // endSession first. The practice callback after it opens
                        // "practice/$sessionId/$target", where a target of "practice" selects
                        // assignments mode.
                        openNextSession(navController, sessionId, nextConcept, forceRefresh = true)
                    }
                },
                { target: String -> navController.navigate("practice/$sessionId/$target") },
            )
            // Aligned top centre, 60 dp below the top, with width capped at 440 dp. Retry calls
            // retryConnection.
            PracticeScreens.connectionBanner(
                { viewModel.retryConnection() },
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(horizontal = 12.dp)
                    .padding(top = 60.dp)
                    .widthIn(max = 440.dp),
            )
            // The dialog shows over the lesson until its dismiss callback clears showTutorChat. It
            // uses the process-wide chat store.
            if (showTutorChat) {
                TutorChatDialog(
                    conceptLabel.ifBlank { conceptId },
                    tutorChatStore.value,
                    { showTutorChat = false },
                )
            }
        }
    }

    /** AppNavigation in the compiled form that the decompiled Java calls (ItemActionLambda). */
    @JvmStatic
    fun AppNavigation(modifier: Modifier?, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer, changed: Int) =
        AppScreenForms.appNavigation(modifier, navController, composer, changed)

    /** SessionScreen in the compiled form that the decompiled Java calls (ScreenContentLambda2). */
    @JvmStatic
    fun SessionScreen(
        sessionId: Int, goalId: String, conceptId: String, attemptId: String, stage: String,
        navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = AppScreenForms.sessionScreen(sessionId, goalId, conceptId, attemptId, stage, navController, composer, changed)
}
