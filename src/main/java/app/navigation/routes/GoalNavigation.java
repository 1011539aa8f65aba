/*
 * Builds two goal-related navigation callbacks that read a MutableState each time they run and
 * pick a route from it. For kind 0 the state holds a ProgressTreeUiState, and its tree's goal id
 * chooses between a diagnostic route and onboarding. For any other kind it holds a list of Goal,
 * and the first goal's resolved id builds a practice concept-selection route. Because the state is
 * read inside invoke, each call uses its latest value.
 */
package app.navigation.routes;

import kotlin.jvm.functions.Function0;
import app.audio.task.LogFormat;
import androidx.navigation.NavController;
import app.progress2.ProgressTreeUiState;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import app.messages.MessageFormatter;

import com.beltedex.shared.model.Goal;
import com.beltedex.shared.model.ProgressTreeResponse;

import kotlin.Unit;

import java.util.List;

public final class GoalNavigation implements Function0 {
    public final NavController navigator;
    public final MutableState state;
    public final int kind;

    public GoalNavigation(NavController navController, MutableState mutableState, int i) {
        this.kind = i;
        this.navigator = navController;
        this.state = mutableState;
    }

    @Override // app.audio.callback.Function0
    public final Object invoke() {
        int goalId;
        switch (this.kind) {
            case 0:
                ProgressTreeResponse progressTreeResponse = ((ProgressTreeUiState) this.state.getValue()).getTree();
                if (progressTreeResponse != null) {
                    goalId = progressTreeResponse.getGoalId();
                } else {
                    goalId = 0;
                }
                NavController navController = this.navigator;
                // Only positive ids take the diagnostic route; zero or negative ids go to
                // onboarding. For example, goal id 7 passes "diagnostic/" and 7 to navigateWithId.
                if (goalId > 0) {
                    LogFormat.navigateWithId("diagnostic/", goalId, navController, null, 6);
                } else {
                    p6.f0_2.m(navController, "onboarding", null, 6);
                }
                return Unit.INSTANCE;
            default:
                Goal goal = (Goal) CollectionsKt.firstOrNull((List) this.state.getValue());
                // An empty list makes firstOrNull return null, and then invoke does nothing.
                if (goal != null) {
                    String route = MessageFormatter.format("concept_select/", goal.getResolvedId(), "?mode=practice");
                    p6.f0_2.m(this.navigator, route, null, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
