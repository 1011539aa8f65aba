package app.recommendations;

import androidx.compose.runtime.Composer;
import com.beltedex.shared.store.SmartRecommendationsStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The smart recommendations screen in the compiled form that the full graph's route builder calls. */
public final class RecommendationsScreens {
    private RecommendationsScreens() {
    }

    public static void RecommendationsScreen(SmartRecommendationsStore store, int goalId, int examId, Function1 onAction, Function0 onBack, Function1 onProjection, Composer composer, int changed) {
        RecommendationsContentKt.SmartRecommendationsContent(store, goalId, examId, onAction, onBack, onProjection, composer, 0);
    }
}
