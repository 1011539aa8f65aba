/*
 * Maps a kind number to one navigation step on a held NavController, used as a no-argument
 * callback. Most kinds pass a fixed route name to p6.f0_2.m or pop the back stack. A few build
 * their step from app state: the level parsed from the session user id, or
 * AppScreens.launchGeneration. Kind 13 navigates to "today" with a LambdaHolder option. Kind 19
 * clears stored account fields and the session before posting navigation to the main thread.
 */
package app.navigation.routes;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.NavigatorRunnable;

import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import app.session.SessionManager;
import app.serial.LambdaHolder;
import app.audio.task.LogFormat;
import text.LevelParser;
import format.MessageFormatter;

import kotlin.Unit;

public final class RouteNavigator2 implements Function0 {
    public final NavController navigator;
    /**
     * Any value not listed in invoke, that is outside 0 to 28, takes the default branch, which
     * pops the back stack.
     */
    public final int kind;

    public RouteNavigator2(NavController navController, int i) {
        this.kind = i;
        this.navigator = navController;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        // Several kinds share a destination, such as 15 and 26 with "subscription_home" and many
        // that pop the back stack, so the number a caller passes matters, not a unique route per
        // kind.
        switch (this.kind) {
            case 0:
                // When the user id yields no level id, kind 0 still calls navigateWithId with 0 as
                // the id, whereas kinds 11 and 16 do nothing in that case.
                Integer levelId = LevelParser.parseLevelId(SessionManager.INSTANCE.getUserId());
                LogFormat.navigateWithId("brain_map/", levelId != null ? levelId.intValue() : 0, this.navigator, null, 6);
                return Unit.INSTANCE;
            case 1:
                p6.f0_2.m(this.navigator, "tutor_voice", null, 6);
                return Unit.INSTANCE;
            case 2:
                p6.f0_2.m(this.navigator, "profile", null, 6);
                return Unit.INSTANCE;
            case 3:
                // The route combines "prediction_dashboard/", AppScreens.launchGeneration and
                // "/0/0.0", reading the generation when invoke runs, not when the object is built.
                p6.f0_2.m(this.navigator, MessageFormatter.format("prediction_dashboard/", AppScreens.launchGeneration, "/0/0.0"), null, 6);
                return Unit.INSTANCE;
            case 4:
                p6.f0_2.m(this.navigator, "component_showcase", null, 6);
                return Unit.INSTANCE;
            case 5:
                p6.f0_2.m(this.navigator, "settings_security", null, 6);
                return Unit.INSTANCE;
            case 6:
                p6.f0_2.m(this.navigator, "settings_notifications", null, 6);
                return Unit.INSTANCE;
            case 7:
                p6.f0_2.m(this.navigator, "settings_privacy", null, 6);
                return Unit.INSTANCE;
            case 8:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 10:
                p6.f0_2.m(this.navigator, "onboarding", null, 6);
                return Unit.INSTANCE;
            case 11:
                Number levelNumber = LevelParser.parseLevelId(SessionManager.INSTANCE.getUserId());
                // Skips navigation entirely when no level id can be parsed.
                if (levelNumber != null) {
                    LogFormat.navigateWithId("brain_map/", levelNumber.intValue(), this.navigator, null, 6);
                }
                return Unit.INSTANCE;
            case 12:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 13:
                // Uses NavController.navigate directly with a LambdaHolder(17) builder rather than
                // p6.f0_2.m, so the navigation options come from that holder.
                this.navigator.navigate("today", new LambdaHolder(17));
                return Unit.INSTANCE;
            case 14:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 15:
                p6.f0_2.m(this.navigator, "subscription_home", null, 6);
                return Unit.INSTANCE;
            case 16:
                Integer idInt = LevelParser.parseLevelId(SessionManager.INSTANCE.getUserId());
                if (idInt != null) {
                    LogFormat.navigateWithId("brain_map/", idInt, this.navigator, null, 6);
                }
                return Unit.INSTANCE;
            case 17:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 18:
                p6.f0_2.m(this.navigator, "history", null, 6);
                return Unit.INSTANCE;
            case 19:
                NavController navController = this.navigator;
                // Unlike SessionLogout, this path leaves launchGeneration and forcedSessionIds as
                // they are and resets neither the account stores nor TokenRegistry.
                AppScreens.accessToken = "";
                AppScreens.displayName = "Student";
                AppScreens.bootstrapResult = null;
                SessionManager.INSTANCE.clearSession();
                // Navigation happens on the main thread after the session is cleared.
                new Handler(Looper.getMainLooper()).post(new NavigatorRunnable(navController, 9));
                return Unit.INSTANCE;
            case 20:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 21:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 22:
                p6.f0_2.m(this.navigator, "settings", null, 6);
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
                p6.f0_2.m(this.navigator, "subscription_home", null, 6);
                return Unit.INSTANCE;
            case 27:
                p6.f0_2.m(this.navigator, "plan_editor", null, 6);
                return Unit.INSTANCE;
            case 28:
                p6.f0_2.m(this.navigator, "progress", null, 6);
                return Unit.INSTANCE;
            default:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
