package app.challenge;

import androidx.compose.runtime.Composer;
import com.beltedex.shared.store.ChallengeStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The challenges screen in the compiled form that the full graph's route builder calls. */
public final class ChallengeScreens {
    private ChallengeScreens() {
    }

    public static void ChallengeScreen(int goalId, ChallengeStore store, Function0 onBack, Function1 onStart, Composer composer, int changed) {
        ChallengeContentKt.ChallengesContent(goalId, store, onBack, onStart, composer, 0);
    }
}
