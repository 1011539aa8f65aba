/*
 * Dispatches a two-argument callback by routeIndex: indexes 0 to 9 call a screen function with p1
 * as the Composer, index 10 opens mastery practice at 0/0 for the concept id in p1, and any other
 * index opens the tutor for a concept and goal.
 */
package app.navigation.routes

import androidx.navigation.NavController
import androidx.compose.runtime.Composer
import runtime.updateChangedFlags

/** Standard route navigator for simple navigation. */
class RouteNavigator(
    private val navigator: NavController,
    private val routeIndex: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (routeIndex) {
            // p2 is unused here; a p1 that is not a Composer throws ClassCastException.
            0 -> showAnswerPanel(navigator, p1 as Composer, updateChangedFlags(1))
            1 -> showStudyScreen(navigator, p1 as Composer, updateChangedFlags(1))
            2 -> showProfile(navigator, p1 as Composer, updateChangedFlags(1))
            3 -> showSessionList(navigator, p1 as Composer, updateChangedFlags(1))
            4 -> showOnboarding(navigator, p1 as Composer, updateChangedFlags(1))
            5 -> showRecommendations(navigator, p1 as Composer, updateChangedFlags(1))
            6 -> showVoiceScreen(navigator, p1 as Composer, updateChangedFlags(1))
            7 -> showPlanScreen(navigator, p1 as Composer, updateChangedFlags(1))
            8 -> showStudyStreak(navigator, p1 as Composer, updateChangedFlags(1))
            9 -> showFeedback(navigator, p1 as Composer, updateChangedFlags(1))
            10 -> navigator.navigate("mastery_practice/${p1 as String}/0/0?conceptName=")
            else -> {
                val w = navigator
                val conceptId = p1 as String
                val goalId = p2 as Int
                if (!conceptId.isBlank()) {
                    val hop = if (goalId <= 0) null else goalId
                    // Goals at or below zero give an empty goalId; for example 5 gives "goalId=5"
                    // while 0 or -2 give "goalId=".
                    val hopStr = hop?.takeIf { it > 0 }?.toString().orEmpty()
                    w.navigate("tutor?concept=" + conceptId + "&goalId=" + hopStr)
                }
            }
        }
    }
}
