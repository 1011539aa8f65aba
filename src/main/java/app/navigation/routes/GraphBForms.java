package app.navigation.routes;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import tabs.Tab;

/**
 * Graph B's screens (GraphBScreens.kt) in the compiled form that the route builders call with an
 * explicit composer.
 */
public final class GraphBForms {
    private GraphBForms() {
    }

    /** content is a composable lambda (e1.h_2), which Java casts to the arity that Kotlin's cast can't pick. */
    public static void tabShell(Tab tab, Function1 onTab, Object content, Composer composer, int changed) {
        GraphBScreensKt.TabShell(tab, onTab, (Function3) content, composer, 0);
    }

    public static void doubts(NavController navController, Composer composer, int changed) {
        GraphBScreensKt.DoubtsScreen(() -> { navController.popBackStack(); return kotlin.Unit.INSTANCE; }, composer, 0);
    }

    public static void discussions(NavController navController, Composer composer, int changed) {
        GraphBScreensKt.DiscussionsScreen(() -> { navController.popBackStack(); return kotlin.Unit.INSTANCE; }, composer, 0);
    }

    public static void settingsHub(NavController navController, Composer composer, int changed) {
        GraphBScreensKt.SettingsHub(navController, composer, 0);
    }

    public static void homeTabContent(PaddingValues padding, NavController navController, Composer composer, int changed) {
        GraphBScreensKt.HomeTabContent(padding, navController, composer, 0);
    }

    public static void conceptSession(int goalId, String sessionId, String conceptName, String subject, String conceptUuid, NavController navController, Composer composer, int changed) {
        GraphBScreensKt.ConceptSessionScreen(goalId, sessionId, conceptName, subject, conceptUuid, navController, composer, 0);
    }

    public static void privacySettings(Function0 onBack, Composer composer, int changed) {
        GraphBScreensKt.PrivacySettingsScreen(onBack, composer, 0);
    }

    public static void library(Function0 onBack, BelteDexRepo repository, Composer composer, int changed) {
        GraphBScreensKt.LibraryScreen(onBack, repository, composer, 0);
    }

    public static void notifications(Function0 onBack, BelteDexRepo repository, Function1 onOpen, Composer composer, int changed) {
        GraphBScreensKt.NotificationsInbox(onBack, repository, onOpen, composer, 0);
    }

    public static void srsReview(Function0 onBack, Composer composer, int changed) {
        GraphBScreensKt.SrsReviewScreen(onBack, composer, 0);
    }

    public static void sessionReview(String sessionId, BelteDexRepo repository, Function0 onBack, kotlin.jvm.functions.Function2 onLearn, Function1 onPractice, Function1 onAskTutor, Function0 onReplay, Composer composer, int changed) {
        GraphBScreensKt.SessionReviewEntry(sessionId, repository, onBack, onLearn, onPractice, onAskTutor, onReplay, composer, 0);
    }

    public static void componentShowcase(Function0 onBack, Composer composer, int changed) {
        GraphBScreensKt.ComponentShowcaseScreen(onBack, composer, 0);
    }

    public static void mistakeJournal(Function0 onBack, Function1 onConcept, Composer composer, int changed) {
        GraphBScreensKt.MistakeJournalScreen(onBack, onConcept, composer, 0);
    }

    /** The lesson replay (SessionReviewKt.kt's SessionReviewScreen); with no view model, the screen's default (viewModel()) makes one. */
    public static void sessionReplay(String recallAssetKey, Function0 onBack, app.session2.PlaybackViewModel viewModel, Composer composer, int changed) {
        app.session2.SessionReviewKtKt.SessionReviewScreen(recallAssetKey, onBack, viewModel, composer, 0, viewModel == null ? 1 << 2 : 0);
    }
}
