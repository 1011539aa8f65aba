/*
 * Ends the live session, calls pinQuiz on the NavController, then launches a TutorReloadTask in
 * the given scope with the stored load generation and the same NavController. endSession and
 * pinQuiz are plain calls on the invoking thread, so both finish before the task is handed to
 * CoroutineLauncher.
 */
package app.navigation.routes;

import kotlin.jvm.functions.Function0;
import app.session.ui.SessionViewModel;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import app.tutor.ui.TutorReloadTask;
import app.coroutines.core.CoroutineLauncher;

import kotlin.Unit;

public final class ScheduleLoadAction implements Function0 {
    /**
     * Fixed when this action is built and copied into the TutorReloadTask at each invoke.
     */
    public final int $loadGeneration;
    public final NavController $navigator;
    public final CoroutineScope $scope;
    public final SessionViewModel $this_useLiveSession;

    public ScheduleLoadAction(SessionViewModel sessionViewModel, NavController navController, CoroutineScope coroutineScope, int i) {
        this.$this_useLiveSession = sessionViewModel;
        this.$navigator = navController;
        this.$scope = coroutineScope;
        this.$loadGeneration = i;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        this.$this_useLiveSession.endSession();
        NavController navController = this.$navigator;
        app.nav.NavController.pinQuiz(navController);
        CoroutineLauncher.launch(this.$scope, null, new TutorReloadTask(this.$loadGeneration, navController, null, 2), 3);
        return Unit.INSTANCE;
    }
}
