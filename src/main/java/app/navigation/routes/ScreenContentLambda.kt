/*
 * Renders one of four screen bodies, chosen by variant, each inside a Box that applies the given
 * padding and centers its content. Variant 0 shows the topics overview, 1 the recommendations, 2
 * the subscription dialog content, and any other value the assessment home content. Callbacks are
 * navigation action objects built from the owner NavController and a numeric code, remembered with
 * the controller as key so they are rebuilt only when the controller changes.
 */
package app.navigation.routes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.assessment.ui.AssessmentScreens
import app.review.ReviewComponents
import app.subscription.ui.SubscriptionUi

internal class ScreenContentLambda(
    private val owner: NavController,
    private val variant: Int,
) {

    /**
     * Being an operator, invoke lets a composable caller write content(padding) on an instance.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        when (variant) {
            0 -> {
                val navController = owner
                Box(
                    modifier = Modifier.padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    // The repository is not remembered, so a new one is created each time this Box
                    // content recomposes.
                    val repo = AppStores.createSessionRepository()
                    // Codes 12, 13 and 14 go to NavRouteAction and onBack to NavArgAction code 7,
                    // so each callback gets its own code.
                    ReviewComponents.TopicsOverview(
                        client = repo,
                        onReviewCard = remember(navController) { NavRouteAction(navController, 12) },
                        onMasterTopic = remember(navController) { NavRouteAction(navController, 13) },
                        onBack = remember(navController) { NavArgAction(navController, 7) },
                        onNavigateCall = remember(navController) { NavRouteAction(navController, 14) },
                    )
                }
            }
            1 -> Box(
                modifier = Modifier.padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                // This branch passes the raw NavController to AppStores rather than building
                // remembered callbacks.
                AppStores.showRecommendations(owner)
            }
            2 -> {
                val navController = owner
                Box(
                    modifier = Modifier.padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    // onBack uses NavRouteAction code 29, the five entry callbacks use
                    // NavEntryAction codes 0 to 4 in order, and onAnnouncements gets null.
                    SubscriptionUi.SubscriptionDialogContent(
                        onBack = remember(navController) { NavRouteAction(navController, 29) },
                        onDoubts = remember(navController) { NavEntryAction(navController, 0) },
                        onAssignments = remember(navController) { NavEntryAction(navController, 1) },
                        onDiscussions = remember(navController) { NavEntryAction(navController, 2) },
                        onAnnouncements = null,
                        onLibrary = remember(navController) { NavEntryAction(navController, 3) },
                        onAskQuestion = remember(navController) { NavEntryAction(navController, 4) },
                    )
                }
            }
            else -> {
                val navController = owner
                Box(
                    modifier = Modifier.padding(padding),
                    contentAlignment = Alignment.Center,
                ) {
                    // userId comes from selectedGoalId, and onNavigate, which is not remembered,
                    // passes its argument to navigate. Then come eight positional NavEntryAction
                    // callbacks with codes 5 to 12 and a trailing null.
                    AssessmentScreens.HomeContent(
                        userId = AppStores.selectedGoalId,
                        onNavigate = { navController.navigate(it) },
                        remember(navController) { NavEntryAction(navController, 5) },
                        remember(navController) { NavEntryAction(navController, 6) },
                        remember(navController) { NavEntryAction(navController, 7) },
                        remember(navController) { NavEntryAction(navController, 8) },
                        remember(navController) { NavEntryAction(navController, 9) },
                        remember(navController) { NavEntryAction(navController, 10) },
                        remember(navController) { NavEntryAction(navController, 11) },
                        remember(navController) { NavEntryAction(navController, 12) },
                        null,
                    )
                }
            }
        }
    }
}
