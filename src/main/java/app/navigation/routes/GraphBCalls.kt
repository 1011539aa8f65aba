package app.navigation.routes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.practice.ui.ComposeHelpers
import app.repo.BelteDexRepo
import app.ui.compose2.ScreenComposables
import app.review.ReviewComponents
import tabs.Tab

// The members that the route builders (explicit-composer Kotlin) call on AppScreens and on the
// screen holders, handed on through GraphBForms / AppScreenForms to the composables.

fun showAnswerPanel(navController: NavController, composer: Composer, changed: Int) = AppScreenForms.showAnswerPanel(navController, composer, changed)
fun showStudyScreen(navController: NavController, composer: Composer, changed: Int) = AppScreenForms.showStudyScreen(navController, composer, changed)
fun showProfile(navController: NavController, composer: Composer, changed: Int) = AppScreenForms.showProfile(navController, composer, changed)
fun showSessionList(navController: NavController, composer: Composer, changed: Int) = AppScreenForms.showSessionList(navController, composer, changed)
fun showOnboarding(navController: NavController, composer: Composer, changed: Int) = AppScreenForms.showOnboarding(navController, composer, changed)
fun showRecommendations(navController: NavController, composer: Composer, changed: Int) = AppScreenForms.showRecommendations(navController, composer, changed)
fun showVoiceScreen(navController: NavController, composer: Composer, changed: Int) = AppScreenForms.showVoiceScreen(navController, composer, changed)
fun showPlanScreen(navController: NavController, composer: Composer, changed: Int) = AppScreenForms.showPlanScreen(navController, composer, changed)
fun showStudyStreak(navController: NavController, composer: Composer, changed: Int) = AppScreenForms.showStudyStreak(navController, composer, changed)
fun showFeedback(navController: NavController, composer: Composer, changed: Int) = AppScreenForms.showFeedback(navController, composer, changed)

/** The session ids that the learner has opened from a recommendation (RouteBuilder). */
val openedSessionIds: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

/** The settings hub (settings_hub, settings): its places and AppScreens' settings panel. */
fun AppScreens.MainScreen(navController: NavController, composer: Composer, changed: Int) =
    GraphBForms.settingsHub(navController, composer, changed)

/** The Practice tab's body: the current goal's practice places, then graph A's recommendations screen. */
@Composable
fun AppScreens.showRecommendations(navController: NavController) = PracticeTabContent(navController)

/** The goal that the Plan tab's home opens: the current goal. */
val AppScreens.selectedGoalId: Int get() = launchGeneration

fun AppScreens.showConceptScreen(goalId: Int, conceptId: String, conceptName: String, subject: String, conceptUuid: String, navController: NavController, composer: Composer, changed: Int) =
    GraphBForms.conceptSession(goalId, conceptId, conceptName, subject, conceptUuid, navController, composer, changed)

@Suppress("UNCHECKED_CAST")
fun ComposeHelpers.renderTabRow(tab: Tab, onTab: (Any?) -> Unit, modifier: Modifier?, floating: Any?, content: Any, composer: Composer, changed: Int) =
    GraphBForms.tabShell(tab, onTab, content, composer, changed)

fun ComposeHelpers.BackNavigableScreen(changed: Int, onBack: () -> Unit, modifier: Modifier?, composer: Composer) =
    GraphBForms.privacySettings(onBack, composer, changed)

fun ScreenComposables.NotificationsScreen(onBack: () -> Unit, repository: BelteDexRepo, onOpen: (Any?) -> Unit, composer: Composer, changed: Int) =
    GraphBForms.notifications(onBack, repository, onOpen, composer, changed)

fun ReviewComponents.ReviewScreen(onBack: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    GraphBForms.srsReview(onBack, composer, changed)


/** A session for a goal and, when given, a concept, created with createSession's defaults. */
suspend fun AppScreens.createSessionWithDefaults(goalId: Int, conceptUuid: String?) = createSession(goalId, conceptUuid)

/** AppScreens' forced-session goal ids, as the top-level name that VoiceSessionCleaner reads. */
val forcedSessionIds: MutableSet<Int> get() = AppScreens.forcedSessionIds
