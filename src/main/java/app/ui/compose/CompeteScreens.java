package app.ui.compose;

import androidx.compose.runtime.Composer;
import com.beltedex.shared.repository.PublicLeaderboard;
import com.beltedex.shared.store.CompeteStore;
import kotlin.jvm.functions.Function0;

/** The compete screen in the compiled form that the full graph's route builder calls. */
public final class CompeteScreens {
    private CompeteScreens() {
    }

    public static void CompeteScreen(CompeteStore store, Function0 onBack, Composer composer, int changed) {
        CompetitionsPartsKt.CompeteScreen(store, onBack, composer, 0);
    }

    public static void leaderboardSection(PublicLeaderboard board, Composer composer, int changed) {
        CompeteContentKt.LeaderboardSection(board, composer, 0);
    }
}
