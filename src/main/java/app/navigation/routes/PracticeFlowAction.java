/*
 * Ends the live practice session held by a SessionViewModel and then moves the NavController, with
 * kind choosing the follow-up. Every branch calls endSession first. Kinds 0, 1 and 3 then call
 * pinQuiz. Any kind outside 0 to 3 also passes "practice" to p6.f0_2.m after pinQuiz. Kind 2 pops
 * the back stack only when no segment was current and no seconds had elapsed.
 */
package app.navigation.routes;

import kotlin.jvm.functions.Function0;
import app.session.ui.SessionViewModel;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class PracticeFlowAction implements Function0 {
    public final NavController navigator;
    public final SessionViewModel screen;
    public final int kind;

    public PracticeFlowAction(SessionViewModel sessionViewModel, NavController navController, int i) {
        this.kind = i;
        this.screen = sessionViewModel;
        this.navigator = navController;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        boolean z;
        switch (this.kind) {
            case 0:
                this.screen.endSession();
                app.nav.NavController.pinQuiz(this.navigator);
                return Unit.INSTANCE;
            case 1:
                this.screen.endSession();
                app.nav.NavController.pinQuiz(this.navigator);
                return Unit.INSTANCE;
            case 2:
                SessionViewModel sessionViewModel = this.screen;
                // Computed before endSession, so the check sees the values as they were when
                // invoke began; for example, a null segment with 0 elapsed seconds gives false,
                // and the back stack is popped.
                if (sessionViewModel.getCurrentSegment().getValue() != null || ((Number) sessionViewModel.getElapsedSeconds().getValue()).intValue() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                sessionViewModel.endSession();
                if (!z) {
                    this.navigator.popBackStack();
                }
                return Unit.INSTANCE;
            case 3:
                this.screen.endSession();
                app.nav.NavController.pinQuiz(this.navigator);
                return Unit.INSTANCE;
            default:
                this.screen.endSession();
                NavController navController = this.navigator;
                app.nav.NavController.pinQuiz(navController);
                p6.f0_2.m(navController, "practice", null, 6);
                return Unit.INSTANCE;
        }
    }
}
