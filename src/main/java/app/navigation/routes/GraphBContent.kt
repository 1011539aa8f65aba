package app.navigation.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * The content of graph B's destination [index] that RouteScreenBuilder2 draws (the "main" half of
 * NavRouteHandler's route table), as navigation-compose's composable content.
 */
fun MainRouteContent(navController: NavController, index: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val builder = RouteScreenBuilder2(navController, index)
    return { entry -> builder(this, entry, currentComposer, 0) }
}

/** The content of graph B's destination [index] that RouteScreenBuilder draws (the "extra" half). */
fun ExtraRouteContent(navController: NavController, index: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val builder = RouteScreenBuilder(navController, index)
    return { entry -> builder.a(this, entry, currentComposer, 0) }
}

/** The route builders' one-argument navigation callbacks are NavRouteHandler's indexes. */
typealias NavControllerArgAction = NavRouteHandler

/** The route builders' back actions (0-5) are DismissAction's kinds. */
typealias NavControllerCommand = DismissAction

/** The route builders' zero-argument navigation actions (13-29) are ScreenRoutes' kinds. */
typealias NavControllerAction = ScreenRoutes

/** ComposerGroupHelper.restartGroupChanged is AppHelpers' applyFlagsAndCheck under another name. */
object ComposerGroupHelper {
    fun restartGroupChanged(composer: w0.q_2, flag: Boolean, key: Int, other: NavController): Boolean =
        AppHelpers.applyFlagsAndCheck(composer, flag, key, other)
}

/** The goal that graph B's tutor actions open: the app's current goal, AppScreens.launchGeneration. */
object NavigationState {
    val currentGoalId: Int get() = AppScreens.launchGeneration
}

/** The tutor-voice route's two actions (25 back, 26 subscription) are NavigationActions' kinds. */
typealias NavControllerTask = NavigationActions

/** The learning_plan route's redirect (mode 1, to plan_schedule) is DeepLinkCoroutine's. */
typealias NavControllerEffect = DeepLinkCoroutine

/** The goal screens' one-argument actions (1 recommendation payloads, 2 challenges) are RouteIdCallbackFactory's kinds. */
internal typealias GoalArgAction = RouteIdCallbackFactory

/** The tab bodies' zero-argument actions (Library 12-14: review_srs, practice, mistake_journal; 29 back) are NavigationActions' kinds. */
internal typealias NavRouteAction = NavigationActions

/** The tab bodies' navigation actions (Classes 0-4, Plan 5-12: the classroom's and the plan's places) are ScreenRoutes' kinds. */
internal typealias NavEntryAction = ScreenRoutes

/** The Library tab's history item action (7) is NavRouteHandler's. */
internal typealias NavArgAction = NavRouteHandler

// The app's service locator is AppScreens; these are the other names its callers use for it
// (Di, the session start's, is its own object).
typealias AppStores = AppScreens
typealias AppServices = AppScreens
