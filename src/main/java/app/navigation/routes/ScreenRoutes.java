/*
 * Turns a kind number into one navigation step on a held NavController, serving as a no-argument
 * callback. Most kinds hand a fixed route name to p6.f0_2.m or pop the back stack. Kinds 17 and 27
 * navigate to "login" with a NavRouteBuilder option. Kinds 4 and 5 build their route from
 * AppScreens.launchGeneration, reading it when invoke runs.
 */
package app.navigation.routes;

import kotlin.jvm.functions.Function0;
import app.audio.task.LogFormat;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class ScreenRoutes implements ea.a_2 {
    public final NavController navigator;
    /**
     * Any value outside 0 to 28 takes the default branch, which pops the back stack.
     */
    public final int kind;

    public ScreenRoutes(NavController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        // Kinds 0 and 8, 1 and 9, 2, 10 and 11, and 3 and 12 reach the same routes, so choosing
        // among them does not change the destination.
        switch (this.kind) {
            case 0:
                p6.f0_2.m(this.navigator, "doubts", null, 6);
                return Unit.INSTANCE;
            case 1:
                p6.f0_2.m(this.navigator, "assignments", null, 6);
                return Unit.INSTANCE;
            case 2:
                p6.f0_2.m(this.navigator, "discussions", null, 6);
                return Unit.INSTANCE;
            case 3:
                p6.f0_2.m(this.navigator, "library", null, 6);
                return Unit.INSTANCE;
            case 4:
                NavController navController = this.navigator;
                // A positive generation is carried as the goalId query; for example,
                // launchGeneration 12 gives "ask_question?goalId=12". Zero or a negative value
                // falls back to TutorRoutes.askTutorRoute(3, null).
                if (AppScreens.launchGeneration > 0) {
                    Integer numValueOf = Integer.valueOf(AppScreens.launchGeneration);
                    if (numValueOf.intValue() <= 0) {
                        numValueOf = null;
                    }
                    String string = numValueOf != null ? numValueOf.toString() : "";
                    p6.f0_2.m(navController, "ask_question?goalId=" + string, null, 6);
                } else {
                    p6.f0_2.m(navController, TutorRoutes.askTutorRoute(3, null), null, 6);
                }
                return Unit.INSTANCE;
            case 5:
                NavController navController2 = this.navigator;
                // Nothing happens when launchGeneration is 0 or less; a positive value is passed
                // with "score_predictor/" to navigateWithId.
                if (AppScreens.launchGeneration > 0) {
                    LogFormat.navigateWithId("score_predictor/", AppScreens.launchGeneration, navController2, null, 6);
                }
                return Unit.INSTANCE;
            case 6:
                p6.f0_2.m(this.navigator, "plan_editor", null, 6);
                return Unit.INSTANCE;
            case 7:
                p6.f0_2.m(this.navigator, "plan_schedule", null, 6);
                return Unit.INSTANCE;
            case 8:
                p6.f0_2.m(this.navigator, "doubts", null, 6);
                return Unit.INSTANCE;
            case 9:
                p6.f0_2.m(this.navigator, "assignments", null, 6);
                return Unit.INSTANCE;
            case 10:
                p6.f0_2.m(this.navigator, "discussions", null, 6);
                return Unit.INSTANCE;
            case 11:
                p6.f0_2.m(this.navigator, "discussions", null, 6);
                return Unit.INSTANCE;
            case 12:
                p6.f0_2.m(this.navigator, "library", null, 6);
                return Unit.INSTANCE;
            case 13:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 14:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 15:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 16:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 17:
                // NavRouteBuilder(17) here and NavRouteBuilder(23) in kind 27 supply different
                // options to the same "login" route.
                this.navigator.navigate("login", new NavRouteBuilder(17));
                return Unit.INSTANCE;
            case 18:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 19:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 21:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 22:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 23:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 24:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 26:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.navigator.navigate("login", new NavRouteBuilder(23));
                return Unit.INSTANCE;
            case 28:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
