/*
 * Static bridges that the route builder calls with a plain NavController: each casts it to
 * NavHostController and forwards to the matching AppScreens screen, except the streak page, which
 * takes the controller uncast. The casts need the controller to be the NavHost's own; any other
 * NavController throws ClassCastException.
 */
package app.navigation.routes;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

/**
 * AppScreens' route screens in the compiled form that the full graph's route builder calls, with
 * the NavHost's controller that every route of the graph is handed.
 */
public final class AppScreenForms {
    /**
     * No instances are made; only the static forwarders are used.
     */
    private AppScreenForms() {
    }

    /**
     * Like most forwarders below, it hands the composer and change flags through unchanged.
     */
    public static void showVoiceScreen(NavController navController, Composer composer, int changed) {
        AppScreens.INSTANCE.showVoiceScreen((NavHostController) navController, composer, changed);
    }

    public static void showPlanScreen(NavController navController, Composer composer, int changed) {
        AppScreens.INSTANCE.showPlanScreen((NavHostController) navController, composer, changed);
    }

    public static void showProfile(NavController navController, Composer composer, int changed) {
        AppScreens.INSTANCE.showProfile((NavHostController) navController, composer, changed);
    }

    public static void showStudyScreen(NavController navController, Composer composer, int changed) {
        AppScreens.INSTANCE.showStudyScreen((NavHostController) navController, composer, changed);
    }

    public static void showSessionList(NavController navController, Composer composer, int changed) {
        AppScreens.INSTANCE.showSessionList((NavHostController) navController, composer, changed);
    }

    /**
     * The route's goal id and mode go through as given, ahead of the cast controller.
     */
    public static void PracticeScreen(int goalId, String mode, NavController navController, Composer composer, int changed) {
        AppScreens.INSTANCE.PracticeScreen(goalId, mode, (NavHostController) navController, composer, changed);
    }

    /** Graph B's profile route: the learner's page (the dashboard's StudyStreakScreenContent). */
    public static void showStudyStreak(NavController navController, Composer composer, int changed) {
        // No cast here: StudyStreakPage takes the controller as a plain NavController.
        app.dashboard.StudyStreakPageKt.StudyStreakPage(navController, composer, changed);
    }

    public static void showFeedback(NavController navController, Composer composer, int changed) {
        AppScreens.INSTANCE.showFeedback((NavHostController) navController, composer, changed);
    }

    public static void showOnboarding(NavController navController, Composer composer, int changed) {
        AppScreens.INSTANCE.showOnboarding((NavHostController) navController, composer, changed);
    }

    public static void showAnswerPanel(NavController navController, Composer composer, int changed) {
        AppScreens.INSTANCE.showAnswerPanel((NavHostController) navController, composer, changed);
    }

    public static void showRecommendations(NavController navController, Composer composer, int changed) {
        AppScreens.INSTANCE.showRecommendations((NavHostController) navController, composer, changed);
    }

    public static void appNavigation(androidx.compose.ui.Modifier modifier, NavController navController, Composer composer, int changed) {
        // A null modifier becomes Modifier.Companion, the empty modifier; the caller's change
        // flags are not passed on, and AppNavigation gets 0 and 0 for its flag arguments.
        AppScreens.INSTANCE.AppNavigation(modifier == null ? androidx.compose.ui.Modifier.Companion : modifier, (NavHostController) navController, composer, 0, 0);
    }

    public static void sessionScreen(int sessionId, String goalId, String conceptId, String attemptId, String stage, NavController navController, Composer composer, int changed) {
        // SessionScreen gets 0 as its change flags instead of the caller's, so none of its
        // arguments arrives marked as unchanged.
        AppScreens.INSTANCE.SessionScreen(sessionId, goalId, conceptId, attemptId, stage, (NavHostController) navController, composer, 0);
    }
}
