package app.navigation.routes;

import kotlin.jvm.functions.Function0;
import app.audio.task.LogFormat;
import androidx.navigation.NavController;

import kotlin.Unit;

/**
 * Each kind selects one route. Kinds 0/8, 1/9, 2/10/11 and 3/12 lead to the same routes, and kinds
 * outside 0–28 navigate back.
 */
public final class ScreenRoutes implements Function0 {
    public final NavController navigator;
    public final int kind;

    public ScreenRoutes(NavController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavController.setRouter(this.navigator, "doubts", null, 6);
                return Unit.INSTANCE;
            case 1:
                NavController.setRouter(this.navigator, "assignments", null, 6);
                return Unit.INSTANCE;
            case 2:
                NavController.setRouter(this.navigator, "discussions", null, 6);
                return Unit.INSTANCE;
            case 3:
                NavController.setRouter(this.navigator, "library", null, 6);
                return Unit.INSTANCE;
            case 4:
                NavController navController = this.navigator;
                // With a positive generation, the route carries it as the goal id; for example, 7
                // gives "ask_question?goalId=7". Zero or a negative value opens the tutor route
                // instead.
                if (AppScreens.launchGeneration > 0) {
                    Integer numValueOf = Integer.valueOf(AppScreens.launchGeneration);
                    if (numValueOf.intValue() <= 0) {
                        numValueOf = null;
                    }
                    String string = numValueOf != null ? numValueOf.toString() : "";
                    NavController.setRouter(navController, "ask_question?goalId=" + string, null, 6);
                } else {
                    NavController.setRouter(navController, TutorRoutes.askTutorRoute(3, null), null, 6);
                }
                return Unit.INSTANCE;
            case 5:
                NavController navController2 = this.navigator;
                // If the generation is zero or negative, nothing happens. There is no fallback
                // route.
                if (AppScreens.launchGeneration > 0) {
                    LogFormat.navigateWithId("score_predictor/", AppScreens.launchGeneration, navController2, null, 6);
                }
                return Unit.INSTANCE;
            case 6:
                NavController.setRouter(this.navigator, "plan_editor", null, 6);
                return Unit.INSTANCE;
            case 7:
                NavController.setRouter(this.navigator, "plan_schedule", null, 6);
                return Unit.INSTANCE;
            case 8:
                NavController.setRouter(this.navigator, "doubts", null, 6);
                return Unit.INSTANCE;
            case 9:
                NavController.setRouter(this.navigator, "assignments", null, 6);
                return Unit.INSTANCE;
            case 10:
                NavController.setRouter(this.navigator, "discussions", null, 6);
                return Unit.INSTANCE;
            case 11:
                NavController.setRouter(this.navigator, "discussions", null, 6);
                return Unit.INSTANCE;
            case 12:
                NavController.setRouter(this.navigator, "library", null, 6);
                return Unit.INSTANCE;
            case 13:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 14:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 15:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 16:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 17:
                // Kinds 17 and 27 both open login but pass different builder arguments.
                this.navigator.navigate("login", new NavRouteBuilder(17));
                return Unit.INSTANCE;
            case 18:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 19:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 20:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 21:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 22:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 23:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 24:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 25:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 26:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            case 27:
                this.navigator.navigate("login", new NavRouteBuilder(23));
                return Unit.INSTANCE;
            case 28:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            default:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
        }
    }
}
